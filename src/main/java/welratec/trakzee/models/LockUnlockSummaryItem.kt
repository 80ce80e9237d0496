/*
 * Holds one vehicle's lock and unlock counts as a report row. The companion's columns turn the row
 * into cells, and getTitleItems asks the same columns for titles for the caller's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One vehicle's e-lock locks and unlocks in the lock/unlock summary. */
class LockUnlockSummaryItem : ITableData, Serializable {
    @SerializedName("vehicle") var vehicle = ""
    @SerializedName("entity_id") var entityId = 0
    @SerializedName("lock") var lock = 0
    @SerializedName("unlock") var unlock = 0

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // entityId is the only field with no column. The two count columns are typed INT, like
        // their Int fields.
        val columns = ReportColumns(
            Column("vehicle", R.string.master_object),
            Column("lock", R.string.lock, FieldDataType.INT),
            Column("unlock", R.string.unlock, FieldDataType.INT)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
