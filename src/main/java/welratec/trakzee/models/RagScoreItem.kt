/*
 * Holds one driver's RAG score row: the total score, the counts and violation scores for harsh
 * acceleration, braking and cornering, top speed and overspeeding, and the band thresholds in a
 * nested RagConfigData. The companion's columns turn the row into cells and give titles for the
 * caller's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One driver's RAG score and the violations it counts. */
class RagScoreItem : ITableData, Serializable {
    @SerializedName("driver_name") var driverName = ""
    @SerializedName("total_score") var totalScore = 0.0
    @SerializedName("harsh_accel_occurrences") var harshAccelOccurrences = 0
    @SerializedName("harsh_accel_violation_score") var harshAccelViolationScore = 0.0
    @SerializedName("harsh_break_occurrences") var harshBreakOccurrences = 0
    @SerializedName("deceleration_violation_score") var decelerationViolationScore = 0.0
    @SerializedName("harsh_cornering_occurrences") var harshCorneringOccurrences = 0
    @SerializedName("harsh_cornering_violation_score") var harshCorneringViolationScore = 0.0
    @SerializedName("highest_speed") var highestSpeed = 0.0
    @SerializedName("over_speeding_time") var overSpeedingTime = ""
    @SerializedName("overspeed") var overspeed = 0
    @SerializedName("over_speeding_violation_score") var overSpeedingViolationScore = 0.0
    /**
     * Starts as a fresh RagConfigData whose thresholds are 0.0. Gson uses the no-argument
     * constructor, so a row without rag_config_data keeps this default.
     */
    @SerializedName("rag_config_data") var ragConfigData = RagConfigData()

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Only the occurrence counts, the total score, highest speed and overspeed have columns.
        // The violation scores, overSpeedingTime and ragConfigData have none.
        val columns = ReportColumns(
            Column("driver_name", R.string.driver_object),
            Column("total_score", R.string.RAG_SCORE, FieldDataType.DOUBLE),
            Column("harsh_accel_occurrences", R.string.harsh_accel_occur, FieldDataType.INT),
            Column("harsh_break_occurrences", R.string.harsh_brake_occurences, FieldDataType.INT),
            Column("harsh_cornering_occurrences", R.string.harsh_cornering_occurence, FieldDataType.INT),
            Column("highest_speed", R.string.highest_speed, FieldDataType.DOUBLE),
            Column("overspeed", R.string.overspeed, FieldDataType.INT)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }

    /** The score bounds of the green, amber and red bands. */
    class RagConfigData : Serializable {
        /**
         * RagConfigData is Serializable because RagScoreItem is: Java serialization of a row would
         * fail on a field whose type is not Serializable.
         */
        @SerializedName("green_threshold") var greenThreshold = 0.0
        @SerializedName("amber_threshold") var amberThreshold = 0.0
        @SerializedName("red_threshold") var redThreshold = 0.0
    }
}
