package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** A vehicle's trips and temperatures in the temperature trip summary. */
class TemperatureTripSummaryItem : ReportRow() {
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_type")
    var vehicleType = ""

    @SerializedName("vehicle")
    var vehicle = ""

    @SerializedName("speed_unit")
    var spedUnit: String? = null

    @SerializedName("trips")
    var trips = 0

    @SerializedName("min_temperature")
    var minTemperature = ""

    @SerializedName("max_temperature")
    var maxTemperature = ""

    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = columns(TemperatureTripSummaryItem::class.java, headers, listOf(
            TitleItem(context.getString(R.string.trips), key = "trips"),
            TitleItem(context.getString(R.string.min_temperature), key = "min_temperature"),
            TitleItem(context.getString(R.string.max_temperature), key = "max_temperature")
        ), TitleItem(context.getString(R.string.master_object), key = "vehicle", isFixed = true))
    }
}
