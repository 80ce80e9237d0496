package welratec.trakzee.roomdatabase.reportview

import welratec.trakzee.roomdatabase.AppDatabase

/** Where a report's view mode and sort are stored (its key); sets the view mode and tells the report. */
class ReportViewRepo(private val key: String, private val database: AppDatabase, private val onMode: (Int) -> Unit) {
    fun getKeyID() = key

    fun setReportViewMode(mode: Int) {
        database.reportViewModeDao().insert(ReportViewMode(key, mode))
        onMode(mode)
    }
}
