/*
 * Models the trip detail report. Each TripListItem is one date with its list of TripData, and each
 * TripData is one table row. Title and row building both go through TripData's companion columns,
 * so they stay in step. Most fields are private and reachable only through the getters and setters
 * shown, which lets the trip number and date be rewritten after parsing while times, places and
 * coordinates stay plain properties.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One day of a vehicle's trips in the trip detail (read through getters and setters). */
class TripListItem {
    /**
     * Stays an empty string when the JSON has no date key, because Gson builds the object with its
     * no-argument constructor and keeps the initializer.
     */
    @SerializedName("date") private var date = ""
    /**
     * getTripData hands out this same list, so a caller that adds to or clears the returned list
     * changes this item.
     */
    @SerializedName("trip_data") private var tripData = ArrayList<TripData>()

    fun getDate() = date
    fun getTripData() = tripData

    /** One trip: numbered across the days once the rows arrive. */
    class TripData : ITableData, Serializable {
        /**
         * setTripNo overwrites this, which lets rows be renumbered across several days; until then
         * it holds the trip_no value, or 0.
         */
        @SerializedName("trip_no") private var tripNo = 0
        @SerializedName("trip_date") private var tripDate = ""
        @SerializedName("start_millis") private var startMillis = 0L
        @SerializedName("end_millis") private var endMillis = 0L
        @SerializedName("start_time") var startTime = ""
        @SerializedName("start_location") var startLocation = ""
        @SerializedName("end_time") var endTime = ""
        @SerializedName("end_location") var endLocation = ""
        @SerializedName("start_lat") var startLat = 0.0
        @SerializedName("start_lng") var startLng = 0.0
        @SerializedName("end_lat") var endLat = 0.0
        @SerializedName("end_lng") var endLng = 0.0
        @SerializedName("distance") private var distance = ""

        fun getTripNo() = tripNo
        fun setTripNo(no: Int) { tripNo = no }
        fun setTripDate(date: String) { tripDate = date }
        fun getStartMillis() = startMillis
        fun getEndMillis() = endMillis

        override fun getTableRowData() = columns.cells(this)

        companion object {
            val columns = ReportColumns(
                Column("trip_no", R.string.master_no, FieldDataType.INT),
                Column("trip_date", R.string.master_date),
                Column("start_time", R.string.start_time),
                Column("start_location", R.string.start_location, width = 200),
                Column("end_time", R.string.end_time),
                Column("end_location", R.string.end_location, width = 200),
                Column("distance", R.string.distance, FieldDataType.DOUBLE)
            )

            fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
        }
    }
}
