/*
 * Shows an RPM summary table per vehicle over a date range and opens RPMSummaryDetailActivity for
 * a tapped row. Like the other report fragments, it loads at once or waits for the filter dialog,
 * whose onFilterClick stores vehicle ids that both loadData and export read. A row bind listener
 * rewrites the duration and distance cells from the row's item, finding each column by its key. A
 * tapped item's date range and vehicle reach the detail screen through intent extras.
 */
package welratec.trakzee.reports.rpm

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.RPMSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class RPMSummary : BaseReportFragment<RPMSummaryItem>(), FilterDialog.FilterClickIntegration {

    override fun getReportId() = "1865"

    override fun getObjectTitle(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getExtraParam(): String {
        return "1867"
    }

    override fun createCardAdapter(): Nothing? {
        return null
    }

    override fun onItemClick(item: RPMSummaryItem?) {
        // The extra keys and types must match what RPMSummaryDetailActivity.initViews reads: dates
        // as epoch milliseconds from Calendar.time.time, the vehicle id read back with getIntExtra
        // (a missing or non-Int value gives 0), and the number with an empty-string fallback. A
        // null item puts null extras.
        startActivity(
            Intent(getActivity(), RPMSummaryDetailActivity::class.java)
                .putExtra("from", getFromCalendar().time.time)
                .putExtra("to", getToCalendar().time.time)
                .putExtra("vehicle_number", item?.vehicle)
                .putExtra("vehicle_id", item?.vehicleId)
        )
        getPreferenceHelper().setSearchQuery("")
    }

    override fun initViews() {
        if (Utility.isFilterSkipped()) loadData() else getFilterDialog()?.show()
        // Export filters by vehicleId here, using the same stored ids as loadData, with the chosen
        // export type.
        setOnExportListener { type ->
            getReportViewModel().exportReport(
                getFromCalendar(),
                getToCalendar(),
                type,
                getReportId(),
                RequestParamFilter(
                    vehicleId = vehicleIds
                )
            )
            showLoader()
        }
        // Runs for each bound row, so every column index is looked up again per row; a null
        // adapter turns each lookup into -1.
        getTableAdapter()?.setOnRowBindListener { row, listTextView, listOverlayTextView ->
            val indexGoodSafeDuration =
                getTableAdapter()?.getColumnIndex("good_safe_duration")
                    ?: -1
            val indexOperationalDuration =
                getTableAdapter()?.getColumnIndex("operational_duration")
                    ?: -1
            val indexCriticalDuration =
                getTableAdapter()?.getColumnIndex("critical_duration")
                    ?: -1

            val indexGoodSafeDistance =
                getTableAdapter()?.getColumnIndex("good_safe_distance")
                    ?: -1
            val indexOperationalDistance =
                getTableAdapter()?.getColumnIndex("operational_distance")
                    ?: -1
            val indexCriticalDistance =
                getTableAdapter()?.getColumnIndex("critical_distance")
                    ?: -1
            // Only an index above zero is written, so a -1 lookup is skipped and a column at index
            // 0 is left as bound.
            if (indexGoodSafeDuration > 0) {
                val textView = listTextView[indexGoodSafeDuration]
                textView.text = getTableAdapter()?.getItem(row)?.goodSafeDuration
            }
            if (indexOperationalDuration > 0) {
                val textView = listTextView[indexOperationalDuration]
                textView.text =
                    getTableAdapter()?.getItem(row)?.operationalDuration
            }
            if (indexCriticalDuration > 0) {
                val textView = listTextView[indexCriticalDuration]
                textView.text = getTableAdapter()?.getItem(row)?.criticalDuration
            }
            // Distances go through toString while durations are assigned directly; for example,
            // with good_safe_distance at index 4, listTextView[4] gets that row's goodSafeDistance
            // as text.
            if (indexGoodSafeDistance > 0) {
                val textView = listTextView[indexGoodSafeDistance]
                textView.text =
                    getTableAdapter()?.getItem(row)?.goodSafeDistance.toString()
            }
            if (indexOperationalDistance > 0) {
                val textView = listTextView[indexOperationalDistance]
                textView.text =
                    getTableAdapter()?.getItem(row)?.operationalDistance.toString()
            }
            if (indexCriticalDistance > 0) {
                val textView = listTextView[indexCriticalDistance]
                textView.text =
                    getTableAdapter()?.getItem(row)?.criticalDistance.toString()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        getReportViewModel().loadRpmSummary(getFromCalendar(), getToCalendar(), vehicleIds)
    }

    /**
     * Starts as "0", so a load or export before any filter choice sends "0".
     */
    private var vehicleIds: String = "0"

    override fun onFilterClick(companyIds: String, branchIds: String, vehicleIds: String) {
        // Stored before loadData so the reload and later exports use the new selection.
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        logUserAction("Filter")
        loadData()
        logAnalyticsEvent("report_filter", getReportKey())
    }

    override fun getCategory(): String {
        return "Overview"
    }

    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialog(
            requireActivity(),
            this
        )

    override fun getReportTitle(): String {
        return requireActivity().getString(R.string.rpm_summary)
    }

    override fun getHeaderTitle(): String {
        return requireActivity().getString(R.string.rpm_summary)
    }

    override fun createTitleItems(headers: List<*>): ArrayList<TitleItem> {
        return RPMSummaryItem.getTitleItems(
            requireActivity(),
            headers as List<String>
        )
    }

    override fun getReportKey(): String {
        return "rpm_summary"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<RPMSummaryItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
}
