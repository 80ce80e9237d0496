package welratec.trakzee.extra

object Constants {
    const val defaultProjectId = 1

    /** Values kept for the logged-in session; cleared with it. */
    val sessionCache = HashMap<String, Any?>()
}
