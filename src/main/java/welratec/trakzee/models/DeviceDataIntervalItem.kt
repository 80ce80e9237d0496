/*
 * Holds one device's data-interval record that Gson parses, and renders it as a table row. Its
 * titles pair string resources with keys that equal the serialized names.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R

/** How a device sent its data: its object, the last data, and the durations without data. */
class DeviceDataIntervalItem : ITableData {
    @SerializedName("company")
    var company = ""

    @SerializedName("branch")
    var branch = ""

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("object_brand")
    var objectBrand = ""

    @SerializedName("object_model")
    var objectModel = ""

    /**
     * pid is the one field with no title pair below.
     */
    @SerializedName("pid")
    var pid = 0

    @SerializedName("last_data_time")
    var lastDataTime = ""

    /**
     * The problematic durations arrive as a list of strings and are titled under the PROBLEMATIC
     * key.
     */
    @SerializedName("problematic_duration_list")
    var problematicDurationList = arrayListOf<String>()

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // OBJECT and PROBLEMATIC are the public keys of the object column and the
        // problematic-durations column.
        const val OBJECT = "vehicle_no"
        const val PROBLEMATIC = "problematic_duration_list"
        private val columns = ReportColumns()

        // Returns only the company label text, not a title item.
        fun getCompanyTitleLabel(context: Context): String = context.getString(R.string.company)

        fun getTitleItems(context: Context, headers: List<*>) = columns.titles(
            context, headers, R.string.company to "company", R.string.branch to "branch", R.string.master_object to OBJECT,
            R.string.brand to "object_brand", R.string.model to "object_model",
            R.string.last_data_time to "last_data_time", R.string.problematic_durations to PROBLEMATIC
        )
    }
}
