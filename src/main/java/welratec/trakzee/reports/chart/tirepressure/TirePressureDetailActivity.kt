/*
 * Shows the chart and table for one tire, using values passed by TirePressureChart.onWheelClick.
 * initData restores the vehicle id, number, tire id and date range from the intent. It takes the
 * chart model from the shared Constants.tireGraphData field and feeds it to the TireReportChart,
 * and its tireData list to the table adapter. fetchReportData does nothing, so the screen shows
 * only what that field held when it opened.
 */
package welratec.trakzee.reports.chart.tirepressure

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.extra.Constants
import welratec.trakzee.models.TireData
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.widget.reportchart.TireReportChart

class TirePressureDetailActivity : BaseReportDetailActivity<TireData>() {
    private var tireId:String=""
    override fun initData() {
        val vehicleId = intent.getIntExtra("vehicle_id", 0)
        setVehicleId(vehicleId)
        // A missing extra makes getStringExtra return null, and toString() then yields the text
        // "null" rather than an empty string.
        val objectNo = intent.getStringExtra("vehicle_number").toString()
        setVehicleNumber(objectNo)
        tireId=intent.getStringExtra("tire_id").toString()
        // Only the part before the first "/" is shown
        val cornerText = if (getVehicleNumber().contains("/")) {
            // For example, "AB12/North" splits into ["AB12", "North"] and gives "AB12"; a number
            // without "/" leaves the header empty.
            getVehicleNumber().split("/").dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        } else {
            ""
        }
        setHeaderText(cornerText)
        // Missing extras default to 0, which sets the calendars to the epoch.
        getFromCalendar().setTimeInMillis(intent.getLongExtra("from", 0))
        getToCalendar().setTimeInMillis(intent.getLongExtra("to", 0))
        setDatePosition(intent.getIntExtra("datePosition", 1))
        val chartModel= Constants.tireGraphData
        // If the shared field is null, showReportContent is not called and the chart and table
        // stay unset.
        chartModel?.let { chartItemModel ->
            showReportContent()
            (getReportChart() as? TireReportChart)?.setData(
                chartItemModel
            )
            getTableAdapter()?.updateData(
                chartItemModel.tireData
            )
        }
    }

    override fun fetchReportData() {
    }

    override fun getReportTitle(): String = getString(R.string.tire_pressure_details)

    override fun getSubtitle(): String = getHeaderText()

    override fun getCornerText(): String = getHeaderText()

    override fun getReportKey(): String ="tire_pressure_chart_details"

    override fun getReportCode(): String  ="3513"

    override fun getDetailTab(): String ="Detail"

    override fun getMasterLabel(): String =getString(R.string.master_no)

    override fun getReportId(): String = "3510"

    override fun getAdapter(): Nothing? = null

    override fun createChart(): BaseReportChart = TireReportChart(this)

    override fun onItemClick(item: TireData) {
    }

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return TireData.getTitleItems(this, headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<TireData>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
}
