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
    @SerializedName("showSupportDetail")
    val isShowSupportDetail: Boolean = false,
    @SerializedName("supportName")
    val supportName: String? = null,
    @SerializedName("supportMail")
    val supportMail: String? = null,
    @SerializedName("supportCall")
    val supportCall: String? = null,
    @SerializedName("supportWhatsAppNumber")
    val supportWhatsAppNumber: String? = null,
    @SerializedName("supportLogo")
    val supportLogo: Int = 0,
    @SerializedName("mqttEnable")
    val isMqttEnable: Boolean = false,
    @SerializedName("mqttCameraEnable")
    val isMqttCameraEnable: Boolean = false,
    @SerializedName("mqttLiveTrackingEnable")
    val isMqttLiveTrackingEnable: Boolean = false,
    /** The MQTT broker of the camera and live tracking services. */
    @SerializedName("rabbitMqttInfo")
    val rabbitMqttInfo: MqttInfo? = null,
    @SerializedName("showTodayPath")
    val isShowTodayPath: Boolean = false,
    @SerializedName("dateFormat")
    val dateFormat: String = "",
    @SerializedName("scheduleScreen")
    val scheduleScreen: ArrayList<String>? = null,
    @SerializedName("paymentExpired")
    val isPaymentExpired: Boolean = false,
    @SerializedName("verifyAnnouncementOtp")
    val isVerifyAnnouncementOtp: Boolean = false,
    @SerializedName("companyId")
    val companyId: String = "",
    @SerializedName("newDesign")
    val isNewDesign: Boolean = true
)
