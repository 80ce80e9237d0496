package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A report column that the user chose to see, by its key. */
class Header(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("showable")
    val showable: Boolean = true
) : Serializable
