package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A widget's detail from the server: one card for each part (a fuel sensor, a lock...). */
class SubWidgetV2 {
    @SerializedName("subWidgetInfo")
    var subWidgetInfo: ArrayList<WidgetTooltipDataV2> = ArrayList()
}
