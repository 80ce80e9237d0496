/*
 * Shows a per-vehicle RPM detail table as an activity, filled from the extras RPMSummary puts in
 * its launch intent. initViews copies the vehicle id, vehicle number and date range from the
 * intent into the base class. loadData then reads them back to ask the view model for the detail
 * rows, so the intent values must be in place before loading.
 */
package welratec.trakzee.reports.rpm

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.RPMDetailSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class RPMSummaryDetailActivity : BaseReportDetailActivity<RPMDetailSummaryItem>() {

    override fun getReportId() = "1865"

    override fun getObjectTitle(): String {
        return getString(R.string.from_working_date)
    }

    override fun getExtraParam(): String {
        return "1867"
    }

    override fun createCardAdapter(): Nothing? {
        return null
    }

    override fun onItemClick(item: RPMDetailSummaryItem?) {
    }

    override fun loadData() {
        super.loadData()
        // The vehicle id goes to the view model as a string, so 42 becomes "42".
        getReportViewModel().loadRpmDetailSummary(
            getFromCalendar(),
            getToCalendar(),
            getVehicleId().toString()
        )
    }

    override fun initViews() {
        // Missing extras fall back to id 0, an empty vehicle number, and 0 milliseconds for both
        // dates.
        setVehicleId(intent.getIntExtra("vehicle_id", 0))
        setVehicleNumber(intent.getStringExtra("vehicle_number") ?: "")
        getFromCalendar().timeInMillis = intent.getLongExtra("from", 0)
        getToCalendar().timeInMillis = intent.getLongExtra("to", 0)
    }

    override fun getCategory(): String {
        return "Detail"
    }

    override fun getReportTitle(): String {
        return getString(R.string.rpm_detail_summary)
    }

    override fun getHeaderTitle(): String {
        // The header and the subtitle both show the vehicle number taken from the intent.
        return getVehicleNumber()
    }

    override fun createTitleItems(headers: List<*>): ArrayList<TitleItem> {
        return RPMDetailSummaryItem.getTitleItems(this, headers as List<String>)
    }

    override fun getSubtitle(): String {
        return getVehicleNumber()
    }

    override fun getReportKey(): String {
        return "rpm_detail_summary"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<RPMDetailSummaryItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
}
