/*
 * Shows the speed vs distance report as a table only, because createCardAdapter returns null.
 * initViews tints the table column text, loads data at once with no vehicle filter, and wires up
 * export. After that, onFilterApplied stores the selected vehicle ids in vehicleIds and reloads.
 * Both loadReportData and the export listener read vehicleIds, so each request reflects the latest
 * applied filter.
 */
package welratec.trakzee.reports.speedvsdistance

import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.models.SpeedVsDistanceItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class SpeedVSDistance : BaseReportFragment<SpeedVsDistanceItem>(), FilterDialog.FilterClickIntegration  {

    /**
     * Used as the analytics label when a filter is applied.
     */
    override fun getReportKey(): String = "speed_vs_distance"

    /**
     * Stays null until onFilterApplied runs. loadReportData sends null, while export sends an
     * empty string.
     */
    private var vehicleIds: String? = null

    override fun initViews() {
        // Takes effect only if the table adapter already exists when initViews runs, and then
        // every bound column gets the header text color.
        getTableAdapter()?.setOnColumnBindListener { _, view, _, _ ->
            view.setTextColor(ContextCompat.getColor(requireActivity(), R.color.report_header_text))
        }
        // Unlike the SMS/email summary, loading here does not wait for the filter dialog or the
        // shouldLoadWithoutFilter check.
        loadReportData()
        // Export the report in the chosen format for the selected vehicles
        setOnExportClickListener {
            // Until a filter is applied, an empty vehicle filter is sent.
            getReportViewModel().exportReport(
                getStartCalendar(),
                getEndCalendar(),
                it,
                getReportId(),
                RequestParamFilter(vehicleIds = vehicleIds.orEmpty())
            )
            showLoading()
        }
    }


    override fun getCardLayoutConfig(): Pair<Int, Int> =Pair(R.layout.item_speed_vs_distance,3)

    override fun getReportId(): String? = "1259"

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return SpeedVsDistanceItem.getTitleItems(
            requireActivity(),
            headers
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        // Uses the plain generic adapter, and the cast on the title list is unchecked.
        return BaseTableAdapter<SpeedVsDistanceItem>(fixTableLayout, titleItems as ArrayList<SpeedVsDistanceItem>, bottomTextItems, cornerText)
    }
    override fun getDetailReportId(): String? = ""

    override fun getCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getReportTitle(): String = requireActivity().getString(R.string.SPEED_VS_DISTANCE)

    override fun getReportSubtitle(): String = requireActivity().getString(R.string.SPEED_VS_DISTANCE)

    override fun getReportType(): String ="Overview"

    override fun loadReportData() {
        super.loadReportData()
        getReportViewModel().loadSpeedVsDistance(getStartCalendar(), getEndCalendar(), vehicleIds, getRequestParamFilter())
    }

    /**
     * Card taps have no action.
     */
    override fun onCardItemClick(item: SpeedVsDistanceItem) {}

    override fun createCardAdapter(): Nothing? = null

    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialog(requireActivity(), this)

    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        // Company and branch ids are dropped, so only vehicle ids affect later loads and exports.
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        updateFilterLabel("Filter")
        loadReportData()
        // Logs with getReportKey, whereas the SMS/email summary logs with getScreenName.
        logEvent("report_filter",getReportKey())
    }

}
