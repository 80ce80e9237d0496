/*
 * Holds one trip row of the temperature trip detail, which Gson fills from JSON. Its cells and its
 * titles both come from the companion's columns, so showing another field in the table means
 * adding a Column here.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One trip of a vehicle, with its temperatures; numbered when the rows arrive. */
class TemperatureTripDetailItem : ITableData, Serializable {
    /**
     * Stays 0 when the JSON has no trip_no. Its column, keyed trip_no, is labelled master_no.
     */
    @SerializedName("trip_no") var tripNo = 0
    @SerializedName("start_time") var startTime = ""
    @SerializedName("end_time") var endTime = ""
    @SerializedName("min_temperature") var minTemperature = ""
    @SerializedName("max_temperature") var maxTemperature = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("trip_no", R.string.master_no),
            Column("start_time", R.string.start_time),
            Column("end_time", R.string.end_time),
            Column("min_temperature", R.string.min_temperature),
            Column("max_temperature", R.string.max_temperature)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
