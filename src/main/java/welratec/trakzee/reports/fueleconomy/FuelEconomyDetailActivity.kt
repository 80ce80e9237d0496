/*
 * Shows fuel economy detail rows for one vehicle, as cards or a table, using the vehicle and date
 * range handed over by the summary screen. readIntentExtras unpacks the FuelEconomySummaryItem,
 * along with the from, to and date position extras, into the base activity's state. fetchDetails
 * then requests detail rows for that vehicle and range from the report view model. Tapping a row
 * opens playback for that row's own time span when playback access is granted, and otherwise shows
 * an upgrade message.
 */
package welratec.trakzee.reports.fueleconomy

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FuelEconomyDetailCardAdapter
import welratec.trakzee.extension.getPlaybackActivityClass
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class FuelEconomyDetailActivity :
    BaseReportDetailActivity<FuelEconomyDetailsItem>() {

    /**
     * Back closes this screen directly with finish.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Pairs the detail layout with a span count of 4.
     */
    override fun getLayoutAndSpan() = R.layout.layout_fuel_economy_detail to 4

    /**
     * Card and table adapters both render FuelEconomyDetailsItem rows, and the table's columns
     * come from createTitleItems.
     */
    override fun createCardAdapter(): FuelEconomyDetailCardAdapter = FuelEconomyDetailCardAdapter(this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<FuelEconomyDetailsItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun onItemClick(item: FuelEconomyDetailsItem?) {
        item?.let {
            // Without playback access no activity starts, and the user sees the upgrade-plan
            // string instead.
            if (hasPlaybackAccess()) {
                // The row's range goes to playback; the screen's own calendars keep the report range.
                startActivity(
                    Intent(applicationContext, getPlaybackActivityClass(getPreferenceHelper().selectedMapProvider))
                        .putExtra("vehicleId", getVehicleId())
                        .putExtra("vehicleNo", getVehicleNo())
                        .putExtra("speedUnit", getVehicleSpeedUnit())
                        .putExtra("vehicleType", getVehicleType())
                        .putExtra("fromTripDetail", true)
                        .putExtra("from", it.fromMillis)
                        .putExtra("to", it.toMillis)
                )
            } else {
                showMessage(getString(R.string.playback_upgrade_plan))
            }
        }
    }

    override fun getReportId(): String {
        return "3036"
    }

    override fun getCategoryName(): String = "Detail"

    override fun getReportTitle(): String = getString(R.string.fuel_economy_detail_summary)

    override fun getSubtitle(): String = getVehicleNo()

    override fun createTitleItems(headers: List<*>): ArrayList<TitleItem> {
        return FuelEconomyDetailsItem.getTitleItems(this, headers)
    }

    override fun fetchDetails() {
        // The vehicle id and both calendars used here are the values filled in by
        // readIntentExtras.
        getReportViewModel().getFuelEconomyDetail(getVehicleId(), getFromCalendar(), getToCalendar(), getReportFilterParams())
    }

    override fun getVehicleNumber(): String = getVehicleNo()

    override fun getReportName(): String {
        return "fuel_economy_detail"
    }

    override fun getMasterLabel(): String = getString(R.string.master_date)

    /**
     * Uses the same sub report id, "3037", as the summary screen that opens this one.
     */
    override fun getSubReportId(): String = "3037"

    override fun readIntentExtras() {
        // If the summary extra is absent, nothing is set, and the vehicle and calendars keep
        // whatever values they already had.
        intent.getSerializableExtra("fuelTripSummaryData")?.let {
            val model = it as FuelEconomySummaryItem
            setVehicleId(model.vehicleId)
            setVehicleType(model.vehicleType)

            setVehicleNo(model.vehicleNo)
            setVehicleSpeedUnit(model.spedUnit.toString())

            // Returns the text before the first "/". For example, "km/h" splits into ["km","h"]
            // and gives "km", while a unit with no "/" gives an empty string.
            fun getSpeedUnit(speedUnit: String): String {
                return if (speedUnit.contains("/")) {
                    val splitArr = speedUnit.split("/").dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                    return splitArr[0]
                } else {
                    ""
                }
            }

            // This must run after setVehicleSpeedUnit, because the distance unit is derived from
            // the speed unit stored just above.
            setDistanceUnit(getSpeedUnit(getVehicleSpeedUnit()))

            // A missing "from" or "to" extra defaults to 0 milliseconds. A missing date position
            // defaults to 1.
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0)
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }
    }
}
