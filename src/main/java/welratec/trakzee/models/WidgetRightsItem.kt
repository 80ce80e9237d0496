package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The user's dashboard: its rights mode and its widgets in their arrangement. */
class WidgetRightsItem(
    @SerializedName("mode")
    val mode: Int = 0,
    @SerializedName("config_json")
    val configJson: ArrayList<DashboardWidgetItem> = ArrayList()
)
