/*
 * Shows the fuel detail rows of one job, picked on JobFuelSummary and passed in under the
 * "jobFuelSummaryData" extra. initViews stores the job's pid and name. The pid drives
 * fetchJobFuelDetail, and the name becomes the card title, the header title and the vehicle number
 * sent to playback. It reports the ids 3307 and 3308, the same pair as JobFuelSummary, and tints
 * first-column text with the job_fuel_detail_text colour. A playback tap opens the session's
 * playback screen for that row's span.
 */
package welratec.trakzee.reports.jobfuel

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.JobFuelSummaryDetailCardAdapter
import welratec.trakzee.extension.toActivityClass
import welratec.trakzee.masteradapter.JobFuelDetailAdapter
import welratec.trakzee.models.JobFuelDetailItem
import welratec.trakzee.models.JobFuelSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class JobFuelDetailActivity : BaseReportDetailActivity<JobFuelDetailItem>(), JobFuelDetailAdapter.OnIconClickListener, JobFuelSummaryDetailCardAdapter.OnPlayClickListener {
    override fun getCardAdapter(): JobFuelSummaryDetailCardAdapter {
        return JobFuelSummaryDetailCardAdapter(this)

    }
    override fun onCardItemClick(item: JobFuelDetailItem) {
    }

    override fun fetchDetailData() {
        // The base fetch runs before the job fuel detail request for the pid that initViews
        // stored.
        super.fetchDetailData()
        getDetailViewModel().fetchJobFuelDetail(getDetailObjectId())
    }

    override fun initViews() {
        val jobFuelSummaryData = intent.getSerializableExtra("jobFuelSummaryData")
        if (jobFuelSummaryData != null) {
            // The `as` cast throws ClassCastException if another Serializable type is under this
            // key. With no extra, the id and name are left unset.
            val item = jobFuelSummaryData as JobFuelSummaryItem
            setDetailObjectId(item.pid)
            setObjectName(item.jobName)
        }

        // Because of the safe call, the colour callback is only attached if the table adapter
        // already exists when initViews runs. Each bound first-column cell then gets the job fuel
        // detail text colour, and the position, icon and cell view are ignored.
        getTableAdapter()?.setOnFirstColumnBind { _: Int, textView: TextView, _: ImageView, _: View ->
            textView.setTextColor(ContextCompat.getColor(this, R.color.job_fuel_detail_text))
        }
    }

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return JobFuelDetailItem.getTitleItems(this, headers)
    }
    override fun getReportTitle(): String = getString(R.string.job_fuel_detail)
    override fun getCardTitle(): String = getObjectName()
    override fun getHeaderTitle(): String = getObjectName()
    override fun getFirstColumnTitle(): String = getString(R.string.status)
    override fun getScreenType(): String = "Detail"
    override fun getDetailReportId(): String = "3308"
    override fun getAnalyticsName(): String = "job_fuel_detail"
    override fun getReportId(): String {
        return "3307"
    }
    override fun getDetailCardLayout(): Pair<Int, Int> {
        return Pair(R.layout.item_job_detail_card, 4)
    }

    /**
     * Finishes this activity directly instead of running the inherited back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun createTableAdapter(fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String): BaseTableAdapter<*> {
        return JobFuelDetailAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    /**
     * Vehicle id, speed unit, type and range come from the row, not the screen; the screen's
     * calendars keep its range.
     */
    override fun onPlaybackClick(item: JobFuelDetailItem) {
        startActivity(
            Intent(this, getSessionHelper().getPlaybackScreen().toActivityClass())
                .putExtra("vehicleNo", getObjectName())
                .putExtra("vehicleId", item.vehicleId)
                .putExtra("speedUnit", item.speedUnit)
                .putExtra("vehicleType", item.vehicleType)
                .putExtra("fromTripDetail", true)
                .putExtra("from", item.startMillis)
                .putExtra("to", item.endMillis))
    }

}
