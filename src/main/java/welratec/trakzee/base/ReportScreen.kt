package welratec.trakzee.base

import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication

/** The screen that a report request comes from: its id and tab ("Overview" / "Detail"), and the entity. */
class ReportScreen(val screenId: String, val screenType: String, val entityId: Int) {
    /** The user and the user's company, for the requests that send them, and the search text asked for. */
    val userId: Int
        get() = SessionHelper(VTSApplication.context).userId
    val companyId: String
        get() = SessionHelper(VTSApplication.context).companyId
    var searchQuery = ""
}
