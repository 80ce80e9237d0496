/*
 * Shows EV parameter values per vehicle, where the table columns depend on which parameters the
 * user selects. initViews always opens the parameter filter dialog, so nothing loads until a
 * filter is applied. onParameterFilterApply stores the vehicle ids, the comma-joined parameter
 * ids, the interval ids and the selected items, reloads, and rebuilds the column titles from the
 * visible headers plus those parameters. initHeaders reads the same parameters field, so the field
 * must be set before titles are built. getReportData passes the calendars themselves to the view
 * model, not formatted strings.
 */
package welratec.trakzee.reports.evparameter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.EVParameterSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogEVParameter

class EVParameterSummary : BaseReportFragment<EVParameterSummaryItem>(),
    FilterDialogEVParameter.FilterClickIntegration {
    private var vehicleIds = ""
    private var parameterIds = ""
    private var dataIntervalIds = ""

    /**
     * Starts empty, so titles built by initHeaders before the first filter get no selected
     * parameters.
     */
    private var parameters = arrayListOf<DefaultItem>()
    override fun getReportApiServiceID(): String {
        return ""
    }

    override fun getSubscriptionApiServiceID(): String {
        return "3463"
    }

    override fun getFileName(): String {
        return "ev_parameter_summary"
    }

    override fun setHeaderTitle(): String {
        return "Overview"
    }

    override fun getReportTitle(): String {
        return requireActivity().getString(R.string.ev_parameter_status)
    }

    override fun pdfFilterInfo(): String {
        return requireActivity().getString(R.string.ev_parameter_status)
    }

    override fun getSubTitle(): String {
        return requireActivity().getString(R.string.master_date_time)
    }

    override fun groupICON(): Nothing? {
        return null
    }

    /**
     * No drill-down exists for this report.
     */
    override fun onInfoClick(item: EVParameterSummaryItem) {

    }

    override fun initReportAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<EVParameterSummaryItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun initHeaders(headers: List<*>): ArrayList<*> {
        return EVParameterSummaryItem.getTitleItems(
            requireActivity(),
            headers,
            parameters
        )
    }

    override fun initViews() {
        // The dialog opens on every initViews, so the report always waits for a filter.
        filterDialog?.show()
        // With a null adapter the safe call attaches no listener; otherwise a sort change resets
        // the tapped header's text to report_header_text.
        tableAdapter?.setOnSortChangeListener { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.report_header_text))
        }
    }

    override fun initPositiveFilterButton(): FilterDialogEVParameter {
        return FilterDialogEVParameter(
            requireActivity(),
            this@EVParameterSummary
        )
    }


    override fun onParameterFilterApply(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        parameters: java.util.ArrayList<DefaultItem>,
        dataIntervalIds: String
    ) {
        this.vehicleIds = vehicleIds
        // Selected items with ids 4 and 9 give "4,9"; an empty selection gives "".
        parameterIds = TextUtils.join(",", parameters.map { it.id })
        this.dataIntervalIds = dataIntervalIds
        // Assigned before the title rebuild below, which passes the same list.
        this.parameters = parameters

        requireActivity().invalidateOptionsMenu()
        getReportData()
        // Rebuild the column titles for the newly selected parameters
        tableAdapter?.let { adapter ->
            val filteredHeader = getHeaderList().filter { it.showable }
            adapter.updateTitleModel(
                EVParameterSummaryItem.getTitleItems(
                    requireActivity(),
                    filteredHeader,
                    parameters
                )
            )
        }

        sendFilterEvent("report_filter", getFileName())
    }

    override fun getReportData() {
        super.getReportData()
        // The calendars go through unformatted, together with the three id strings from the last
        // filter.
        reportViewModel.getEvParameterSummary(
            startDateTimeCalendar, endDateTimeCalendar, vehicleIds,
            parameterIds, dataIntervalIds
        )
    }

    override fun getLayoutWidth(): Pair<Int, Int> {
        // Pairs the item_report_cell layout with 6 for the base class's table setup.
        return Pair(R.layout.item_report_cell, 6)
    }

}
