/*
 * Shows a load chart report for one vehicle as a chart plus a table, built on BaseReportFragment.
 * The filter dialog is opened when views are set up, and it calls back onApplyFilter with the
 * chosen vehicle and data interval. Those values are stored, and loadReportData sends them with
 * the base date range to the view model. When a LoadChartReportItem arrives, parseReportData hands
 * the whole item to the LoadReportChart and returns its loadData list as the table rows.
 */
package welratec.trakzee.reports.chart.loadchart

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.models.LoadChartReportItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.FilterDialogLoadSensorChart
import welratec.trakzee.widget.reportchart.LoadReportChart

class LoadSensorChart: BaseReportFragment<LoadChartReportItem.LoadData>(),
    FilterDialogLoadSensorChart.FilterClickIntegration{

    override fun getReportTypeId(): String = "3547"

    override fun getReportId(): String = "3547"

    override fun getDateColumnTitle(): String = requireActivity().getString(R.string.date)

    override fun getReportTitle(): String = requireActivity().getString(R.string.load_chart_label)

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.load_chart_label)

    override fun getOverviewTabTitle(): String = "Overview"

    override fun getScreenName(): String = "tire_pressure_chart"

    override fun getFooterData(): Nothing? = null

    /**
     * Both values come from the filter as strings and are converted with toInt() only when
     * loading, so each must hold an integer. Both start at "0" until a filter is applied.
     */
    private var vehicleId: String = "0"
    private var dataIntervalId: String = "0"

    override fun onItemClick(item: LoadChartReportItem.LoadData) {}

    override fun createReportChart(): BaseReportChart {
        return LoadReportChart(requireActivity(), null)
    }

    override fun createFilterDialog(): FilterDialogLoadSensorChart {
        return FilterDialogLoadSensorChart(requireActivity(), this)
    }

    override fun onApplyFilter(
        companyIds: String,
        branchIds: String,
        vehicleId: String,
        dataIntervalId: String
    ) {
        // The fields are written before loadReportData runs, because that method reads them to
        // build the request.
        this.vehicleId = vehicleId
        this.dataIntervalId = dataIntervalId
        requireActivity().invalidateOptionsMenu()
        // Set ahead of loadReportData, so the source is already in place when the new request is
        // made.
        setRequestSource("Filter")
        loadReportData()
        logEvent("report_filter", getScreenName())
    }

    override fun loadReportData() {
        super.loadReportData()
        // super.loadReportData() runs first, and then the request goes out with the current filter
        // values and the base class's from and to dates.
        getReportViewModel().getLoadChartReport(vehicleId.toInt(), dataIntervalId.toInt(), getFromDate(), getToDate(), getRequestListener())
    }

    override fun initViews() {
        getFilterDialog()?.show()
    }

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return LoadChartReportItem.LoadData.getTitleItems(requireActivity(), headers)
    }

    override fun parseReportData(data: Any): ArrayList<*> {
        // Any other data type goes to the base class parsing unchanged, and the chart is left as
        // it is.
        if (data is LoadChartReportItem) {
            getReportChart().let {
                if (it is LoadReportChart) {
                    it.setData(data)
                }
            }
            return data.loadData
        }
        return super.parseReportData(data)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<LoadChartReportItem.LoadData>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

}
