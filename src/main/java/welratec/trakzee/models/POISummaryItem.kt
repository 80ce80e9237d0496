/*
 * Holds one vehicle's visits to one POI as a report row. The companion's private columns give both
 * its cells and the titles for the caller's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A vehicle's visits to a POI (poiId, pId): the POI's type and the time visited. */
class POISummaryItem : ITableData, Serializable {
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_number")
    var vehicleNumber = ""

    @SerializedName("poi_id")
    var poiId = 0

    /**
     * pId is text, while poiId and vehicleId are Ints; none of the three has a column.
     */
    @SerializedName("pid")
    var pId = ""

    @SerializedName("place_name")
    var placeName = ""

    @SerializedName("poi_type")
    var poiType = ""

    @SerializedName("visited")
    var visited = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Four of the seven fields have columns, and vehicle_number uses the master_object title.
        private val columns = ReportColumns(
            Column("vehicle_number", R.string.master_object),
            Column("place_name", R.string.poi),
            Column("poi_type", R.string.poi_type),
            Column("visited", R.string.visited)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
