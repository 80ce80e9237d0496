package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A choice of the waste jobs' filter (a town, zone, ward or job status). */
class JobFilterModel {
    @SerializedName("id") var id = 0
    @SerializedName("name") var name = ""

    class Status
}
