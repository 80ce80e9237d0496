/*
 * Lists per-vehicle fuel economy summary rows, as three-column cards or a table, for the selected
 * date range and a vehicle id chosen in the filter dialog. During setup it loads immediately when
 * Utility reports a default vehicle, and otherwise opens the filter. Applying the filter stores
 * the vehicle id and reloads. Picking a report type requests that range type with the same vehicle
 * id. Tapping a row opens FuelEconomyDetailActivity with the row and the current range, under the
 * extra keys that activity reads.
 */
package welratec.trakzee.reports.fueleconomy

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FuelEconomySummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class FuelEconomySummary : BaseReportFragment<FuelEconomySummaryItem>(),
    FilterDialog.FilterClickIntegration {

    override fun isExtraFeatureEnabled() = false

    /**
     * Stays "0" until a filter is applied, so a first load that uses the default vehicle sends
     * "0".
     */
    private var vehicleIds: String = "0"

    override fun refreshData() {
        super.refreshData()
        getReportViewModel().getFuelEconomySummary(
            getFromCalendar(), getToCalendar(), vehicleIds, getReportFilterParams()
        )
    }

    override fun getLayoutAndSpan(): Pair<Int, Int> = R.layout.layout_fuel_economy_summary to 3

    override fun getReportId(): String {
        return "3036"
    }

    override fun createCardAdapter() = FuelEconomySummaryCardAdapter()

    /**
     * filterIsInstance drops any header entries that are not Header objects before the title items
     * are built.
     */
    override fun createTitleItems(headers: List<*>): ArrayList<TitleItem> {
        return FuelEconomySummaryItem.getTitleItems(
            requireActivity(),
            headers.filterIsInstance<Header>()
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<FuelEconomySummaryItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(
            requireActivity(),
            this
        )
    }

    override fun onItemClick(item: FuelEconomySummaryItem?) {
        // The extra keys must match those read in FuelEconomyDetailActivity.readIntentExtras. A
        // null item is still sent, and that screen then sets nothing from it.
        startActivity(
            Intent(getActivity(), FuelEconomyDetailActivity::class.java)
                .putExtra("fuelTripSummaryData", item)
                .putExtra("from", getFromCalendar().time.time)
                .putExtra("to", getToCalendar().time.time)
                .putExtra("datePosition", getDatePosition())

        )
        // The stored filter text is cleared each time a detail screen is opened.
        getPreferenceHelper().setFilterText("")
    }

    override fun initViews() {
        if (Utility.isDefaultVehicleSelected()) {
            refreshData()
        } else {
            getFilterDialog()?.show()
        }

        // The report-type request goes through requestReportByType rather than refreshData, and
        // onReportTypeRequested runs only after the request has been made.
        setOnReportTypeSelected { range ->
            getReportViewModel().requestReportByType(
                getFromCalendar(), getToCalendar(), range, getReportId(),
                RequestParamFilter(vehicleIds = vehicleIds)
            )
            onReportTypeRequested()
        }
    }

    override fun onFilterApplied(companyId: String, branchId: String, vehicleId: String) {
        // Only the vehicle id is kept here; the company and branch ids are ignored on this screen.
        vehicleIds = vehicleId
        requireActivity().invalidateOptionsMenu()

        setRefreshSource("Filter")
        refreshData()

        logAnalyticsEvent("report_filter", getReportName())
    }

    override fun getCategoryName(): String = "Overview"

    override fun getTitle(): String = requireActivity().getString(R.string.fuel_economy_summary)

    override fun getSubtitle(): String = requireActivity().getString(R.string.FUEL_ECONOMY_SUMMARY)

    override fun getReportName(): String {
        return "fuel_economy_summary"
    }

    override fun getMasterLabel(): String = requireActivity().getString(R.string.master_object)

    override fun getSubReportId(): String = "3037"


}
