/*
 * Turns one job's fuel into a table row of job name, vehicle and fuel used, and carries the job's
 * documents alongside. getTitleItems fixes the job name title, passes the other two with the
 * user's headers to chooseTitles and stores the result in the companion's titles, which
 * getTableRowData hands to cellsOf. Rows read whatever list was stored last.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/** One job's fuel: its vehicle, the fuel used, and the job's documents. */
class JobFuelSummaryItem : ITableData, Serializable {
    @SerializedName("pid")
    var pid = ""

    @SerializedName("job_name")
    var jobName = ""

    @SerializedName("vehicle")
    var vehicle = ""

    @SerializedName("fuel_used")
    var fuelUsed = 0.0

    @SerializedName("document_list")
    var documentList = ArrayList<Document>()

    /**
     * Serializable because the outer class is, and Java serialization needs every object held in
     * documentList to be serializable too.
     */
    class Document : Serializable {
        @SerializedName("file_name")
        var fileName = ""

        @SerializedName("file_url")
        var fileUrl = ""
    }

    /**
     * pid and documentList get no cell.
     */
    override fun getTableRowData() = cellsOf(titles, listOf(
        TableRowData(jobName, key = "job_name"),
        TableRowData(vehicle, key = "vehicle"),
        TableRowData(fuelUsed.toString(), key = "fuel_used")
    ))

    companion object {
        private var titles = listOf<TitleItem>()

        fun getTitleItems(context: Context, headers: List<*>) = chooseTitles(
            TitleItem(context.getString(R.string.job_name), key = "job_name", isFixed = true), listOf(
                TitleItem(context.getString(R.string.vehicle), key = "vehicle"),
                TitleItem(context.getString(R.string.fuel_used), key = "fuel_used", fieldDataType = FieldDataType.DOUBLE)
            ), headers
        ).also { titles = it }
    }
}
