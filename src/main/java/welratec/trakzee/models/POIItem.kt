/*
 * Holds one POI both as an editable record and as a report row. Its action field, serialized under
 * the ACTION key, gives each row a fixed menu cell next to the place's name, type and coordinates.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column
import welratec.trakzee.extra.VTSApplication

/** A point of interest (an address) of the user's. */
class POIItem : ITableData, Serializable {
    @SerializedName("poi_id")
    var poiId = 0

    @SerializedName("place_name")
    var placeName = ""

    @SerializedName("poi_type")
    var poiType = ""

    /**
     * lat and lng are nullable text and start as null, unlike the other fields.
     */
    @SerializedName("lat")
    var lat: String? = null

    @SerializedName("lng")
    var lng: String? = null

    @SerializedName("reseller_id")
    var resellerId = 0

    @SerializedName("company_id")
    var companyId = 0

    /**
     * A val that starts as ReportColumns.MENU. The JSON name and the last column's key both come
     * from ACTION.
     */
    @SerializedName(ACTION)
    val action = ReportColumns.MENU

    override fun getTableRowData() = columns.cells(this)

    companion object {
        /** The column whose cells open the row's options. */
        const val ACTION = "action"
        private val columns = ReportColumns(
            Column("place_name", R.string.master_name),
            Column("poi_type", R.string.poi_type),
            Column("lat", R.string.latitude),
            Column("lng", R.string.longitude),
            Column(ACTION, R.string.action)
        )

        // Takes no context; it uses the application-wide VTSApplication.context instead.
        fun getTitleItems(headers: List<*>) = columns.getTitleItems(VTSApplication.context, headers)
    }
}
