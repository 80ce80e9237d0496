/*
 * Shows per-day travel rows, with a chart, for one vehicle chosen in the travel summary. initViews
 * copies the vehicle's id, type, number and speed unit from the summary row, derives the distance
 * unit, and restores the date range and position from the intent. fetchReport then loads detail
 * rows by vehicle id and that range. When the loaded data carries graph data, bindChartData feeds
 * it to the chart and returns its rows for the table. Tapping a row opens the trip screen for that
 * row's whole day, provided the user has trip access.
 */
package welratec.trakzee.reports.travelsummary

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import java.util.Calendar
import java.util.Date
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TravelSummaryDetailsCardAdapter
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.extension.getTripActivityClass
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.widget.reportchart.TravelReportChart

class TravelDetailActivity : BaseReportDetailActivity<TravelDetailItem>() {

    override fun getReportId(): String = REPORT_ID
    override fun getDetailReportId(): String = "1229"
    override fun getCategory(): String = "Detail"
    override fun getReportKey(): String = "travel_detail"

    override fun getReportTitle(): String = getString(R.string.travel_daily_summary)
    override fun getToolbarTitle(): String = getVehicleNumber()
    override fun getVehicleName(): String = getVehicleNumber()

    override fun getFirstColumnTitle(): String = getString(R.string.master_date)

    override fun createCardAdapter() = TravelSummaryDetailsCardAdapter(this)
    override fun createChart(): BaseReportChart = TravelReportChart(this)

    override fun getLayoutPair() = Pair(R.layout.item_travel_detail, 4)

    override fun getHeaderItems(headers: List<*>): ArrayList<*> =
        TravelDetailItem.getTitleItems(this, headers)

    /**
     * A result of any other type, or null, is handled by the base implementation instead.
     */
    override fun bindChartData(data: Any): ArrayList<*> {
        val result = data as? TravelDetailWithGraphItem
        result?.let {
            (getReportChart() as? TravelReportChart)?.setData(it)
            return it.reportData
        }
        return super.bindChartData(data)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<TravelDetailItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun onItemClick(item: TravelDetailItem?) {
        item?.run {
            // Both bounds come from the row's timestamp in the device's default time zone. A row
            // at 14:30 on some day gives 00:00:00.000 through 23:59:59.999 of that same day.
            val from = Calendar.getInstance().apply {
                time = Date(millisecond)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val to = Calendar.getInstance().apply {
                time = Date(millisecond)
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }
            // The launch happens only when both bounds are after the epoch start; without trip
            // access a message is shown instead.
            if (hasTripAccess()) {
                if (from.timeInMillis > 0 && to.timeInMillis > 0) {
                    startActivity(
                        Intent(applicationContext, getTripActivityClass(getUserPreferences().getTripViewType()))
                            .putExtra("vehicleNo", item.vehicleNumber)
                            .putExtra("vehicleId", getVehicleId())
                            .putExtra("speedUnit", getSpeedUnit())
                            .putExtra("vehicleType", getVehicleType())
                            .putExtra("fromTripDetail", true)
                            .putExtra("from", from.timeInMillis)
                            .putExtra("to", to.timeInMillis)
                    )
                }
            } else showNoAccessMessage()
        }
    }

    override fun initViews() {
        @Suppress("DEPRECATION")
        val item = intent.getSerializableExtra("travelSummaryData") as TravelAndStopSummaryItem?
        item?.let {
            setVehicleId(it.vehicleID)
            setVehicleType(it.vehicleType)
            setVehicleNumber(it.vehicleNumber)
            // For a speed unit of "km/h" the split below gives ["km", "h"] and the distance unit
            // becomes "km"; a unit without "/" sets no distance unit.
            setSpeedUnit(it.speedUnit)
            // The distance unit is the part of the speed unit before "/"
            setDistanceUnit(
                if (getSpeedUnit().contains("/"))
                    getSpeedUnit().split("/".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()[0]
                else ""
            )
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0L)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0L)
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }
    }

    override fun fetchReport() {
        // Unlike the trailer detail, this load goes by vehicle id and also passes the base class's
        // detail filter.
        getDetailViewModel().loadTravelDetail(getVehicleId(), getFromCalendar(), getToCalendar(), getDetailFilter())
    }

    companion object {
        private const val REPORT_ID = "1228"
    }
}
