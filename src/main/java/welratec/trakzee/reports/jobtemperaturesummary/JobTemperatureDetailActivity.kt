/*
 * Shows the per-checkpoint temperature detail rows for one job picked on the summary screen,
 * filling in the hooks of the shared report detail base class. readSummaryExtras takes the summary
 * item passed under "jobTemperatureSummaryData" and stores its pid and job name. loadData then
 * asks the detail view model for rows by that pid, and the job name also serves as the screen's
 * vehicle number. The table and card adapters both report icon taps back to this activity, which
 * opens the map screen for the tapped row.
 */
package welratec.trakzee.reports.jobtemperaturesummary

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.JobTemperatureDetailCardAdapter
import welratec.trakzee.masteradapter.JobTemperatureDetailAdapter
import welratec.trakzee.models.JobTemperatureDetailItem
import welratec.trakzee.models.JobTemperatureSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class JobTemperatureDetailActivity : BaseReportDetailActivity<JobTemperatureDetailItem>(),
    JobTemperatureDetailAdapter.OnIconClickListener {
    override fun getTabName(): String {
        return "Detail"
    }

    override fun getHeaderTitle(): String {
        return getString(R.string.check_point_status_temperature)
    }

    override fun getExportTitle(): String {
        return getString(R.string.check_point_status_temperature)
    }

    /**
     * Returns the same parent and report id pair as the JobTemperatureSummary fragment.
     */
    override fun getParentReportId(): String {
        return "3698"
    }

    override fun getReportId(): String {
        return "3699"    }

    override fun getFirstColumnTitle(): String {
        return getString(R.string.check_point)
    }

    override fun getVehicleNo(): String {
        return getDetailName()
    }

    override fun loadData() {
        // Uses the pid stored by readSummaryExtras, so the request depends on that extra having
        // been read.
        getDetailViewModel().getJobTemperatureDetail(getPid())
    }

    override fun getReportName(): String {
        return "job_temperature_detail"
    }

    override fun createCardAdapter(): JobTemperatureDetailCardAdapter {
        return JobTemperatureDetailCardAdapter(this)
    }

    /**
     * Row taps do nothing here; the map icon is handled by onMapClick.
     */
    override fun onDetailItemClick(item: JobTemperatureDetailItem?) {
    }

    override fun onMapClick(item: JobTemperatureDetailItem) {
        // The map screen needs a connection, so without one only a message is shown. The row and
        // the job name travel under the keys that JobTemperatureMapActivity reads back.
        if (isInternetAvailable()) {
            startActivity(
                Intent(this, JobTemperatureMapActivity::class.java)
                    .putExtra("jobTemperatureDetailData", item).
                    putExtra("vehicleNo", getDetailName())
            )
        } else {
            showNoInternetMessage()
        }
    }

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return JobTemperatureDetailItem.getTitleItems(this, headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return JobTemperatureDetailAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun readSummaryExtras() {
        // A missing extra skips both setters, and an extra of another type makes the cast throw
        // ClassCastException.
        intent.getSerializableExtra("jobTemperatureSummaryData")?.let {
            val item = it as JobTemperatureSummaryItem
            setPid(item.pid)
            setDetailName(item.jobName)
        }
    }
}
