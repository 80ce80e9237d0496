package welratec.trakzee.reports.todaysjobsummary

import welratec.trakzee.models.TodaysJobWasteSummaryItem
import welratec.trakzee.reports.todaysjobstatus.TodayJobStatusDetailActivity

/** The check points of one of today's jobs and their status, opened from TodaysJobSummary ("todaysJobSummaryData"). */
class TodaysJobDetailActivity : TodayJobStatusDetailActivity() {
    override fun initViews() {
        (intent.getSerializableExtra("todaysJobSummaryData") as? TodaysJobWasteSummaryItem)?.let {
            setDetailObjectId(it.jobId)
            setVehicleNumber(it.jobName)
        }
        datePosition = intent.getIntExtra("datePosition", 1)
    }

    override fun loadData() {
        onLoadStart()
        viewModel.getTodaysJobCheckPoints(getDetailObjectId())
    }
}
