package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tooltip widget: its label and what it shows. */
class WidgetTooltipDataV2 : Serializable {
    @SerializedName("label") var label: String = ""
    @SerializedName("description") var description: String = ""
    @SerializedName("category_id") var categoryId: Int = 0
}
