/*
 * Shows the trip detail report for one vehicle on top of BaseReportDetailActivity.
 * readIntentExtras stores the vehicle, speed unit, period and calculation mode sent by the
 * launching screen, and requestData passes those stored values to the view model's trip detail
 * fetch. flattenTripData merges the returned per-date groups into one numbered list of trips for
 * the table. openTripMap hands a tapped trip to TripDetailMapActivity, along with the vehicle
 * fields saved earlier.
 */
package welratec.trakzee.reports.tripsummary

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TripSummaryDetailsCardAdapter
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.TripListItem.TripData
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TripDetailActivity : BaseReportDetailActivity<TripData>() {

    /** Trip calculation mode passed on to the trip detail request. */
    private var calculationFor: String = "0"

    override fun createCardAdapter() = TripSummaryDetailsCardAdapter(this)

    override fun getDetailReportId(): String = "1374"

    override fun requestData() {
        getViewModel().fetchTripDetail(getVehicleId(), getFromCalendar(), getToCalendar(), getReportFilter(), calculationFor)
    }

    override fun getLayoutPair(): Pair<Int, Int> = Pair(R.layout.item_trip_detail, 4)

    @Suppress("DEPRECATION")
    override fun readIntentExtras() {
        // With no summary extra this returns at once, so the vehicle fields, the calendars and
        // calculationFor all keep their defaults.
        val summary = intent.getSerializableExtra("tripSummaryData") as TripSummaryItem? ?: return
        // When the extra is absent, the current value ("0" unless changed) is kept.
        calculationFor = intent.getStringExtra("tripCalculationFor") ?: calculationFor
        setVehicleId(summary.getVehicleId())
        setVehicleType(summary.getVehicleType())
        setVehicleNo(summary.getVehicleNo())
        setSpeedUnit(summary.getSpedUnit().toString())
        // The first part of a unit such as "km/h"
        setSpeedUnitFirst(if (getSpeedUnit().contains("/")) getSpeedUnit().split("/").dropLastWhile { it.isEmpty() }.toTypedArray()[0] else "")
        // A missing "from" or "to" extra sets the calendar to epoch time 0.
        getFromCalendar().timeInMillis = intent.getLongExtra("from", 0L)
        getToCalendar().timeInMillis = intent.getLongExtra("to", 0L)
        setDatePosition(intent.getIntExtra("datePosition", 1))
    }

    /**
     * Numbering runs across all dates and starts at 1: two dates holding 2 and 3 trips give trips
     * 1–5. Each trip is stamped with its group's date. The trip objects are changed in place, not
     * copied. Input that is not an ArrayList goes to the base class.
     */
    override fun flattenTripData(data: Any): ArrayList<*>? {
        val dataList = data as? ArrayList<TripListItem>
        if (dataList != null) {
            val title = ArrayList<TripListItem.TripData>()
            var i = 1
            for (item in dataList) {
                for (l in 0 until item.getTripData().size) {
                    item.getTripData()[l].setTripNo(i)
                    item.getTripData()[l].setTripDate(item.getDate())
                    title.add(item.getTripData()[l])
                    i++
                }
            }
            return title as ArrayList<Any>?
        }
        return super.flattenTripData(data)
    }

    override fun getScreenName(): String = "Detail"

    override fun getSummaryTitle(): String = getString(R.string.trip_detail_summary)

    override fun getSubtitle(): String = getVehicleNo()

    override fun createTitleItems(headers: List<*>): ArrayList<Any> = TripData.getTitleItems(this, headers) as ArrayList<Any>

    override fun getDisplayVehicleNo(): String = getVehicleNo()

    override fun getReportKey(): String = "trip_detail"

    override fun getCornerText(): String = getString(R.string.master_no)

    override fun getReportId(): String = "1362"

    override fun createTableAdapter(fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String): BaseTableAdapter<*> {
        return BaseTableAdapter<TripData>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    /**
     * Opens the trip map for the given trip when it has a valid start and end time.
     */
    override fun openTripMap(item: TripData?) {
        // A null item is ignored, and when offline only the connection error is shown.
        if (item == null) return
        if (!isConnected()) {
            showConnectionError()
            return
        }
        val startMs = item.getStartMillis()
        val endMs = item.getEndMillis()
        // A trip without a positive start and end time opens nothing and shows no message.
        if (startMs <= 0L || endMs <= 0L) {
            return
        }
        val mapIntent = Intent(applicationContext, TripDetailMapActivity::class.java)
        mapIntent.putExtra("tripDetailData", item)
        // These vehicle values come from those stored in readIntentExtras.
        mapIntent.putExtra("vehicleId", getVehicleId())
        mapIntent.putExtra("vehicleNo", getVehicleNo())
        mapIntent.putExtra("vehicleType", getVehicleType())
        mapIntent.putExtra("speedUnit", getSpeedUnit())
        mapIntent.putExtra("speedUnitFirst", getSpeedUnitFirst())
        startActivity(mapIntent)
    }

    /**
     * Back closes this screen straight away.
     */
    override fun onBackPressed() { finish() }
}
