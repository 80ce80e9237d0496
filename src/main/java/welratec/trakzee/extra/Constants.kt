package welratec.trakzee.extra

object Constants {
    const val defaultProjectId = 1

    /** Values kept for the logged-in session; cleared with it. */
    val sessionCache = HashMap<String, Any?>()

    /** The readings of the tire whose detail opens next: the tire pressure chart hands them on. */
    var tireGraphData: welratec.trakzee.models.TPMSItem.GraphData? = null

    /** The privacy policy page, on the server that the session is connected to. */
    fun privacyPolicyUrl() = SessionHelper(VTSApplication.context).baseUrl + "files/privacy-policy.html"
}
