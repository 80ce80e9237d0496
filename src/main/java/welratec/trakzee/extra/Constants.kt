package welratec.trakzee.extra

import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryItem

object Constants {
    const val defaultProjectId = 1

    /** Values kept for the logged-in session; cleared with it. */
    val sessionCache = HashMap<String, Any?>()

    /** The objects whose plan expires, by vehicle id (fetched with the report of them). */
    val objectExpiredHashMap = HashMap<Int, ObjectExpiryItem>()

    /** The privacy policy page, on the server that the session is connected to. */
    fun privacyPolicyUrl() = SessionHelper(VTSApplication.context).baseUrl + "files/privacy-policy.html"
}
