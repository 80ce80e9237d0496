/*
 * Restores a report's view mode, headers and sort order from the Room database. A non-negative
 * reportViewMode takes precedence over the stored mode, and headers go to loadHeaders on the main
 * dispatcher before any stored sort is applied.
 */
package welratec.trakzee.reports

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import welratec.trakzee.roomdatabase.reportsort.ReportSort
import welratec.trakzee.roomdatabase.reportview.ReportViewMode

internal suspend fun BaseReportFragment<*>.loadReportSettings() {
    if (reportViewMode < 0) {
        //check data for persistence
        var mode: ReportViewMode? = appDatabase.reportViewModeDao().getViewMode(reportViewRepo.getKeyID())
        if (mode != null) {
            // Without an attached activity, mode 0 is used under the same key instead of the
            // stored mode.
            mode = if (activity == null) ReportViewMode(reportViewRepo.getKeyID(), 0) else mode
            setModePrefs(mode)
        } else {
            reportViewRepo.setReportViewMode(if (activity != null) helper.defaultReportViewMode else 0)
        }
    } else {
        reportViewRepo.setReportViewMode(reportViewMode)
    }
    val roomReportHeader =
        appDatabase.reportCustomizationDao().getHeaders(deviceId.toInt())
    withContext(Dispatchers.Main) {
        loadHeaders(roomReportHeader)
    }
    //restore the saved sort order
    val sortPref: ReportSort? = appDatabase.reportSortDao().getSortMode(reportSortRepo.getKeyID())
    if (sortPref != null) {
        setSortPrefs(sortPref)
    }

}
