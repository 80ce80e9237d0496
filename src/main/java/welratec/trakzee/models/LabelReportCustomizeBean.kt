package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A report's customization: the columns that the user chose, in order. */
class LabelReportCustomizeBean {
    @SerializedName("headers")
    val headers: ArrayList<Header> = arrayListOf()
}
