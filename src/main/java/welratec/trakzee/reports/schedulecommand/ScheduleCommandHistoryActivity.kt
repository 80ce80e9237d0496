/*
 * Detail report that shows the history of one schedule command. initViews reads the schedule id
 * from the launching intent. loadReportData then asks the view model for that id's history for the
 * filter's company, between startDate and endDate, with both dates formatted as yyyy-MM-dd
 * HH:mm:ss. The table rows come from ScheduleCommandHistoryAdapter, and clicking a row does
 * nothing.
 */
package welratec.trakzee.reports.schedulecommand

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.ScheduleCommandHistoryAdapter
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.ScheduleCommandHistoryItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class ScheduleCommandHistoryActivity : BaseReportDetailActivity<ScheduleCommandHistoryItem>() {

    /**
     * Stays 0 when the intent has no scheduleCommandId extra, and in that case 0 is sent as the id
     * in the history request.
     */
    private var scheduleCommandId = 0

    override fun createRecyclerAdapter(): BaseRecyclerAdapter<*, *>? {
        return null
    }

    override fun onItemClick(item: ScheduleCommandHistoryItem?) {

    }

    override fun getModuleId(): String {
        return "2745"
    }

    override fun loadReportData() {
        super.loadReportData()
        reportViewModel.loadHistory(
            reportFilter.companyId, scheduleCommandId, DateUtility.formatDateTime("yyyy-MM-dd HH:mm:ss", startDate.time),
            DateUtility.formatDateTime("yyyy-MM-dd HH:mm:ss", endDate.time)
        )
    }

    override fun initViews() {
        if (intent != null) {
            // loadReportData reads this field, so any load that runs before this assignment sends
            // 0.
            scheduleCommandId = intent.getIntExtra("scheduleCommandId", 0)
        }
    }

    override fun getScreenName(): String = "Detail"

    override fun getHeaderTitle(): String {
        return getString(R.string.history)
    }

    override fun getSubtitle(): String {
        return getString(R.string.history)
    }

    override fun createTitleItems(headers: List<*>): ArrayList<ScheduleCommandHistoryItem.Title> {
        return ScheduleCommandHistoryItem.getTitleItems(headers)
    }

    override fun getVehicleId(): Int {
        // The history is keyed by schedule command id rather than by vehicle, so a fixed 0 is
        // returned.
        return 0
    }

    override fun getExportName(): String {
        return ""
    }

    override fun getFirstColumnTitle(): String {
        return getString(R.string.`object`)
    }

    override fun getSubModuleId(): String {
        return "2752"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: java.util.ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return ScheduleCommandHistoryAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

}
