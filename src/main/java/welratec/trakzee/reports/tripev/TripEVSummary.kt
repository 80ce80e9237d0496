/*
 * Shows the Overview tab listing per-vehicle trip summaries. The report is fetched either straight
 * away or only after the filter dialog is applied, and selectedVehicleIds carries the chosen
 * vehicles into every fetch. A row click opens TripEVDetailActivity with the row item and the
 * current date range and position.
 */
package welratec.trakzee.reports.tripev

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TripEVSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class TripEVSummary : BaseReportFragment<TripEVSummaryItem>(), FilterDialog.FilterClickIntegration {

    /**
     * Stays empty until onFilterApplied, so a fetch made when the filter is skipped sends empty
     * vehicle ids.
     */
    private var selectedVehicleIds = ""

    override fun initViews() {
        // When the filter is skipped the report loads at once; otherwise loading waits for the
        // dialog's apply callback.
        if (Utility.shouldSkipReportFilter()) {
            refreshReport()
        } else {
            getFilterDialog()?.show()
        }
        // Overwrites the average and maximum speed cells with the item's raw values; a null item
        // renders as "null".
        getTableAdapter()?.setRowCellsBinder { position, textViews, _ ->
            val avgSpeedIndex = getTableAdapter()?.getColumnIndex("avg_speed") ?: -1
            val maxSpeedIndex = getTableAdapter()?.getColumnIndex("max_speed") ?: -1
            // getColumnIndex yielding -1 means the column is absent, and index 0 is skipped too;
            // for avg_speed at column 3, textViews[3] is replaced.
            if (avgSpeedIndex > 0) {
                textViews[avgSpeedIndex].text =
                    (getTableAdapter()?.getItem(position) as TripEVSummaryItem?)?.avgSpeed.toString()
            }
            if (maxSpeedIndex > 0) {
                textViews[maxSpeedIndex].text =
                    (getTableAdapter()?.getItem(position) as TripEVSummaryItem?)?.maxSpeed.toString()
            }
        }
    }

    override fun getLayoutConfig() = Pair(R.layout.lay_trip_ev_summary, 6)
    override fun getReportId() = "3506"
    override fun getDetailReportId() = "3507"

    override fun onRowClick(item: TripEVSummaryItem) {
        startActivity(
            Intent(activity, TripEVDetailActivity::class.java)
                .putExtra("tripSummaryData", item)
                .putExtra("from", getFromCalendar().getTime().time)
                .putExtra("to", getToCalendar().getTime().time)
                .putExtra("datePosition", getDatePosition())
        )
        // Clears the host activity's search text when leaving for the detail screen.
        getReportActivity().setSearchText("")
    }

    override fun getEmptyHeader() = null

    override fun createFilterDialog() = FilterDialog(requireActivity(), this)

    override fun getReportKey() = "trip_ev_summary"
    override fun getTabName() = "Overview"
    override fun getSummaryTitle() = requireActivity().getString(R.string.trip_summary)
    override fun getSubtitle() = requireActivity().getString(R.string.TRIP_SUMMARY)
    override fun getFirstColumnLabel() = requireActivity().getString(R.string.master_object)

    @Suppress("UNCHECKED_CAST")
    override fun createTitleItems(headers: List<*>) =
        TripEVSummaryItem.getTitleItems(requireActivity(), headers as List<welratec.trakzee.models.HeaderDetails>)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String,
    ) = BaseTableAdapter<TripEVSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun refreshReport() {
        super.refreshReport()
        getReportViewModel().fetchTripEVSummary(getFromCalendar(), getToCalendar(), selectedVehicleIds, "3506")
    }

    /**
     * companyIds and branchIds are ignored; only the vehicle ids are kept for later fetches.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        selectedVehicleIds = vehicleIds
        // Rebuilds the options menu so it reflects the new filter.
        requireActivity().invalidateOptionsMenu()
        trackClick("Filter")
        refreshReport()
        trackEvent("report_filter", getReportKey())
    }
}
