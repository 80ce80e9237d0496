/*
 * Holds one recording session parsed by Gson and turns the session, and each of its recordings,
 * into report table rows. Two ReportColumns in the companion hold the column titles:
 * getSummaryTitleItems fills the session columns and getTitleItems fills the recording columns.
 * Each row's getTableRowData reads the titles stored there last, so the titles must be requested
 * before rows are built.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R

/** A recording session of a vehicle and its recordings; also the file of one recording. */
class RecordingSummaryItem : ITableData, Serializable {
    /**
     * Each SerializedName is also the key a column reads in ReportColumns.cells, so renaming one
     * turns that column's cell into an empty string.
     */
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("mode")
    var mode = ""

    @SerializedName("mode_id")
    var modeId = 0

    @SerializedName("date_time")
    var dateTime = ""

    @SerializedName("session_id")
    var sessionId = ""

    @SerializedName("file_url")
    var fileUrl = ""

    @SerializedName("file_name")
    var fileName = ""

    /**
     * The recording_list column shows this list's size; for example, three recordings give the
     * cell "3".
     */
    @SerializedName("recording_list")
    var recordingList = arrayListOf<RecordingList>()

    /**
     * The list of cells is empty until getSummaryTitleItems has run at least once.
     */
    override fun getTableRowData() = sessions.cells(this)

    /** One recording of a session. */
    class RecordingList : ITableData, Serializable {
        @SerializedName("mode")
        var mode = ""

        @SerializedName("mode_id")
        var modeId = 0

        @SerializedName("vehicle_id")
        var vehicleId = 0

        @SerializedName("date_time")
        var dateTime = ""

        @SerializedName("session_id")
        var sessionId = ""

        @SerializedName("file_url")
        var fileUrl = ""

        override fun getTableRowData() = recordings.cells(this)
    }

    companion object {
        private val sessions = ReportColumns()
        private val recordings = ReportColumns()

        /** The columns of a session's recordings. */
        fun getTitleItems(context: Context, headers: List<*>) =
            recordings.titles(context, null, R.string.date_time to "date_time", R.string.mode to "mode", R.string.file to "file_url")

        /** The columns of the sessions. */
        fun getSummaryTitleItems(context: Context) = sessions.titles(
            context, null, R.string.master_object to "vehicle_no", R.string.date_time to "date_time",
            R.string.mode to "mode", R.string.recordings to "recording_list"
        )
    }
}
