package welratec.trakzee.extra

import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryItem
import welratec.trakzee.models.TripWisePlaybackItem

object Constants {
    const val defaultProjectId = 1

    /** Values kept for the logged-in session; cleared with it. */
    val sessionCache = HashMap<String, Any?>()

    /** The objects whose plan expires, by vehicle id (fetched with the report of them). */
    val objectExpiredHashMap = HashMap<Int, ObjectExpiryItem>()

    /** The readings of the tire whose detail opens next: the tire pressure chart hands them on. */
    var tireGraphData: welratec.trakzee.models.TPMSItem.GraphData? = null

    /** Whether the share screen was opened for several vehicles. */
    var isFromMultipleVehicle = false

    fun getProjectId(): Int = defaultProjectId

    fun getTimeZone(): String = SessionHelper(VTSApplication.context).timeZone

    enum class CameraType(val cameraType: String) { MDVR("MDVR"), DASHCAM("DASHCAM"), DUALCAMAPI("DUALCAMAPI") }
    /** The path, speed limit and its sense that playback hands to the area measurement screen. */
    val areaPoints = ArrayList<TripWisePlaybackItem.Trip.Path>()
    var speedThreshold = 0
    var isMeasureClosed = true

    /** The privacy policy page, on the server that the session is connected to. */
    fun privacyPolicyUrl() = SessionHelper(VTSApplication.context).baseUrl + "files/privacy-policy.html"

    /** The support chat's page for a contact id, on the server that the session is connected to. */
    fun chatUrl(contactId: Long) = SessionHelper(VTSApplication.context).baseUrl + "files/chat.html?contactId=$contactId"
}
