package welratec.trakzee.reports.todaysjobstatus

import welratec.trakzee.R
import welratec.trakzee.adapter.card.ReportCardAdapter
import welratec.trakzee.models.JobRow
import welratec.trakzee.models.TodayJobStatusDetailItem
import welratec.trakzee.reports.BaseReportDetailActivity

/**
 * A job's check points and their status: opened from a job row of the job, object job and driver
 * job details ("overviewScreenIntentData", a JobRow) with the report's dates and date position.
 */
open class TodayJobStatusDetailActivity : BaseReportDetailActivity<TodayJobStatusDetailItem>() {
    override fun getReportId() = "3236"
    override fun getDetailReportId() = "3325"
    override fun getReportKey() = "todays_job_status_detail"
    override fun getReportTitle() = getString(R.string.todays_job_status)
    override fun getCornerText() = getString(R.string.checkpoint_name)
    override fun getLayoutInfo() = Pair(R.layout.item_report_card, 4)
    override fun createTitleItems(headers: List<*>) = TodayJobStatusDetailItem.getTitleItems(this, headers)
    override fun createCardAdapter() = ReportCardAdapter<TodayJobStatusDetailItem>(TodayJobStatusDetailItem.columns)

    override fun initViews() {
        (intent.getSerializableExtra("overviewScreenIntentData") as? JobRow)?.let {
            setDetailObjectId(it.jobId)
            setVehicleNumber(it.jobName)
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.getJobCheckPointStatus(fromCalendar, toCalendar, getDetailObjectId())
    }
}
