package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A vehicle's temperature readings over the dates asked, for each of its temperature ports. */
class TemperatureGraphModel {
    @SerializedName("port_detail") var portDetail = ArrayList<PortDetail>()

    /** A port: its name and readings. */
    class PortDetail {
        @SerializedName("port_name") var portName = ""
        @SerializedName("temperature_data") var temperatureData = ArrayList<TemperatureData>()
    }

    /** One reading: the temperature at a time, and whether the AC was on. */
    class TemperatureData : ITableData, Serializable {
        @SerializedName("date") var date = ""
        @SerializedName("temperature") var temperature = 0f
        @SerializedName("ac") var ac = ""

        override fun getTableRowData() = columns.cells(this)

        companion object {
            val columns = ReportColumns(
                Column("date", R.string.date),
                Column("temperature", R.string.temperature, FieldDataType.DOUBLE),
                Column("ac", R.string.ac)
            )

            fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
        }
    }
}
