package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication

/** A point of interest (an address) of the user's. */
class POIItem : ITableData, Serializable {
    @SerializedName("poi_id")
    var poiId = 0

    @SerializedName("place_name")
    var placeName = ""

    @SerializedName("poi_type")
    var poiType = ""

    @SerializedName("lat")
    var lat: String? = null

    @SerializedName("lng")
    var lng: String? = null

    @SerializedName("reseller_id")
    var resellerId = 0

    @SerializedName("company_id")
    var companyId = 0

    override fun getTableRowData() = columns.cells("place_name" to placeName, "poi_type" to poiType,
        "lat" to lat, "lng" to lng, ACTION to ReportColumns.MENU)

    companion object {
        /** The column whose cells open the row's options. */
        const val ACTION = "action"
        private val columns = ReportColumns("place_name" to R.string.master_name, "poi_type" to R.string.poi_type,
            "lat" to R.string.latitude, "lng" to R.string.longitude, ACTION to R.string.action)

        fun getTitleItems(headers: List<*>) = columns.titles(VTSApplication.context, headers)
    }
}
