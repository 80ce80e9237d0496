/*
 * A Gson-mapped row of the student distance detail table, also serializable. Its companion holds
 * one shared list of columns, filled by createTitleItems, which every instance reads.
 * getTableRowData puts each row's cell values into the order of that list. createTitleItems must
 * therefore run before rows are drawn, and calling it again changes the columns of every row.
 */
package welratec.trakzee.reports.school.studentdistance.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.Header

class FinalizeStudentDistanceDetailItem : ITableData, Serializable {

    @SerializedName(STUDENT_DISTANCE_DETAIL_ID)
    var studentDistanceDetailId: Int = 0

    @SerializedName(TRIP_NAME)
    var tripName: String = ""

    @SerializedName(CHECKPOINT_NAME)
    var checkpointName: String = ""

    @SerializedName(DISTANCE_FROM_SCHOOL)
    var distanceFromSchool: String = ""

    /**
     * Each cell is keyed by the same constant as its column, which lets getTableRowData match
     * cells to columns; studentDistanceDetailId is never shown as a cell.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(tripName, key = TRIP_NAME),
            TableRowData(checkpointName, key = CHECKPOINT_NAME),
            TableRowData(distanceFromSchool, key = DISTANCE_FROM_SCHOOL)
        )
    }

    /**
     * Walks the shared column keys in order and picks the matching cell. For example, columns
     * [trip_name, distance_from_school] give the trip cell and then the distance cell. Keys with
     * no cell are skipped, a repeated key repeats its cell, and an empty column list gives no
     * cells.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val actualData = arrayListOf<TableRowData>()
        val keys = arrayListOf<String>()
        for (i in alTitleItem) {
            keys.add(i.key)
        }
        val data = createTableRowData()
        val titleKeys = arrayListOf<String>()
        for (i in data) {
            titleKeys.add(i.key)
        }
        for (i in keys) {
            if (titleKeys.contains(i)) {
                actualData.add(data[titleKeys.indexOf(i)])
            }
        }
        return actualData
    }

    companion object {
        const val STUDENT_DISTANCE_DETAIL_ID = "student_distance_detail_id"
        const val TRIP_NAME = "trip_name"
        const val CHECKPOINT_NAME = "checkpoint_name"
        const val DISTANCE_FROM_SCHOOL = "distance_from_school"

        /**
         * Shared by all instances. createTitleItems rewrites it in place, so the list returned
         * earlier by getTitleItems changes as well.
         */
        private var alTitleItem = ArrayList<TitleItem>()

        fun getTitleItems(): ArrayList<TitleItem> = alTitleItem

        fun createTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Cleared first so that calling this again does not add the same columns a second
            // time; trip_name is always the first column and is fixed.
            alTitleItem.clear()
            getTitleItems().add(TitleItem(context.getString(R.string.trip_name), key = TRIP_NAME, isFixed = true))

            val apiKeys = arrayListOf<String>()
            for (i in alCustomizedReportItem) {
                apiKeys.add(i.name)
            }
            // Removes only the first trip_name from the header names, so the fixed column is not
            // added again.
            apiKeys.remove(TRIP_NAME)

            val allTitleItems = createDefaultTitleItems(context)
            val allKeys = arrayListOf<String>()
            for (i in allTitleItems) {
                allKeys.add(i.key)
            }
            // Columns follow the order of the headers, and names with no default column are
            // dropped. For example, headers [distance_from_school, trip_name, speed] produce
            // [trip_name (fixed), distance_from_school].
            for (k in apiKeys) {
                if (allKeys.contains(k)) {
                    getTitleItems().add(allTitleItems[allKeys.indexOf(k)])
                }
            }
            return getTitleItems()
        }

        /**
         * Lists every column this table can show; none of these columns are fixed.
         */
        private fun createDefaultTitleItems(context: Context): ArrayList<TitleItem> {
            val items = arrayListOf<TitleItem>()
            items.add(TitleItem(context.getString(R.string.trip_name), key = TRIP_NAME))
            items.add(TitleItem(context.getString(R.string.checkpoint_name), key = CHECKPOINT_NAME))
            items.add(TitleItem(context.getString(R.string.distance_from_school), key = DISTANCE_FROM_SCHOOL))
            return items
        }
    }
}
