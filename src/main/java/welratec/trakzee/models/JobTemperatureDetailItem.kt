package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/**
 * One check point of a job in the job temperature detail: where it is, its estimated and actual
 * arrival and departure ("dd-MM-yyyy hh:mm a", or "--"), and its halts.
 */
class JobTemperatureDetailItem : ITableData, Serializable {
    @SerializedName("check_point") var checkPoint = ""
    @SerializedName("lat") var lat = 0.0
    @SerializedName("lng") var lng = 0.0
    @SerializedName("location") var location = ""
    /**
     * The four times default to "--", so they read "--" when the JSON omits them. The differences
     * and halts default to empty.
     */
    @SerializedName("estimated_arrival") var estimatedArrival = "--"
    @SerializedName("actual_arrival") var actualArrival = "--"
    @SerializedName("difference") var difference = ""
    @SerializedName("estimated_departure") var estimatedDeparture = "--"
    @SerializedName("actual_departure") var actualDeparture = "--"
    @SerializedName("difference_departure") var differenceDeparture = ""
    @SerializedName("permissible_halt") var permissibleHalt = ""
    @SerializedName("actual_halt") var actualHalt = ""
    @SerializedName("halt_difference") var haltDifference = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // The arrival column shows actualArrival, not estimatedArrival. lat, lng and the other
        // time, difference and halt fields get no column.
        val columns = ReportColumns(
            Column("check_point", R.string.check_point),
            Column("actual_arrival", R.string.arrival_time),
            Column("location", R.string.location, width = 200)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
