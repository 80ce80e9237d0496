/*
 * Shows a temperature chart report for one vehicle as a chart plus a table, built on
 * BaseReportFragment. onApplyFilter stores the vehicle and the min and max limits from the filter
 * dialog, and loadReportData then sends them with the base date range to the view model. A
 * TemperatureGraphModel result goes whole to the TemperatureReportChart, while the table gets the
 * temperature rows of one port. Picking a port on the chart resets the table's title items,
 * removing the "ac" column for Port1.
 */
package welratec.trakzee.reports.chart.temperature

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.models.TemperatureGraphModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.FilterDialogTemperatureChart
import welratec.trakzee.widget.reportchart.TemperatureReportChart

class TemperatureChart : BaseReportFragment<TemperatureGraphModel.TemperatureData>(),
    FilterDialogTemperatureChart.FilterClickIntegration {

    override fun getReportTypeId(): String = "3157"

    override fun getReportId(): String = "3157"

    override fun getDateColumnTitle(): String = requireActivity().getString(R.string.date)

    override fun getReportTitle(): String = requireActivity().getString(R.string.temperature)

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.temperature)

    override fun getOverviewTabTitle(): String = "Overview"

    override fun getScreenName(): String = "temperature_chart"

    override fun getFooterData(): Nothing? = null

    private var vehicleId: String = "0"
    /**
     * The limits stay strings and are passed to the view model as they are. Only vehicleId is
     * converted with toInt(), so it must hold an integer.
     */
    private var minLimit: String = "0"
    private var maxLimit: String = "0"

    override fun onItemClick(item: TemperatureGraphModel.TemperatureData) {}

    override fun createReportChart(): BaseReportChart {
        return TemperatureReportChart(requireActivity(), null)
    }

    override fun createFilterDialog(): FilterDialogTemperatureChart {
        return FilterDialogTemperatureChart(requireActivity(), this)
    }

    override fun onApplyFilter(
        companyIds: String,
        branchIds: String,
        vehicleId: String,
        dataIntervalId: String,
        minLimit: String,
        maxLimit: String
    ) {
        // These fields are written before loadReportData, which reads them to build the request.
        this.vehicleId = vehicleId
        this.minLimit = minLimit
        this.maxLimit = maxLimit
        requireActivity().invalidateOptionsMenu()
        setRequestSource("Filter")
        loadReportData()
        logEvent("report_filter", getScreenName())
    }

    override fun loadReportData() {
        super.loadReportData()
        // Runs after super.loadReportData(), using the latest filter values and the base class's
        // from and to dates.
        getReportViewModel().getTemperatureChartReport(vehicleId.toInt(), minLimit, maxLimit, getFromDate(), getToDate(), getRequestListener())
    }

    override fun initViews() {
        getFilterDialog()?.show()

        // The port listener is attached only when the chart is a TemperatureReportChart. For any
        // other chart, port picks do nothing here.
        val chart = getReportChart()
        if (chart is TemperatureReportChart) {
            // titleItems is rebuilt from getHeaders() on every port selection, and the rows'
            // cells follow it, so a removal drops a column from the titles and the cells alike.
            chart.setOnPortSelection { port ->
                val titleItems = TemperatureGraphModel.TemperatureData.getTitleItems(requireActivity(), getHeaders())

                // Convert the titleItems list to a list of keys
                val titleItemsName = titleItems.map { (it as TitleItem).key }

                // Drop the "ac" entry for Port1
                if (port.portName == "Port1" && titleItemsName.contains("ac")) {
                    // titleItemsName is mapped in the same order as titleItems, so the index
                    // matches. For example, keys date, ac, t1 give index 1, and removing it leaves
                    // date, t1. Only the first "ac" is removed.
                    titleItems.removeAt(titleItemsName.indexOf("ac"))
                }
                // If there is no table adapter yet, the ?. call skips the update and the new
                // titles are not applied.
                tableAdapter?.titleItems = titleItems
            }
        }
    }


    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return TemperatureGraphModel.TemperatureData.getTitleItems(requireActivity(), headers)
    }

    override fun parseReportData(data: Any): ArrayList<*> {
        // Starts empty, so a model with no ports returns an empty list. With ports, the list is
        // replaced on each pass, so two ports return the second port's rows.
        var modifiedList = ArrayList<TemperatureGraphModel.TemperatureData>()
        if (data is TemperatureGraphModel) {
            getReportChart().let {
                if (it is TemperatureReportChart) {
                    it.setData(data)
                }
            }
            // The data of the last port is shown in the table
            for (it in data.portDetail) {
                modifiedList = it.temperatureData
            }
            return modifiedList
        }
        return super.parseReportData(data)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<TemperatureGraphModel.TemperatureData>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

}
