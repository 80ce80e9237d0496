package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The logged-in user, as the login endpoint answers it. */
class LoginBean(
    @SerializedName("userId")
    val userId: Int = 0,
    @SerializedName("userName")
    val userName: String = "",
    @SerializedName("timeZone")
    val timeZone: String? = null,
    @SerializedName("timeFormat")
    val timeFormat: String? = null,
    @SerializedName("userLevel")
    val userLevel: Int = 0,
    @SerializedName("adminId")
    val adminId: String = "",
    @SerializedName("subUserOf")
    val subUserOf: String = "",
    @SerializedName("forceChangePassword")
    val isForceChangePassword: Boolean = false,
    @SerializedName("remindMeCount")
    val remindMeCount: Int = 0
)
