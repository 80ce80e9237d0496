package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A dashboard widget's figures per object mode (expense heads): each label with its value. */
class ObjectModeBean(
    @SerializedName("label")
    val label: ArrayList<String> = ArrayList(),
    @SerializedName("value")
    val value: ArrayList<String> = ArrayList()
)
