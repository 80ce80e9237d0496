package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A choice of a list: its id and name. */
class DefaultItem(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = ""
) : Serializable
