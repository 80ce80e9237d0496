package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One widget of the dashboard with its saved date filter. */
class DashboardWidgetItem(
    @SerializedName("widget_id")
    val widgetId: Int = 0,
    @SerializedName("widget_name")
    val widgetName: String = "",
    @SerializedName("date_filter_type")
    val dateFilterType: Int = 0,
    @SerializedName("start_date_time")
    val startDateTime: Long = 0,
    @SerializedName("end_date_time")
    val endDateTime: Long = 0,
    @SerializedName("filter_as_per")
    val filterAsPer: Int = 0
) : Serializable
