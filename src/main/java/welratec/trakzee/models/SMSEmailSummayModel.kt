/*
 * Holds one vehicle's SMS and e-mail alert counts parsed by Gson and renders them as report cells.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One vehicle's alert SMS and e-mails in the SMS/e-mail summary. */
class SMSEmailSummayModel : ITableData, Serializable {
    /**
     * vehicle_id has no column, so it never reaches a cell.
     */
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("object_number") var objectNumber = ""
    @SerializedName("sms") var sms = 0
    @SerializedName("email") var email = 0

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Object number binds to the fixed parameter. The counts are typed INT, but cells carries
        // them as text, so 5 becomes "5".
        val columns = ReportColumns(
            Column("object_number", R.string.master_object),
            Column("sms", R.string.sms, FieldDataType.INT),
            Column("email", R.string.email, FieldDataType.INT)
        )

        // An empty header list leaves only the object column.
        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
