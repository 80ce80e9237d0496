package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** A vehicle's EV parameters at a time: the value of each parameter, by its id. */
class EVParameterSummaryItem : ReportRow() {
    @SerializedName("date_time")
    var dateTime = ""

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("values")
    var values = HashMap<String, String>()

    override fun cells() = super.cells() + values

    companion object {
        /** The date, the columns the headers name, then a column for each parameter chosen (its id is the key). */
        fun getTitleItems(context: Context, headers: List<*>, parameters: List<DefaultItem>) =
            columns(EVParameterSummaryItem::class.java, headers + parameters.map { Header(it.id.toString()) },
                listOf(TitleItem(context.getString(R.string.master_object), key = "vehicle_no")) +
                    parameters.map { TitleItem(it.name, key = it.id.toString()) },
                TitleItem(context.getString(R.string.master_date_time), key = "date_time", isFixed = true))
    }
}
