package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A dashboard widget's figures: each label with its value. */
class WidgetBean(
    @SerializedName("label")
    val label: ArrayList<String> = ArrayList(),
    @SerializedName("value")
    val value: ArrayList<String> = ArrayList()
)
