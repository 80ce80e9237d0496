/*
 * Shows the detail rows of a temperature trip report for one vehicle, built on a shared report
 * detail base class. readIntentExtras takes the chosen summary row, the time range and the trip
 * calculation mode from the launching intent, and copies the vehicle and unit fields into base
 * state. loadData requests the detail rows with those values, so it depends on them being set
 * first. addTripNumbers numbers the returned rows before the table adapter shows them.
 */
package welratec.trakzee.reports.temperaturetrip

import android.os.Build

import androidx.activity.OnBackPressedCallback

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.TemperatureTripSummaryDetailCardAdapter
import welratec.trakzee.models.TemperatureTripDetailItem
import welratec.trakzee.models.TemperatureTripSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TemperatureTripDetailActivity : BaseReportDetailActivity<TemperatureTripDetailItem>() {
    
    private var summaryItem: TemperatureTripSummaryItem? = null
    /**
     * Starts as "0" and stays so if the intent has no "tripCalculationFor" extra; it is passed
     * unchanged to the detail request.
     */
    private var tripCalculationFor = "0"
    
    override fun getLayoutInfo() = Pair(R.layout.item_temperature_trip_detail, 4)
    
    override fun getReportId() = "3479"
    
    override fun getReportType() = "3478"
    
    
    override fun readIntentExtras() {
        intent.apply {
            // From API 33 the typed lookup is used; older versions use the untyped lookup with a
            // safe cast, so an extra of another type gives null rather than an exception.
            summaryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializableExtra("temperatureTripSummaryData", TemperatureTripSummaryItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                (getSerializableExtra("temperatureTripSummaryData") as? TemperatureTripSummaryItem)
            } as? TemperatureTripSummaryItem
            
            tripCalculationFor = getStringExtra("tripCalculationFor") ?: tripCalculationFor
            // If the "from" or "to" extra is missing, that calendar is set to epoch time 0.
            getFromCalendar().timeInMillis = getLongExtra("from", 0L)
            getToCalendar().timeInMillis = getLongExtra("to", 0L)
            
            // Without a summary item, the vehicle, units and date position are not set here.
            summaryItem?.let { item ->
                setVehicleId(item.vehicleId)
                setVehicleType(item.vehicleType)
                setVehicleName(item.vehicle)
                setSpeedUnit(item.spedUnit.toString())
                // Keep the part of the speed unit before the "/" (e.g. "km" of "km/h")
                setDistanceUnit(if (getSpeedUnit().contains("/")) {
                    getSpeedUnit().split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                } else "")
                // Defaults to 1 when the intent lacks "datePosition".
                setDatePosition(getIntExtra("datePosition", 1))
            }
        }
        
        // Set up back press handler - close this activity
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
    
    override fun loadData() {
        // This report id is the same literal that getReportId returns.
        getReportViewModel().loadTemperatureTripDetail(
            "3479",
            getVehicleId().toString(),
            getFromCalendar().timeInMillis,
            getToCalendar().timeInMillis,
            tripCalculationFor
        )
    }
    
    override fun createCardAdapter() = TemperatureTripSummaryDetailCardAdapter(
        this
    )
    
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = BaseTableAdapter<TemperatureTripDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    
    override fun createTitleItems(headers: List<*>) = TemperatureTripDetailItem.getTitleItems(this, headers)
    
    override fun addTripNumbers(data: Any): ArrayList<*> {
        // Data that is not a list of detail items goes to the base implementation.
        val items = data as? ArrayList<TemperatureTripDetailItem> ?: return super.addTripNumbers(data)
        // Changes the items in place, so the first row gets tripNo 1 and the third gets 3; the new
        // list holds the same objects.
        return ArrayList(items.mapIndexed { index, item ->
            item.apply { this.tripNo = index + 1 }
        })
    }
    
    /**
     * Selecting a row does nothing on this screen.
     */
    override fun onItemSelected(item: TemperatureTripDetailItem) {
    }
    
    override fun getTabName() = "Detail"
    override fun getReportTitle() = getString(R.string.TEMPERATURE_TRIP_REPORT_DETAIL)
    override fun getHeaderText() = getReportSubtitle()
    override fun getSubtitle() = getReportSubtitle()
    override fun getCornerText() = getString(R.string.master_no)
    override fun getScreenName() = "temperature_trip_detail"
}
