package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One item of a first-design tooltip widget: a key, its value, and the documents it holds. */
class Widgets : Serializable {
    @SerializedName("keyItem")
    var keyItem: String? = null
    @SerializedName("value")
    var value: String? = null
    @SerializedName("documents")
    var documents: ArrayList<TrailerDocument>? = null
}
