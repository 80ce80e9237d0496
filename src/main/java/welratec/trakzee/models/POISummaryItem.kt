package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R

/** A vehicle's visits to a POI (poiId, pId): the POI's type and the time visited. */
class POISummaryItem : ITableData, Serializable {
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_number")
    var vehicleNumber = ""

    @SerializedName("poi_id")
    var poiId = 0

    @SerializedName("pid")
    var pId = ""

    @SerializedName("place_name")
    var placeName = ""

    @SerializedName("poi_type")
    var poiType = ""

    @SerializedName("visited")
    var visited = ""

    override fun getTableRowData() = columns.cells("vehicle_number" to vehicleNumber, "place_name" to placeName,
        "poi_type" to poiType, "visited" to visited)

    companion object {
        private val columns = ReportColumns("vehicle_number" to R.string.master_object, "place_name" to R.string.poi,
            "poi_type" to R.string.poi_type, "visited" to R.string.visited)

        fun getTitleItems(context: Context, headers: List<*>) = columns.titles(context, headers)
    }
}
