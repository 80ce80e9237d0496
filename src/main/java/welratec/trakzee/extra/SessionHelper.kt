/*
 * Keeps the app's session data and user settings in one private SharedPreferences file named
 * "spTrack". Each entry has a setter that writes one key and a property or getter that reads it
 * back, falling back to a fixed default when the key is absent. Most writes go through one shared
 * Editor and end in apply(), so getters see the new value at once while the disk write happens in
 * the background. Login stores server and user data in batches through saveLoginCredentials and
 * saveLoginSession. clearSession, resetSession and clearKeepingServerInfo wipe the file but keep
 * different sets of keys. Many members are aliases for one key, and callers share a single
 * instance from getInstance.
 */
package welratec.trakzee.extra

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.collection.ArraySet

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONArray
import org.json.JSONObject

import welratec.trakzee.R
import welratec.trakzee.models.AppRule
import welratec.trakzee.models.MapTypeBean

class SessionHelper(mContext: Context) {

    /**
     * Mode 0 is Context.MODE_PRIVATE. Every getter in the class reads through this one
     * SharedPreferences object.
     */
    private val prefs: SharedPreferences =
        mContext.getSharedPreferences("spTrack", 0)
    /**
     * One Editor is created per instance and reused by every setter. Puts stay pending on it until
     * an apply(), and apply() pushes all pending puts together. A put left without apply() would
     * therefore be written by whichever setter applies next.
     */
    private val editor: SharedPreferences.Editor =
        prefs.edit()
    /**
     * Used for the content resolver in deviceId and for the string resource in mapKey. Because
     * getInstance caches the object, this is the Context passed on the first call.
     */
    private val context: Context = mContext

    init {
        // The editor was just created and holds no changes, so this apply() writes nothing.
        editor.apply()
    }

    fun setShowShareButton(value: Boolean) {
        editor.putBoolean("is_show_share_button", value).apply()
    }

    val isShowShareButton: Boolean
        get() = prefs.getBoolean("is_show_share_button", false)

    fun setShowTodayPath(value: Boolean) {
        editor.putBoolean("showTodayPath", value).apply()
    }

    val isShowTodayPath: Boolean
        get() = prefs.getBoolean("showTodayPath", false)

    fun setShowSupportButton(value: Boolean) {
        editor.putBoolean("showSupportButton", value).apply()
    }

    val isShowSupportButton: Boolean
        get() = prefs.getBoolean("showSupportButton", true)

    /**
     * In this class, only saveLoginSession writes showSupportDetail; this getter returns false
     * until a login has stored it.
     */
    val isShowSupportDetail: Boolean
        get() = prefs.getBoolean("showSupportDetail", false)

    fun setShowChatbot(value: Boolean) {
        editor.putBoolean("showChatbot", value).apply()
    }

    val isShowChatbot: Boolean
        get() = prefs.getBoolean("showChatbot", true)

    fun setShowShowCrm(value: Boolean) {
        editor.putBoolean("showShowCrm", value).apply()
    }

    val isShowCrm: Boolean
        get() = prefs.getBoolean("showShowCrm", true)

    /**
     * Builds the fallback project list as a one-element JSON array, for example
     * [{"project_id":<Constants.defaultProjectId>,"name":"trakzee"}].
     */
    private fun buildProjectJson(): String {
        val jsonArray = JSONArray()
        val json = JSONObject()
        json.put("project_id", Constants.defaultProjectId)
        json.put("name", "trakzee")
        jsonArray.put(json)
        return jsonArray.toString()
    }

    fun setProjects(projects: String) {
        editor.putString("projects", projects).apply()
    }

    /**
     * When "projects" was never stored, this returns the built default array. The default string
     * is rebuilt on every read and is never saved.
     */
    val projects: String
        get() = prefs.getString("projects", buildProjectJson()) ?: buildProjectJson()

    fun setSelectedProjectId(projectId: Int) {
        editor.putInt("selectedProjectId", projectId).apply()
    }

    val selectedProjectId: Int
        get() = prefs.getInt("selectedProjectId", Constants.defaultProjectId)

    /**
     * True only when the stored id, or Constants.defaultProjectId when none is stored, equals 72.
     */
    val isProject72: Boolean
        get() = selectedProjectId == 72

    /**
     * Written by setShowChangePassword further down.
     */
    val isShowChangePassword: Boolean
        get() = prefs.getBoolean("isShowChangePassword", false)

    fun setForceChangePassword(value: Boolean) {
        editor.putBoolean("isForceChangePassword", value).apply()
    }

    val isForceChangePassword: Boolean
        get() = prefs.getBoolean("isForceChangePassword", false)

    /**
     * Stores the enum's ordinal rather than its name, so a stored value keeps its meaning only
     * while MapProvider keeps its constants in the same order.
     */
    fun setSelectedMapProvider(value: MapProvider) {
        editor.putInt("selectedMapProvider", value.ordinal).apply()
    }

    val selectedMapProvider: MapProvider
        get() {
            // Looks up the ordinal in values(). When nothing is stored, the 0 default picks the
            // first declared constant.
            return MapProvider.values()[prefs.getInt("selectedMapProvider", 0)]
        }

    /**
     * Stores the rights string under "companyRights"; this class has no getter for that key.
     */
    fun setComapnyRights(companyRights: String) {
        editor.putString("companyRights", companyRights).apply()
    }

    /**
     * Reads userId, displayUserName and userLevel back from prefs. It must therefore run after
     * those values were applied, which is why saveLoginSession calls it last. It gets the
     * Analytics instance from VTSApplication.context, not from this class's context.
     */
    private fun updateAnalyticsUser() {
        val firebaseAnalytics: FirebaseAnalytics =
            FirebaseAnalytics.getInstance(VTSApplication.context)
        // The id becomes a plain string; for example, userId 42 gives "42", and an unset id gives
        // "0".
        firebaseAnalytics.setUserId(userId.toString() + "")
        val bundle: Bundle = Bundle()
        bundle.putString("username", displayUserName)
        bundle.putString("user_level", userLevel.toString())
        // These parameters are attached to later Analytics events by default, so each event
        // carries the username and level that were current when this ran.
        Firebase.analytics.setDefaultEventParameters(bundle)

    }

    fun setFirstTimeLogin(ftl: Boolean) {
        editor.putBoolean("firstTimeLogin", ftl).apply()
    }

    val isFirstTimeLogin: Boolean
        get() = prefs.getBoolean("firstTimeLogin", true)

    fun setTrafficLayer(status: Boolean) {
        editor.putBoolean("trafficLayer", status).apply()
    }
    /**
     * Paired with isVerifyOtp below, which defaults to false.
     */
    fun setVerifyOtp(status: Boolean) {
        editor.putBoolean("verifyOtp", status).apply()
    }

    /**
     * Computed on every read. On API 26 and up it returns Settings.Secure.ANDROID_ID; on older
     * versions it returns Build.SERIAL.
     */
    val deviceId: String
        get() {
            return if (Build.VERSION.SDK_INT >= 26) {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } else {
                Build.SERIAL
            }
        }

    fun setSound(status: Boolean) {
        editor.putBoolean("sound", status)
            .apply()
    }

    val isSound: Boolean
        get() = prefs.getBoolean("sound", true)

    /**
     * Paired with isVibrate further down, which defaults to true.
     */
    fun setVibrate(status: Boolean) {
        editor.putBoolean("vibrate", status)
            .apply()
    }

    val isVerifyOtp: Boolean
        get() = prefs.getBoolean("verifyOtp", false)

    fun setCustomSoundEnabled(status: Boolean) {
        editor.putBoolean("isCustomSound", status).apply()
    }

    val isCustomSound: Boolean
        get() = prefs.getBoolean("isCustomSound", false)

    fun setCustomSound(sound: String) {
        editor.putString("customSound", sound).apply()
    }

    val customSound: String
        get() = prefs.getString("customSound", "") ?: ""

    val isVibrate: Boolean
        get() = prefs.getBoolean("vibrate", true)

    fun setSmooth(status: Boolean) {
        editor.putBoolean("isSmooth", status).apply()
    }

    val isSmooth: Boolean
        get() = prefs.getBoolean("isSmooth", false)

    /**
     * Defaults to 0 when unset, but clearKeepingServerInfo writes 1 after a wipe. getMapType
     * passes this value to MapTypeBean.at.
     */
    val mapTypePosition: Int
        get() = prefs.getInt("mapTypePosition", 0)

    fun setMapTypePosition(mapyType: Int) {
        editor.putInt("mapTypePosition", mapyType)
            .apply()
    }

    /**
     * Uses its own string key, "mapProvider", separate from the ordinal under
     * "selectedMapProvider". Nothing in this class keeps the two in step.
     */
    val mapProvider: String
        get() = prefs.getString("mapProvider", "") ?: ""

    fun setMapProvider(provider: String) {
        editor.putString("mapProvider", provider)
            .apply()
    }

    val mapProviderData: String
        get() = prefs.getString("mapProviderData", "") ?: ""

    fun setMapProviderData(provider: String) {
        editor.putString("mapProviderData", provider).apply()
    }

    fun setShowMarkerLabel(status: Boolean) {
        editor.putBoolean("showMarkerLabel", status).apply()
    }

    fun setDarkMode(status: Boolean) {
        editor.putBoolean("isDarkMode", status).apply()
    }

    val isDarkMode: Boolean
        get() = prefs.getBoolean("isDarkMode", false)

    fun setLoadMarkerFromUrl(isLoadMarkerFromUrl: Boolean) {
        editor.putBoolean("isLoadMarkerFromUrl", isLoadMarkerFromUrl).apply()
    }

    val isLoadMarkerFromUrl: Boolean
        get() = prefs.getBoolean("isLoadMarkerFromUrl", true)

    val isShowMarkerLabel: Boolean
        get() = prefs.getBoolean("showMarkerLabel", false)

    fun setCluster(status: Boolean) {
        editor.putBoolean("isCluster", status).apply()
    }

    val isCluster: Boolean
        get() = prefs.getBoolean("isCluster", true)

    fun setMapKey(mapKey: String?) {
        editor.putString("mapKey", mapKey).apply()
    }

    /**
     * When no key was stored, falls back to the app string resource R.string.sn. Storing null
     * through setMapKey removes the key, so the resource value applies again.
     */
    val mapKey: String
        get() = prefs.getString("mapKey", context.getString(R.string.sn)) ?: context.getString(R.string.sn)

    fun setMarkerAdded(isLoadMarkerFromUrl: Boolean) {
        editor.putBoolean("is_marker_added", isLoadMarkerFromUrl).apply()
    }

    val isMarkerAdded: Boolean
        get() = prefs.getBoolean("is_marker_added", false)

    /**
     * The same "IPADDRESS" key is written by saveLoginCredentials and kept by
     * clearKeepingServerInfo.
     */
    val ipAddress: String
        get() = prefs.getString("IPADDRESS", "") ?: ""

    fun setIpAddress(ip: String) {
        editor.putString("IPADDRESS", ip).apply()
    }

    /**
     * "SERVERNAME" is also written by saveLoginCredentials and setServerName. The literal is only
     * the fallback for a missing key.
     */
    val serverName: String
        get() = prefs.getString("SERVERNAME", "VTS24") ?: "VTS24"

    /**
     * Falls back to the fixed URL when unset. saveLoginCredentials with a null baseUrl removes the
     * key, so the fallback returns.
     */
    val baseUrl: String
        get() = prefs.getString("baseUrl", "https://server.example/") ?: "https://server.example/"

    fun setBaseUrl(baseUrl: String) {
        editor.putString("baseUrl", baseUrl).apply()
    }

    fun setReportViewOption(status: Boolean) {
        editor.putBoolean("report_view_option", status).apply()
    }

    val isReportViewOption: Boolean
        get() = prefs.getBoolean("report_view_option", false)

    fun setServerName(server: String) {
        editor.putString("SERVERNAME", server).apply()
    }

    fun setPortsData(ports: String) {
        editor.putString("ports_data", ports).apply()
    }

    val portsData: String
        get() = prefs.getString("ports_data", "") ?: ""

    /** Whether the user's plan is premium: nothing in the app sets it (the server answers not premium). */
    val isUserPremium: Boolean
        get() = prefs.getBoolean("is_premium", false)

    /** The reports' search text, kept in the session (reports clear it when they open a detail). */
    fun setSearchText(text: String) {
        // Every search and filter alias below writes this same "search_text" key, so the last one
        // called overwrites the others: setSearchQuery, setReportFilterData, setReportFilter,
        // setFilterText, setSearchKey and setSelectedAddress.
        editor.putString("search_text", text).apply()
    }

    fun setSearchQuery(text: String) = setSearchText(text)

    fun setReportFilterData(text: String) = setSearchText(text)

    fun setPortInfo(sPortInfo: String?) {
        editor.putString("portInfo", sPortInfo).apply()
    }

    fun setRechargeFor(rechargeFor: String) {
        editor.putString("recharge_for", rechargeFor).apply()
    }

    val rechargeFor: String
        get() = prefs.getString("recharge_for", "") ?: ""


    fun setPaymentMode(paymentMode: String) {
        editor.putString("payment_mode", paymentMode).apply()
    }

    val paymentMode: String
        get() = prefs.getString("payment_mode", "") ?: ""



    fun setRemindMeCount(remindMeCount: Int) {
        editor.putInt("remindMeCount", remindMeCount).apply()
    }

    /**
     * Defaults to -1, so a caller can tell "never stored" apart from a stored count of 0.
     * paymentType uses the same -1 default.
     */
    val remindMeCount: Int
        get() = prefs.getInt("remindMeCount", -1)

    fun setPaymentType(paymentType: Int) {
        editor.putInt("paymentType", paymentType).apply()
    }

    val paymentType: Int
        get() = prefs.getInt("paymentType", -1)

    fun setPaymentExpired(isInactive: Boolean) {
        editor.putBoolean("is_payment_expire", isInactive).apply()
    }

    val isPaymentExpired: Boolean
        get() = prefs.getBoolean("is_payment_expire", false)

    fun setMqttEnable(isEnable: Boolean) {
        editor.putBoolean("isMqttEnable", isEnable).apply()
    }

    val isMqttEnable: Boolean
        get() = prefs.getBoolean("isMqttEnable", false)

    fun setRabbitMqttInfo(value: String) {
        editor.putString("rabbitMqttInfo", value).apply()
    }

    /**
     * Returns "" when unset. mqttInfo below is an alias of this value.
     */
    val rabbitMqttInfo: String
        get() = prefs.getString("rabbitMqttInfo", "") ?: ""

    fun setMqttCameraEnable(isEnable: Boolean) {
        editor.putBoolean("isMqttCameraEnable", isEnable).apply()
    }

    val isMqttCameraEnable: Boolean
        get() = prefs.getBoolean("isMqttCameraEnable", false)

    fun setMqttLiveTrackingEnable(isEnable: Boolean) {
        editor.putBoolean("isMqttLiveTrackingEnable", isEnable).apply()
    }

    val isMqttLiveTrackingEnable: Boolean
        get() = prefs.getBoolean("isMqttLiveTrackingEnable", false)

    /** The MQTT broker as JSON (MqttInfo), and whether live tracking goes through it. */
    val mqttInfo: String
        get() = rabbitMqttInfo
    /**
     * Aliases for isMqttEnable and isMqttLiveTrackingEnable; they read the same keys and take no
     * separate writes.
     */
    val isMqttEnabled: Boolean
        get() = isMqttEnable
    val isLiveTrackingEnabled: Boolean
        get() = isMqttLiveTrackingEnable

    /** The playback marker settings (show_idle, idle, show_stoppage ...) as JSON. */
    val customizeTooltipJson: String
        get() = playBackSettings

    /**
     * Reads the "showTodayPath" flag, so it follows setShowTodayPath and defaults to false.
     */
    fun isTripPlayback(): Boolean = isShowTodayPath

    /**
     * Reads isLoadMarkerFromUrl, which defaults to true.
     */
    fun isVehicleIconEnabled(): Boolean = isLoadMarkerFromUrl

    /** Whether the user may arrange the tooltip's widgets. */
    val isShowObjectTooltipSettings: Boolean
        get() = prefs.getBoolean("showObjectTooltipSettings", false)

    /**
     * This class reads markerSize and mapIconType but does not write them; their defaults are 40
     * and 0.
     */
    fun getMarkerSize(): Int = prefs.getInt("markerSize", 40)

    fun getMapIconType(): Int = prefs.getInt("mapIconType", 0)

    fun setNewDesign(value: Boolean) {
        editor.putBoolean("is_new_design", value).apply()
    }

    val isNewDesign: Boolean
        get() = prefs.getBoolean("is_new_design", true)

    /**
     * Writes five keys in one batch with a single apply(), so readers never see only some of them
     * updated.
     */
    fun saveLoginCredentials(
        activationKey: String?, serverName: String?, serverIp: String?, baseUrl: String?,
        loginType: String
    ) {
        // A null argument removes its key, because SharedPreferences treats putString(key, null)
        // as remove. A null activationKey therefore makes hasActivationKey false.
        editor.putString("activationKey", activationKey)
        editor.putString("SERVERNAME", serverName)
        editor.putString("IPADDRESS", serverIp)
        editor.putString("baseUrl", baseUrl)
        editor.putString("login_type", loginType)
        editor.apply()
    }

    /**
     * Stores the user's identity, display settings and support contact in one batch, then logs the
     * user to Crashlytics and updates Analytics.
     */
    fun saveLoginSession(
        userId: Int, userName: String?, password: String?,
        timeZoneName: String?, timeFormate: String?, userLevel: Int,
        showSupportDetail: Boolean, supportName: String?, supportMail: String?,
        supportCall: String?, supportWhatsAppNumber: String?, supportLogo: Int,
        enableSecurityPin: Boolean, adminId: String, subUserOf: String, isLogin: Boolean
    ) {
        // isLogin goes into "IsLoggedIn", which isLoggedIn reads with a false default.
        editor.putBoolean("IsLoggedIn", isLogin)
        editor.putInt("userId", userId)
        editor.putString("userName", userName)
        editor.putString("Password", password)
        editor.putString("timeZone", timeZoneName)
        editor.putString("serverTimeFormate", timeFormate)
        editor.putInt("userLevel", userLevel)
        // isTrafficLayer reads the stored value, because the puts above are still pending. The
        // batch therefore writes the current traffic flag back unchanged.
        editor.putBoolean("trafficLayer", isTrafficLayer)
        editor.putBoolean("showSupportDetail", showSupportDetail)
        editor.putString("supportName", supportName)
        editor.putString("supportMail", supportMail)
        editor.putString("supportCall", supportCall)
        editor.putString("supportWhatsAppNumber", supportWhatsAppNumber)
        editor.putInt("supportLogo", supportLogo)
        editor.putBoolean("enableSecurityPin", enableSecurityPin)
        editor.putString("adminId", adminId)
        editor.putString("subUserOf", subUserOf)
        // Applies the batch before the logging below. Both log calls read userName and userId back
        // from prefs, which now hold the new values.
        editor.apply()
        // The log line joins the id and name, for example "42:jdoe".
        FirebaseCrashlytics.getInstance()
            .log(userId.toString() + ":" + displayUserName)
        updateAnalyticsUser()
    }

    fun setUserId(userId: Int) {
        editor.putInt("userId", userId).apply()
    }

    /**
     * Writes 0, the same value userId returns when the key is absent, so a reset id looks like one
     * that was never set.
     */
    fun resetUserId() {
        editor.putInt("userId", 0).apply()
    }

    /**
     * Empties the in-memory Constants.sessionCache and then every key in the file, including
     * server data and the activation key. It uses a fresh editor rather than the shared one.
     */
    fun clearSession() {
        Constants.sessionCache.clear()
        prefs.edit().clear().apply()

    }

    /**
     * Wipes the file but keeps the connection and login credentials. The six values are read
     * before clear(); after clear() their getters would return only defaults.
     */
    fun resetSession() {
        val savedActivationKey = activationKey
        val savedServerName = serverName
        val savedBaseUrl = baseUrl
        val savedIpAddress = ipAddress
        val savedConnectedTo = connectedTo
        val savedLoginType = loginType
        Constants.sessionCache.clear()
        // Clears through the shared editor and applies it, so every key is gone before anything is
        // restored.
        editor.clear().apply()
        // Restored with its own apply(), separate from the credential batch below.
        setConnectedTo(savedConnectedTo)
        // Absent values were read as "" by their getters and are written back as "". For example,
        // a never-set activation key returns as an empty stored string, so hasActivationKey
        // becomes true afterwards.
        saveLoginCredentials(savedActivationKey, savedServerName, savedIpAddress, savedBaseUrl, savedLoginType)
    }

    /**
     * Another wipe that keeps server name, IP, activation key, imeiN0, userId and baseUrl. Unlike
     * resetSession, it drops login_type and connected_to. It also sets mapTypePosition to 1.
     */
    fun clearKeepingServerInfo() {
        // Raw reads with "" defaults, so a key that was absent before the wipe comes back as a
        // stored "".
        val savedServerName = prefs.getString("SERVERNAME", "")
        val savedIP = prefs.getString("IPADDRESS", "")
        val savedActivationKey = prefs.getString("activationKey", "")
        // imeiN0 has no getter or setter in this class; this method only carries it through the
        // wipe.
        val savedImei = prefs.getString("imeiN0", "")
        val savedUserId = userId
        val savedBaseUrl = prefs.getString("baseUrl", "")
        // The clear is applied first. The puts below go out together in the apply() at the end.
        editor.clear().apply()
        Constants.sessionCache.clear()
        editor.putString("SERVERNAME", savedServerName)
        editor.putString("IPADDRESS", savedIP)
        editor.putInt("userId", savedUserId)
        editor.putString("activationKey", savedActivationKey)
        editor.putString("imeiN0", savedImei)
        editor.putString("baseUrl", savedBaseUrl)
        // After this wipe, the map type position is 1, not the 0 that an empty file would give.
        editor.putInt("mapTypePosition", 1)
        editor.apply()
    }

    /**
     * A missing key reads as "". Use hasActivationKey to tell an absent key from a stored empty
     * one.
     */
    val activationKey: String
        get() = prefs.getString("activationKey", null) ?: ""

    val loginType: String
        get() = prefs.getString("login_type", "") ?: ""

    fun setConnectedTo(connectedTo: String) {
        editor.putString("connected_to", connectedTo).apply()
    }

    val connectedTo: String
        get() = prefs.getString("connected_to", "") ?: ""

    fun setGatewayCategoryId(gatewayCategoryId: String) {
        editor.putString("gateway_category_id", gatewayCategoryId).apply()
    }

    val gatewayCategoryId: String
        get() = prefs.getString("gateway_category_id", "") ?: ""

    fun setLiveTrackingInterval(interval: Long) {
        editor.putLong("live_tracking_interval", interval).apply()
    }

    val liveTrackingInterval: Long
        get() = prefs.getLong("live_tracking_interval", 30000)

    fun setHubspotId(id: Long) {
        editor.putLong("hubspot_id", id).apply()
    }

    val hubspotId: Long
        get() = prefs.getLong("hubspot_id", -1L)

    fun getHubSpotContactId(): Long = hubspotId

    fun setChatEnabled(value: Boolean) {
        editor.putBoolean("isChatEnabled", value).apply()
    }

    fun isChatEnabled(): Boolean = prefs.getBoolean("isChatEnabled", false)

    fun setTicketEnabled(value: Boolean) {
        editor.putBoolean("isTicketEnabled", value).apply()
    }

    fun isTicketEnabled(): Boolean = prefs.getBoolean("isTicketEnabled", false)

    fun setUserType(value: Int) {
        editor.putInt("userType", value).apply()
    }

    fun getUserType(): Int = prefs.getInt("userType", 0)

    fun setSubUser(value: Boolean) {
        editor.putBoolean("isSubUser", value).apply()
    }

    fun isSubUser(): Boolean = prefs.getBoolean("isSubUser", false)

    fun setAuthenticationVia(authVia: String) {
        editor.putString("authentication_via", authVia).apply()
    }

    val authenticationVia: String
        get() = prefs.getString("authentication_via", "") ?: ""

    fun setPlayBackSettings(fcm: String) {
        editor.putString("playBackSettings", fcm).apply()
    }

    /**
     * Defaults to "{}", so callers parsing it as JSON get an empty object rather than an empty
     * string. customizeTooltipJson returns this same value.
     */
    val playBackSettings: String
        get() = prefs.getString("playBackSettings", null) ?: "{}"

    fun setPlaybackScreenType(value: String) {
        editor.putString("playbackScreenType", value).apply()
    }

    /** The playback screen that the user's settings choose. */
    fun getPlaybackScreenType(): String = prefs.getString("playbackScreenType", "V2") ?: "V2"

    /**
     * getPlaybackScreen, getTripDetailMode and activityName all return getPlaybackScreenType,
     * which defaults to "V2".
     */
    fun getPlaybackScreen() = getPlaybackScreenType()

    /** The mode the trip detail screens open playback in: the playback screen type. */
    fun getTripDetailMode() = getPlaybackScreenType()

    /** The playback screen, under the name the school reports read. */
    val activityName: String
        get() = getPlaybackScreenType()

    /** "12" for the 12-hour clock, else "24" (the server's time format setting). */
    fun getCurrentTimeFormat24Hour() = if (serverTimeFormat.contains("12")) "12" else "24"

    /**
     * An empty stored format falls back to "dd-MM-yyyy"; for example, 5 March 2024 then formats as
     * 05-03-2024.
     */
    fun getDateFormat() = userDateFormat.ifEmpty { "dd-MM-yyyy" }

    fun getProjectId() = selectedProjectId

    /** The user's map type (a GoogleMap.MAP_TYPE_ value). */
    fun getMapType() = MapTypeBean.at(mapTypePosition).mapType

    fun setSsoLoginToken(baseUrl: String) {
        editor.putString("sso_login_token", baseUrl).apply()
    }

    val ssoLoginToken: String
        get() = prefs.getString("sso_login_token", "") ?: ""

    fun setReportFilter(filter: String) = setSearchText(filter)

    /** The screen that shows a trip (tripViewType) and a vehicle's tracking (trackingScreenType). */
    fun getTripViewType(): String = prefs.getString("tripViewType", "") ?: ""

    fun getTrackingScreenType(): String = prefs.getString("trackingScreenType", "") ?: ""

    /** The last server error to show; a successful answer clears it. */
    fun setErrorMessage(message: String) {
        editor.putString("errorMessage", message).apply()
    }

    fun setSubAction(subAction: String) {
        editor.putString("subAction", subAction).apply()
    }

    val subAction: String
        get() = prefs.getString("subAction", "") ?: ""

    fun setFilterText(text: String) = setSearchText(text)

    fun setAppLanguage(languageCode: String) {
        editor.putString("appLanguage", languageCode).apply()
    }

    val appLanguage: String
        get() = prefs.getString("appLanguage", "en") ?: "en"

    /**
     * Stores the rule as Gson JSON; appRule parses it back.
     */
    fun setAppRule(value: AppRule) {
        editor.putString("app_rule", Gson().toJson(value)).apply()
    }

    val appRule: AppRule
        get() {
            // An unset key parses "{}", so the reader gets an AppRule whose fields keep their Gson
            // defaults rather than null.
            val value = Gson().fromJson(prefs.getString("app_rule", "{}") ?: "{}", AppRule::class.java)
            return value as AppRule
        }

    fun setFcmToken(token: String) {
        editor.putString("fcmToken", token).apply()
    }

    val fcmToken: String
        get() = prefs.getString("fcmToken", "") ?: ""

    fun setParkingObjectIds(alScreens: ArrayList<String>) {
        // Copies the list into an ArraySet, so duplicate ids are stored once and the order is not
        // kept.
        val parkingSet: Set<String> = ArraySet(alScreens)
        editor.putStringSet(
            "parkingObjectIds",
            parkingSet
        ).apply()
    }

    /**
     * An unset key returns an empty ArraySet. A set that did come from prefs is the instance
     * SharedPreferences holds.
     */
    val parkingObjectIds: Set<String>
        get() = prefs.getStringSet("parkingObjectIds", ArraySet()) ?: ArraySet()

    fun setScheduleScreen(alScreens: ArrayList<String>?) {
        val parkingSet: Set<String> = ArraySet(alScreens)
        editor.putStringSet("scheduleScreen", parkingSet).apply()
    }

    val scheduleScreen: Set<String>
        get() = prefs.getStringSet("scheduleScreen", ArraySet()) ?: ArraySet()

    fun setRestrictScreenRights(value: String) {
        editor.putString("restrictScreenRights", value).apply()
    }

    val restrictScreenRights: String
        get() = prefs.getString("restrictScreenRights", "") ?: ""

    fun setScreenRights(alScreens: ArrayList<String>?) {
        // Duplicates collapse in the set. For example, ["1228","10","1228"] stores
        // {"1228","10","6666"}, while ["10"] stores {"10"} alone.
        val screenIdSet: MutableSet<String> = ArraySet(alScreens)
        // Screen 1228 also grants access to screen 6666
        if (screenIdSet.contains("1228")) {
            screenIdSet.add("6666")
        }
        editor.putStringSet("screenRights", screenIdSet).apply()
    }

    val screenRights: Set<String>
        get() = prefs.getStringSet("screenRights", ArraySet()) ?: ArraySet()

    fun setStartUpPosition(screenId: String) {
        editor.putString("startUpPosition", screenId).apply()
    }

    /**
     * Returns "2323" when no start-up screen was stored.
     */
    val startUpPosition: String
        get() = prefs.getString("startUpPosition", "2323") ?: "2323"

    fun setElockAvailable(isAvailable: Boolean) {
        editor.putBoolean("isElockAvailable", isAvailable).apply()
    }

    val isElockAvailable: Boolean
        get() = prefs.getBoolean("isElockAvailable", false)

    fun setAppReviewCount(count: Int) {
        editor.putInt("appReviewCount", count).apply()
    }

    val appReviewCount: Int
        get() = prefs.getInt("appReviewCount", 0)

    fun setUserDateFormat(value: String) {
        editor.putString("userDateFormate", value).apply()
    }

    val userDateFormat: String
        get() = prefs.getString("userDateFormate", "") ?: ""

    fun setDefaultReportView(defaultReportView: Int) {
        editor.putInt("default_report_view", defaultReportView).apply()
    }

    val defaultReportView: Int
        get() = prefs.getInt("default_report_view", 0)

    val defaultReportViewMode: Int
        get() = defaultReportView

    /** How many vehicles the user has, as the report filter last found them (0: not known). */
    fun setVehicleCount(count: Int) {
        editor.putInt("vehicleCount", count).apply()
    }

    val vehicleCount: Int
        get() = prefs.getInt("vehicleCount", 0)

    fun setDataStorageDays(days: Int) {
        editor.putInt("dataStorageDays", days).apply()
    }

    val dataStorageDays: Int
        get() = prefs.getInt("dataStorageDays", 0)

    fun setStartDayOfWeek(start: Int) {
        editor.putInt("startDayOfWeek", start).apply()
    }

    val startDayOfWeek: Int
        get() = prefs.getInt("startDayOfWeek", 0)

    /**
     * Checks only that the key exists, so a stored empty string still counts. It returns false
     * after clearSession, and true after resetSession even if the key was empty.
     */
    fun hasActivationKey(): Boolean {
        return prefs.contains("activationKey")
    }

    fun setShowChangePassword(status: Boolean) {
        editor.putBoolean("isShowChangePassword", status).apply()
    }

    fun setIsChangePassword(status: Boolean) {
        editor.putBoolean("isChangePassword", status).apply()
    }

    /**
     * Reads any boolean key by name, with false as the default unless another is passed.
     */
    fun getBooleanValue(key: String, status: Boolean = false): Boolean {
        return prefs.getBoolean(key, status)
    }

    val isChangePassword: Boolean
        get() = prefs.getBoolean("isChangePassword", false)

    fun setVerifyAnnouncementOtp(status: Boolean) {
        editor.putBoolean("verifyAnnouncementOtp",status).apply()
    }

    val isVerifyAnnouncementOtp: Boolean
        get() {
            return prefs.getBoolean("verifyAnnouncementOtp",false)
        }

    fun setTariffPlanId(id: Int) {
        editor.putInt("tariff_plan_id", id).apply()
    }

    val tariffPlanId: Int
        get() = prefs.getInt("tariff_plan_id", 0)

    fun setHeaderData(headerData: String) {
        editor.putString("header_data", headerData).apply()
    }

    val headerData: String
        get() = prefs.getString("header_data", "") ?: ""

    fun setOtpLength(otpLength: Int) {
        editor.putInt("otp_length", otpLength).apply()
    }

    val otpLength: Int
        get() = prefs.getInt("otp_length", 4)

    fun setDashboardWidgetArrangementJson(dashboardWidgetData: String) {
        editor.putString("dashboardWidgetArrangementJson", dashboardWidgetData).apply()
    }

    val dashboardWidgetArrangementJson: String
        get() = prefs.getString("dashboardWidgetArrangementJson", "") ?: ""

    fun setDashboardWidgetRightsMode(value: Int) {
        editor.putInt("dashboardWidgetRightsMode", value).apply()
    }

    val dashboardWidgetRightsMode: Int
        get() = prefs.getInt("dashboardWidgetRightsMode", 0)

    fun setWidgetDateFilter(value: ArrayList<DateFilters>) {
        // Serialised with Gson; the reader below needs a TypeToken to rebuild the element type.
        editor.putString("widgetDateFilter", Gson().toJson(value)).apply()
    }

    val widgetDateFilter: ArrayList<DateFilters>
        get() {
            // A missing or blank value gives an empty list without calling Gson.
            return if (prefs.getString("widgetDateFilter", "").isNullOrBlank()) {
                ArrayList()
            } else {
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // DateFilters objects rather than untyped maps.
                Gson().fromJson<ArrayList<DateFilters>>(
                    prefs.getString(
                        "widgetDateFilter",
                        ""
                    ) ?: "", object : TypeToken<ArrayList<DateFilters>>() {}.type
                )
            }

        }

    fun setCurrencyUnit(currencyUnit: String) {
        editor.putString("currency_unit", currencyUnit).apply()
    }

    val currencyUnit: String
        get() = prefs.getString("currency_unit", "") ?: ""

    fun setTooltipWidgetSequence(tooltipWidgetSequence: String) {
        editor.putString("tooltip_widget_sequence", tooltipWidgetSequence).apply()
    }

    val tooltipWidgetSequence: String
        get() = prefs.getString("tooltip_widget_sequence", "") ?: ""

    fun setTooltipWidgetRights(tooltipWidgetRights: String) {
        editor.putString("tooltip_widget_rights", tooltipWidgetRights).apply()
    }

    val tooltipWidgetRights: String
        get() = prefs.getString("tooltip_widget_rights", "") ?: ""

    fun setTooltipConfigJson(tooltipConfigJson: String) {
        editor.putString("tooltip_config_json", tooltipConfigJson).apply()
    }

    val tooltipConfigJson: String
        get() = prefs.getString("tooltip_config_json", "") ?: ""



    fun setDocumentTypes(value: ArrayList<DocumentType>) {
        editor.putString("documentTypes", Gson().toJson(value)).apply()
    }

    val documentTypes: ArrayList<DocumentType>
        get() {
            // For an unset key, Gson gets "" and returns null, which the elvis turns into an empty
            // list.
            return Gson().fromJson<ArrayList<DocumentType>>(
                prefs.getString(
                    "documentTypes",
                    ""
                ) ?: "", object : TypeToken<ArrayList<DocumentType>>() {}.type
            ) ?: ArrayList()

        }


    // Returns the next local attachment id, counting down from 0
    fun setAttachmentId(): Int {
        // The stored value is the last id handed out. The first call reads 0 and returns -1, the
        // next returns -2, and a wiped file starts again at -1.
        val id = prefs.getInt("attachmentId", 0)
        val reduce = id - 1
        editor.putInt("attachmentId", reduce).apply()
        return reduce
    }

    fun setSwState(isChecked: Boolean) {
        editor.putBoolean("swState", isChecked).apply()
    }

    val isSwState: Boolean
        get() = prefs.getBoolean("swState", true)

    fun setAdminShortName(adminShortName: String) {
        editor.putString("admin_short_name", adminShortName).apply()
    }

    val adminShortName: String
        get() = prefs.getString("admin_short_name", "") ?: ""

    val userName: String
        get() = prefs.getString("userName", "") ?: ""


    /**
     * Reads the same "userName" key as userName. This is the value sent to Crashlytics and
     * Analytics.
     */
    val displayUserName: String
        get() = prefs.getString("userName", "") ?: ""

    val password: String
        get() = prefs.getString("Password", "") ?: ""

    val userId: Int
        get() = prefs.getInt("userId", 0)

    val companyId: String
        get() = prefs.getString("companyId", "") ?: ""

    fun setCompanyId(companyId: String) {
        editor.putString("companyId", companyId).apply()
    }

    /**
     * Falls back to the "Asia/Kolkata" zone id when none was stored at login.
     */
    val timeZone: String
        get() = prefs.getString("timeZone", "Asia/Kolkata") ?: "Asia/Kolkata"

    val serverTimeFormat: String
        get() = prefs.getString("serverTimeFormate", "12 hour") ?: "12 hour"

    /**
     * Reads the raw key with its own "12" default. Both that and serverTimeFormat's "12 hour"
     * contain "12", so an unset format gives the 12-hour pattern, such as 03:05:09 PM; a stored
     * "24 hour" gives 15:05:09.
     */
    val timeFormatPattern: String
        get() = if (prefs.getString("serverTimeFormate", "12")
                ?.contains("12") == true
        ) "hh:mm:ss a" else "HH:mm:ss"

    val isLoggedIn: Boolean
        get() = prefs.getBoolean("IsLoggedIn", false)

    val userLevel: Int
        get() = prefs.getInt("userLevel", 0)

    val isTrafficLayer: Boolean
        get() = prefs.getBoolean("trafficLayer", false)

    val adminId: String
        get() = prefs.getString("adminId", "0") ?: "0"

    /**
     * Each of these three needs userLevel 5, and subUserOf matched ignoring case. For example,
     * level 5 with "Reseller" makes only isResellerUser true, while any other level makes all
     * three false.
     */
    val isAdminUser: Boolean
        get() = userLevel == 5 && subUserOf.equals("admin", ignoreCase = true)

    val isResellerUser: Boolean
        get() = userLevel == 5 && subUserOf.equals("reseller", ignoreCase = true)

    val isCompanyUser: Boolean
        get() = userLevel == 5 && subUserOf.equals("company", ignoreCase = true)

    val subUserOf: String
        get() = prefs.getString("subUserOf", "") ?: ""

    val supportName: String
        get() = prefs.getString("supportName", "") ?: ""

    val supportMail: String
        get() = prefs.getString("supportMail", "") ?: ""

    val supportCall: String
        get() = prefs.getString("supportCall", "") ?: ""

    val supportWhatsAppNumber: String
        get() = prefs.getString("supportWhatsAppNumber", "") ?: ""

    val supportLogo: Int
        get() = prefs.getInt("supportLogo", 0)

    /**
     * Reads the device's default zone, which is independent of the stored timeZone.
     */
    fun getDeviceTimeZone(): String = java.util.TimeZone.getDefault().id

    /** The report tab that the user is on. */
    fun getSelectedTab() = prefs.getInt("selectedTab", 0)

    fun setSearchKey(key: String) = setSearchText(key)

    fun setSelectedAddress(address: String) = setSearchText(address)

    fun getUserLevelId(): Int = userLevel

    /** The footer menu item selected last. */
    fun setSelectedFooterMenu(menu: String) {
        editor.putString("selectedFooterMenu", menu).apply()
    }

    /**
     * Alias that writes the same "errorMessage" key as setErrorMessage.
     */
    fun setLastErrorMessage(message: String) = setErrorMessage(message)

    /** Whether the user may use the announcements (from the login). */
    fun setGeneralSetting(value: Boolean) {
        editor.putBoolean("isGeneralSetting", value).apply()
    }

    val isGeneralSetting: Boolean
        get() = prefs.getBoolean("isGeneralSetting", false)

    companion object {
        private var instance: SessionHelper? = null

        // Builds the instance on first use and returns it on every later call. Only the first
        // Context passed is kept; later arguments are ignored.
        fun getInstance(mContext: Context): SessionHelper {
            if (instance == null) instance = SessionHelper(mContext)
            return instance!!
        }
    }

}
