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
    @SerializedName("userType")
    val userType: Int = 0,
    @SerializedName("subUser")
    val isSubUser: Boolean = false,
    @SerializedName("chatEnabled")
    val isChatEnabled: Boolean = false,
    @SerializedName("ticketEnabled")
    val isTicketEnabled: Boolean = false,
    @SerializedName("hubspotContactId")
    val hubspotContactId: Long = -1,
    @SerializedName("remindMeCount")
    val remindMeCount: Int = 0,
    @SerializedName("screenRights")
    val screenRights: ArrayList<String>? = null,
    @SerializedName("generalSetting")
    val isGeneralSetting: Boolean = false,
    @SerializedName("verifyAnnouncementOtp")
    val isVerifyAnnouncementOtp: Boolean = false
)
