package welratec.trakzee.extra

import welratec.trakzee.models.TripWisePlaybackItem

object Constants {
    const val defaultProjectId = 1

    /** Values kept for the logged-in session; cleared with it. */
    val sessionCache = HashMap<String, Any?>()

    /** The path, speed limit and its sense that playback hands to the area measurement screen. */
    val areaPoints = ArrayList<TripWisePlaybackItem.Trip.Path>()
    var speedThreshold = 0
    var isMeasureClosed = true

    /** The privacy policy page, on the server that the session is connected to. */
    fun privacyPolicyUrl() = SessionHelper(VTSApplication.context).baseUrl + "files/privacy-policy.html"
}
