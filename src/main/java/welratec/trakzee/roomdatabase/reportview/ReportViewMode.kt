package welratec.trakzee.roomdatabase.reportview

/** A report's stored view mode: 0 table, 1 cards. */
class ReportViewMode(val key: String, val mode: Int) {
    fun getType() = mode
}
