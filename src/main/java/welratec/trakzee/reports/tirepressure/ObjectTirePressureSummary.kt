/*
 * Tire pressure overview report for each object, with a filter dialog, export, and drill-down to
 * ObjectTirePressureDetail. On start it either loads at once or opens the filter; applying the
 * filter stores the vehicle ids and data interval and then fetches again. vehicleIds and
 * dataInterval are the shared state read by fetchData, by export and by the row click, so all
 * three use whatever the last filter chose. The fragment itself is the callback target that the
 * filter dialog reports to.
 */
package welratec.trakzee.reports.tirepressure

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.ObjectTirePressureSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ObjectTirePressureSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogObjectTirePressure
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ObjectTirePressureSummary : BaseReportFragment<ObjectTirePressureSummaryItem>(),
    FilterDialogObjectTirePressure.FilterClickIntegration {
    /**
     * These defaults are what a direct load sends before any filter has been applied.
     */
    private var vehicleIds = "0"
    private var status = "Open"
    private var dataInterval = ""
    override fun onItemClick(item: ObjectTirePressureSummaryItem) {
        // Sends the tapped row under objectTirePressureSummary and the current interval under
        // dataInterval, the two extras that ObjectTirePressureDetail.initViews reads.
        startActivity(
            createIntent(ObjectTirePressureDetail::class.java).putExtra(
                "objectTirePressureSummary", item
            ).putExtra("dataInterval", dataInterval)
        )
    }


    override fun getDetailReportId(): String {
        return ""
    }

    override fun getReportId(): String {
        return "2998"
    }

    override fun initViews() {
        // When reports load directly, the first fetch uses the default filter values; otherwise
        // nothing loads until the user applies the dialog.
        if (Utility.shouldLoadReportDirectly()) {
            fetchData()
        } else {
            getFilterDialog()?.show()
        }
        // Export sends the current date range, the chosen type, this report id, and a filter
        // holding the selected columns and the current interval.
        setOnExportClick { type ->
            getViewModel().exportReport(
                getFromCalendar(), getToCalendar(), type, getReportId(), RequestParamFilter(
                    selectedColumns = getSelectedColumns(),
                    dataInterval = dataInterval
                )
            )
            // The export options are hidden as soon as the request is issued, without waiting for
            // a result.
            hideExportOptions()
        }
    }


    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogObjectTirePressure(requireActivity(), this)
    }

    override fun getScreenTitle(): String {
        return requireActivity().getString(R.string.object_tire_pressure)
    }

    override fun getCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return ObjectTirePressureSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun createCardAdapter(): ObjectTirePressureSummaryCardAdapter {
        return ObjectTirePressureSummaryCardAdapter()
    }


    override fun onApplyFilter(
        companyIds: String, branchIds: String, vehicleIds: String, dataIntervalIds: String
    ) {
        // The company and branch ids from the dialog are not stored here, so only the vehicle ids
        // and the interval change what later fetches and exports send.
        this.vehicleIds = vehicleIds
        this.dataInterval = dataIntervalIds
        fetchData()
    }

    override fun getReportTitle(): String {
        return requireActivity().getString(R.string.object_tire_pressure_report)
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun fetchData() {
        // The base fetch runs first, then the view model request is made with the stored filter
        // values.
        super.fetchData()
        getViewModel().getObjectTirePressureSummary(getFromCalendar(), getToCalendar(), vehicleIds, dataInterval)
    }

    override fun getCardLayoutInfo(): Pair<Int, Int> {
        return Pair(R.layout.item_object_tire_pressure_summary, 6)
    }

    override fun getAnalyticsScreenName(): String {
        return "object_tire_pressure_summary"
    }


    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<ObjectTirePressureSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    companion object
}
