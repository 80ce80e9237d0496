package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One item of a tooltip widget: a key, its value, and the documents it holds. */
class WidgetsV2 : Serializable {
    @SerializedName("subWidgetId")
    var subWidgetId: Int = 0
    @SerializedName("keyItem")
    var keyItem: String? = null
    @SerializedName("value")
    var value: String? = null
    @SerializedName("documents")
    var documents: ArrayList<TrailerDocument>? = null
}
