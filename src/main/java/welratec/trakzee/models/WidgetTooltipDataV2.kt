package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tooltip widget as the live view shows it: its heading, its items and its sub widgets. */
class WidgetTooltipDataV2 : Serializable {
    @SerializedName("label")
    var label: String? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("subTitle")
    var subTitle: String? = null
    @SerializedName("categoryId")
    var categoryId: Int = 0
    @SerializedName("image")
    var image: String? = null
    @SerializedName("isActionButton")
    var isActionButton: Boolean = false
    @SerializedName("widgets")
    var widgets: ArrayList<WidgetsV2>? = null
    @SerializedName("subWidget")
    var subWidget: ArrayList<SubWidget>? = null

    /** A group of the widget's items: those whose subWidgetId is its own. */
    class SubWidget : Serializable {
        @SerializedName("subWidgetId")
        var subWidgetId: Int = 0
        @SerializedName("label")
        var label: String? = null
    }
}
