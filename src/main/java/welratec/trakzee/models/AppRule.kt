/*
 * Holds per-app rule flags read from JSON through Gson, with each field bound to its key by
 * SerializedName, plus a list of screen action rights; it implements Serializable so it can be
 * written through Java object streams.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson calls; keys
 * missing from the JSON keep these defaults, which are false except isShowStartupScreen (true) and
 * an empty rights list.
 */
data class AppRule(
    @SerializedName("is_show_documents")
    val isShowDocuments: Boolean = false,

    @SerializedName("is_show_startup_screen")
    val isShowStartupScreen: Boolean = true,

    @SerializedName("screen_action_rights")
    val screenActionRights: ArrayList<ScreenActionRights> = arrayListOf(),

    @SerializedName("is_rag_configuration")
    var isRAGConfiguration: Boolean = false,

    @SerializedName("isHelpVideo")
    var isHelpVideo: Boolean = false,

    @SerializedName("is_show_delete_button")
    var showDeleteButton: Boolean = false,

    @SerializedName("is_kyc_enable")
    val isKycEnable: Boolean = false,

    @Expose
    @SerializedName("is_security_pin_enable")
    var enableSecurityPin: Boolean = false,

    @SerializedName("is_show_object_tooltip_settings")
    var isShowObjectTooltipSettings: Boolean = false,

    @SerializedName("is_show_sensors")
    val isShowSensors: Boolean = false
) : Serializable
