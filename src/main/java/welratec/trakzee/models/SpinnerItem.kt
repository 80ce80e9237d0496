package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A choice of a selection list: its id, its text and, for sensors, its colour. */
class SpinnerItem(
    @SerializedName("spinnerId") val spinnerId: String = "",
    @SerializedName("spinnerText") val spinnerText: String = "",
    @SerializedName("color") val color: String = ""
)
