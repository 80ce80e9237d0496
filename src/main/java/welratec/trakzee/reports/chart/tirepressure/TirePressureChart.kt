/*
 * Shows the tire-pressure overview for one vehicle picked in the filter dialog, and opens a
 * per-tire detail screen when a wheel is clicked. initViews shows the dialog. onFilterApplied then
 * stores the chosen vehicle id and calls loadReport, which asks the view model for TPMS data over
 * the base fragment's date range. bindWheelData copies each vehicle's id and number onto its
 * wheels, so onWheelClick can build the detail intent from the wheel alone. The wheel's graph data
 * reaches the detail activity through the shared Constants.tireGraphData field, not the intent.
 */
package welratec.trakzee.reports.chart.tirepressure

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TpmsObjectAdapter
import welratec.trakzee.extra.Constants
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class TirePressureChart : BaseReportFragment<TPMSItem>(), FilterDialog.FilterClickIntegration,  TpmsObjectAdapter.RecyclerViewClickListener {
    /**
     * Holds the id from the last applied filter. loadReport calls toInt() on it, so it must be a
     * single integer string; the default "0" is sent if a load runs before any filter is applied.
     */
    private var vehicleIds: String = "0"

    override fun loadReport() {
        super.loadReport()
        getViewModel().getTpmsData(vehicleIds.toInt(), getFromCalendar(), getToCalendar(), getReportOptions())
    }

    override fun createFilterDialog(): FilterDialog = FilterDialog(requireActivity(), this, showVehicle = true, selectionType = 1)

    override fun initViews() {
        // initViews requests no data itself; the dialog's apply callback, onFilterApplied,
        // triggers loadReport.
        setSelectedPosition(0)
        getFilterDialog()?.show()
    }

    override fun getReportTitle(): String = requireActivity().getString(R.string.tire_pressure)

    override fun getReportKey(): String = "tire_pressure_chart"

    override fun getReportCode(): String = "3513"

    override fun getViewType(): String = "Overview"

    override fun getMasterLabel(): String = requireActivity().getString(R.string.master_object)

    override fun getReportId(): String = "3513"

    override fun createAdapter(): TpmsObjectAdapter = TpmsObjectAdapter(requireActivity(), this)

    override fun getChartTitle(): String = requireActivity().getString(R.string.tire_pressure)

    override fun getLayoutConfig() : Pair<Int,Int> {
        return Pair(R.layout.layout_tire_pressure_chart,3)
    }

    override fun getChartType(): Int = 1

    override fun bindWheelData(data: Any): ArrayList<*>? {
        // Each wheel keeps its vehicle's id and number so a wheel click can open its details
        (data as? ArrayList<TPMSItem>)?.let { list ->
            list.forEach { objectData ->
                objectData.tpmsWheels.forEach { tpms ->
                    tpms.wheels.forEach {
                        it.vehicleid = objectData.vid
                        it.objectNo = objectData.vehicleNumber
                    }
                }
            }
            // The same list is returned, changed in place. The as? check only tests that data is
            // an ArrayList, not its element type; anything else falls back to the base handling.
            return list
        }
        return super.bindWheelData(data)
    }

    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        trackScreen("Filter")
        loadReport()
        logEvent("report_filter", getReportKey())
    }

    override fun onWheelClick(position: Int, wheelData: TPMSItem.Wheels) {
        // This must be set before startActivity, because TirePressureDetailActivity reads it in
        // initData and shows no chart while it is null.
        Constants.tireGraphData = wheelData.graphData
        startActivity(Intent(requireActivity(), TirePressureDetailActivity::class.java).apply {
            putExtra("vehicle_id", wheelData.vehicleid)
            putExtra("vehicle_number", wheelData.objectNo)
            putExtra("tire_id", wheelData.wheelTireId)
            putExtra("from", getFromCalendar().time.time)
            putExtra("to", getToCalendar().time.time)
            putExtra("datePosition", getDatePosition())
        })
        getAppPreferences().setReportFilterData("")
    }

    override fun onItemClick(item: TPMSItem) {
    }

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        // This overview has no table, so it supplies no title items and no table adapter.
        return ArrayList<Any>()
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): Nothing? {
        return null
    }
}
