package welratec.trakzee.extra

object Constants {
    const val defaultProjectId = 1

    /** Values kept for the logged-in session; cleared with it. */
    val sessionCache = HashMap<String, Any?>()

    /** The privacy policy page, on the server that the session is connected to. */
    fun privacyPolicyUrl() = SessionHelper(VTSApplication.context).baseUrl + "files/privacy-policy.html"
}
