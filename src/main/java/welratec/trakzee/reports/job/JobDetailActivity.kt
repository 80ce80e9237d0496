/*
 * Shows the detail rows of one job, as a table or as cards, for the job that JobSummary passes in
 * under the "jobSummaryData" extra. initViews takes the job's pid and name from that extra. The
 * pid is what fetchDetailData hands to the view model, and the name becomes the card title, the
 * header title and the vehicle number sent to playback. It reports the same report and detail ids
 * as JobSummary, 2966 and 2967. A tapped card opens TodayJobStatusDetailActivity, and a tapped
 * play icon opens the session's playback screen for that row's span when playback is allowed.
 */
package welratec.trakzee.reports.job

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.JobSummaryDetailCardAdapter
import welratec.trakzee.extension.toActivityClass
import welratec.trakzee.masteradapter.JobDetailAdapter
import welratec.trakzee.models.JobSummaryDetailItem
import welratec.trakzee.models.JobSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.todaysjobstatus.TodayJobStatusDetailActivity

class JobDetailActivity : BaseReportDetailActivity<JobSummaryDetailItem>(),
    JobDetailAdapter.OnIconClickListener, JobSummaryDetailCardAdapter.OnPlayClickListener {

    /**
     * Sends the row along with the screen's own range, as epoch milliseconds from
     * Calendar.time.time, and the selected date position, so the next screen shows the same
     * period.
     */
    override fun onCardItemClick(item: JobSummaryDetailItem) {
        startActivity(
            Intent(this, TodayJobStatusDetailActivity::class.java)
                .putExtra("overviewScreenIntentData", item)
                .putExtra("from", getFromCalendar().time.time)
                .putExtra("to", getToCalendar().time.time)
                .putExtra("datePosition", getDatePosition())
        )
    }
    override fun getReportId() = "2966"


    override fun getReportTitle(): String = getString(R.string.job_detail)
    override fun getCardTitle(): String = getObjectName()
    override fun getHeaderTitle(): String = getObjectName()
    override fun getFirstColumnTitle(): String = getString(R.string.status)
    override fun getScreenType(): String = "Detail"
    override fun getDetailReportId(): String = "2967"
    override fun getAnalyticsName(): String = "job_detail"

    /**
     * Requests the job detail rows for the pid that initViews stored.
     */
    override fun fetchDetailData() {
        getDetailViewModel().fetchJobDetail(getDetailObjectId())
    }

    override fun getDetailCardLayout(): Pair<Int, Int> {
        return Pair(R.layout.item_job_detail_card, 4)
    }

    override fun initViews() {
        val jobSummaryData = intent.getSerializableExtra("jobSummaryData")
        if (jobSummaryData != null) {
            // The `as` cast throws ClassCastException if another Serializable type arrives under
            // this key. If the extra is missing, the id and name are left unset.
            val item = jobSummaryData as JobSummaryItem
            setDetailObjectId(item.pid)
            setObjectName(item.jobName)
        }
    }

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return JobSummaryDetailItem.getTitleItems(this, headers)
    }

    override fun createTableAdapter(fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String): BaseTableAdapter<*> {
        return JobDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun getCardAdapter(): JobSummaryDetailCardAdapter {
        return JobSummaryDetailCardAdapter(this)
    }
    override fun onPlayClick(item: JobSummaryDetailItem) {
        if (isPlaybackAllowed()) {
            // The row's span, vehicle, speed unit and type go to playback; the screen's calendars
            // keep its range.
            startActivity(Intent(applicationContext, getSessionHelper().getPlaybackScreen().toActivityClass())
                .putExtra("vehicleNo", getObjectName())
                .putExtra("vehicleId", item.vehicleId)
                .putExtra("speedUnit", item.speedUnit)
                .putExtra("vehicleType", item.vehicleType)
                .putExtra("fromTripDetail", true)
                .putExtra("from", item.startMillis)
                .putExtra("to", item.endMillis))
        } else {
            showPlaybackNotAllowed()
        }
    }

    /**
     * Finishes this activity directly instead of running the inherited back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
