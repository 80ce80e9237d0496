/*
 * Shows the overview table of the digital port fuel report and opens the detail screen for a
 * tapped row. refreshReport loads the report for the date range, the vehicle ids chosen in the
 * filter dialog and the branch ids, and applying the filter reloads it. initViews starts the first
 * load, sets the type selection callback and installs a cell binder that fills the per-engine
 * columns.
 */
package welratec.trakzee.reports.digitalportfuel

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DigitalPortFuelSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class DigitalPortFuelSummary : BaseReportFragment<DigitalPortFuelSummaryItem>(),
    FilterDialog.FilterClickIntegration {
    /**
     * These vehicle ids are sent with every request. The value stays "0" until onFilterApplied
     * replaces it.
     */
    private var vehicleIds: String = "0"

    override fun refreshReport() {
        super.refreshReport()
        presenter.getReport(
            fromCalendar,
            toCalendar,
            vehicleIds,
            branchIds
        )
    }

    override fun getReportId() = "3412"

    override fun getDetailHeader(): Void? = null

    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    /**
     * from and to are epoch milliseconds. The detail activity reads them, datePosition and the
     * item under these same keys, so renaming a key on one side breaks the other.
     */
    override fun onItemClick(data: DigitalPortFuelSummaryItem?) {
        startActivity(
            Intent(activity, DigitalPortFuelDetailActivity::class.java)
                .putExtra("digitalPortFuelSummaryData", data)
                .putExtra("from", fromCalendar.time.time)
                .putExtra("to", toCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
        navigator.showDetail("")
    }

    override fun initViews() {
        // Without a network the report is not requested and the filter dialog is shown instead.
        // Applying the filter later calls refreshReport.
        if (Utility.isNetworkAvailable()) {
            refreshReport()
        } else {
            filterDialog?.show()
        }

        // A type choice requests data for that type with only the vehicle id filter, and
        // hideProgress runs as soon as that call returns.
        onTypeSelected = { type ->
            presenter.fetchReportData(
                fromCalendar,
                toCalendar,
                type,
                getReportId(),
                RequestParamFilter(vehicleIds = vehicleIds)
            )
            hideProgress()
        }
        // Fill the engine specific columns of each row from the row's item
        tableAdapter?.setCellBinder { position, textViews, _ ->
            val onCountIndex1 = tableAdapter?.getColumnIndex("no_of_times_on_engine1") ?: -1
            val quantityIndex1 = tableAdapter?.getColumnIndex("fuel_consumption_engine1") ?: -1
            val durationIndex1 = tableAdapter?.getColumnIndex("duration_cost_engine1") ?: -1
            val onCountIndex2 = tableAdapter?.getColumnIndex("no_of_times_on_engine2") ?: -1
            val quantityIndex2 = tableAdapter?.getColumnIndex("fuel_consumption_engine2") ?: -1
            val durationIndex2 = tableAdapter?.getColumnIndex("duration_cost_engine2") ?: -1
            // Column indices are looked up by key each time a row binds, so the columns may be in
            // any order. A key the adapter lacks, or a null adapter, gives -1. Only indices above
            // 0 are written, so the first column keeps whatever the adapter set.
            if (onCountIndex1 > 0) {
                // Count and consumption values are turned to text with toString, while the
                // duration fields are already strings and are set as they are.
                textViews[onCountIndex1].text = (tableAdapter?.getItem(position) as? DigitalPortFuelSummaryItem)?.onCountEngine1.toString()
            }
            if (quantityIndex1 > 0) {
                textViews[quantityIndex1].text = (tableAdapter?.getItem(position) as? DigitalPortFuelSummaryItem)?.consumptionEngine1.toString()
            }
            if (durationIndex1 > 0) {
                textViews[durationIndex1].text = (tableAdapter?.getItem(position) as? DigitalPortFuelSummaryItem)?.durationEngine1
            }
            if (onCountIndex2 > 0) {
                textViews[onCountIndex2].text = (tableAdapter?.getItem(position) as? DigitalPortFuelSummaryItem)?.onCountEngine2.toString()
            }
            if (quantityIndex2 > 0) {
                textViews[quantityIndex2].text = (tableAdapter?.getItem(position) as? DigitalPortFuelSummaryItem)?.consumptionEngine2.toString()
            }
            if (durationIndex2 > 0) {
                textViews[durationIndex2].text = (tableAdapter?.getItem(position) as? DigitalPortFuelSummaryItem)?.durationEngine2
            }
        }
    }

    /**
     * vehicleIds is stored before refreshReport so that the reload uses the new choice. The filter
     * is recorded both as a logged event and as report_filter analytics with this report's name.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        logEvent("Filter")
        refreshReport()
        sendAnalytics("report_filter", getReportName())
    }

    override fun getTabTitle() = "Overview"

    override fun getTitle(): String {
        return requireActivity().getString(R.string.digital_port_fuel_summary)
    }

    override fun getSubtitle() = requireActivity().getString(R.string.digital_port_fuel_summary)

    override fun buildTitleItems(headers: List<*>) =
        DigitalPortFuelSummaryItem.getTitleItems(requireActivity(), headers)

    override fun getReportName() = "digital_port_fuel_summary"

    override fun getEventLabel() = requireActivity().getString(R.string.master_object)

    override fun getReportTypeId() = "3435"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<DigitalPortFuelSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
}
