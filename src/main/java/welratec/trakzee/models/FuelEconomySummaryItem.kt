/*
 * Holds one vehicle's fuel-economy figures, which Gson fills through the SerializedName keys, and
 * turns them into a report table row whose columns the user can choose. The companion's
 * getTitleItems builds the column list from Header names and stores it in the shared alTitleItem.
 * getTableRowData then reads that same list to order and filter the cells that createTableRowData
 * builds. Cells and columns are matched by the key constants, so getTitleItems must run before
 * rows are built, and every instance follows whichever column list was set last.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import java.util.Locale
import welratec.trakzee.R

class FuelEconomySummaryItem : ITableData, Serializable {
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("vehicle_type")
    var vehicleType = ""

    @SerializedName("sped_unit")
    var spedUnit = ""

    @SerializedName("work_hours")
    var workHours = ""

    @SerializedName("avg_speed")
    var avgSpeed = ""

    @SerializedName("max_speed")
    var maxSpeed = ""

    @SerializedName("start_level")
    var startLevel = 0.0

    @SerializedName("end_level")
    var endLevel = 0.0

    @SerializedName("no_fill")
    var noFill = 0

    @SerializedName("no_drain")
    var noDrain = 0

    @SerializedName("fill")
    var fill = 0.0

    @SerializedName("drain")
    var drain = 0.0

    @SerializedName("consumption")
    var consumption = 0.0

    @SerializedName("total_load")
    var totalLoad = 0.0

    @SerializedName("mileage_distance")
    var mileageDistance = 0.0

    @SerializedName("mileage_duration")
    var mileageDuration = 0.0

    /**
     * Kept private so the table reads it only through getDistance, which formats it. Gson still
     * fills it by reflection under the "distance" key.
     */
    @SerializedName("distance")
    private var distance = 0.0

    @SerializedName("avg_consumption_per_100_km")
    var avgConsumptionPer100km = 0.0

    /**
     * Gson builds the object through its no-argument constructor, so these initial units stay in
     * place when the JSON omits the key.
     */
    @SerializedName("fuel_unit")
    var fuelUnit = "ltr"

    @SerializedName("distance_unit")
    var distanceUnit = "km"

    @SerializedName("mileage_unit")
    var mileageUnit = ""

    @SerializedName("duration_mileage_unit")
    var durationMileageUnit = "L/h"

    /**
     * Builds every cell, each tagged with its key constant. The order here does not decide column
     * order, because getTableRowData reorders the cells. Doubles go through toString, so 12.5
     * shows as "12.5" and 3.0 as "3.0". Only distance gets fixed decimals.
     */
    fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicleNo, key = VEHICLE),
            TableRowData(getDistance(), key = DISTANCE),
            TableRowData(workHours, key = WORK_HOURS),
            TableRowData(startLevel.toString(), key = START_FUEL),
            TableRowData(avgSpeed, key = AVG_SPEED),
            TableRowData(maxSpeed, key = MAX_SPEED),
            TableRowData(fill.toString(), key = FILL),
            TableRowData(noFill.toString(), key = NO_FILL),
            TableRowData(drain.toString(), key = DRAIN),
            TableRowData(noDrain.toString(), key = NO_DRAIN),
            TableRowData(endLevel.toString(), key = END_FUEL),
            TableRowData(consumption.toString(), key = CONSUMPTION),
            TableRowData(mileageDistance.toString(), key = MILEAGE),
            TableRowData(mileageDuration.toString(), key = MILEAGE_DURATION),
            TableRowData(totalLoad.toString(), key = TOTAL_LOAD),
            TableRowData(avgConsumptionPer100km.toString(), key = AVG_CONS_PER_100KM)
        )
    }

    /**
     * Locale.ENGLISH keeps the decimal separator a dot on any device locale. "%.2f" rounds to two
     * places, so 3.14159 becomes "3.14" and 0.0 becomes "0.00".
     */
    fun getDistance(): String {
        return String.format(Locale.ENGLISH, "%.2f", distance)
    }

    fun setDistance(distance: Double) {
        this.distance = distance
    }

    // Rows follow the order of the currently selected title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
        val temp = ArrayList<TableRowData>()
        val titleKeys = alTitleItem.map { it.key }
        val rowDatas = createTableRowData()
        val rowKeys = rowDatas.map { it.key }
        // A title key with no matching cell is skipped, and indexOf takes the first match, so
        // every cell returned has a title. For example, titles vehicle_no, consumption, distance
        // give the cells vehicleNo, consumption and the formatted distance, in that order. While
        // alTitleItem is empty, the row is empty.
        titleKeys.forEach {
            if (rowKeys.contains(it)) {
                temp.add(rowDatas[rowKeys.indexOf(it)])
            }
        }
        return temp
    }


    companion object {
        /**
         * These values are what Header names must equal for a column to appear, and they tie each
         * TitleItem to its cell. Some differ from the JSON keys above, for example FILL is
         * "refill" while the field's JSON key is "fill".
         */
        const val VEHICLE = "vehicle_no"
        const val DISTANCE = "distance"
        const val WORK_HOURS = "work_hour"
        const val START_FUEL = "start_fuel"
        const val AVG_SPEED = "avg_speed"
        const val MAX_SPEED = "max_speed"
        const val FILL = "refill"
        const val NO_FILL = "refill_count"
        const val DRAIN = "drain"
        const val NO_DRAIN = "drain_count"
        const val END_FUEL = "end_fuel"
        const val CONSUMPTION = "consumption"
        const val MILEAGE = "mileage"
        const val MILEAGE_DURATION = "mileage_duration"
        const val TOTAL_LOAD = "total_load"
        const val AVG_CONS_PER_100KM = "avg_consumption_per_100_km"

        /**
         * Shared by every instance and rewritten by each getTitleItems call, so it holds the
         * column set of the most recent call.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        /**
         * Returns a new list on each call, one TitleItem per row key, with text resolved from the
         * given Context. The last two entries pass no second argument, and the last also passes no
         * fieldDataType, so they take TitleItem's defaults. getTitleItems uses this list only as a
         * lookup by key.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val temp = arrayListOf<TitleItem>().apply {
                add(
                    TitleItem(
                        context.getString(R.string.tu),
                        0,
                        false,
                        key = VEHICLE
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.Os),
                        80,
                        key = DISTANCE,
                        fieldDataType = FieldDataType.DOUBLE
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.aw),
                        80,
                        key = WORK_HOURS,
                        fieldDataType = FieldDataType.STRING
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.bJ),
                        160,
                        key = START_FUEL,
                        fieldDataType = FieldDataType.DOUBLE
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.z8),
                        160,
                        key = AVG_SPEED,
                        fieldDataType = FieldDataType.INT
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.iw),
                        80,
                        key = MAX_SPEED,
                        fieldDataType = FieldDataType.INT
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.jl),
                        80,
                        key = FILL,
                        fieldDataType = FieldDataType.DOUBLE
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.Ox),
                        160,
                        key = NO_FILL,
                        fieldDataType = FieldDataType.DOUBLE
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.se),
                        160,
                        key = DRAIN,
                        fieldDataType = FieldDataType.DOUBLE
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.ay),
                        160,
                        key = NO_DRAIN,
                        fieldDataType = FieldDataType.DOUBLE
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.zg),
                        160,
                        key = END_FUEL,
                        fieldDataType = FieldDataType.DOUBLE
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.xb),
                        160,
                        key = CONSUMPTION,
                        fieldDataType = FieldDataType.DOUBLE
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.rw),
                        200,
                        key = MILEAGE,
                        fieldDataType = FieldDataType.DOUBLE
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.sw),
                        200,
                        key = MILEAGE_DURATION,
                        fieldDataType = FieldDataType.DOUBLE
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.LM),
                        key = TOTAL_LOAD,
                        fieldDataType = FieldDataType.DOUBLE
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.t8),
                        key = AVG_CONS_PER_100KM
                    )
                )
            }
            return temp
        }

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first makes the result reflect only this call's headers. The returned list
            // is alTitleItem itself, so a list returned by an earlier call changes too.
            alTitleItem.clear()
            // The vehicle column is always first and marked fixed, whether or not the headers name
            // it.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.tu),
                    0,
                    false,
                    key = VEHICLE,
                    isFixed = true
                )
            )

            // VEHICLE is removed so the fixed column is not added twice. remove drops only the
            // first occurrence.
            val keys = alCustomizedReportItem.map { it.name }.toMutableList().apply {
                remove(VEHICLE)
            }

            val titles = createTitleItem(context)
            val titleKeys = titles.map { it.key }

            // Columns follow the order of the header names. Names with no matching key are
            // ignored, and a repeated name adds the same TitleItem again. For example, headers
            // distance, foo, consumption yield the columns vehicle, distance, consumption.
            keys.forEach { key ->
                if (titleKeys.contains(key)) alTitleItem.add(titles[titleKeys.indexOf(key)])
            }

            return alTitleItem
        }
    }
}
