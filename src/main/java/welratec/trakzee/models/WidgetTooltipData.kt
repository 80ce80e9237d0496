package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tooltip widget of the first design: its label and its items. */
class WidgetTooltipData : Serializable {
    @SerializedName("label")
    var label: String? = null
    @SerializedName("widgets")
    var widgets: ArrayList<Widgets>? = null
}
