package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A job that the job reports' filter offers. */
class JobFilterItem {
    @SerializedName("job_id")
    var jobId = 0

    @SerializedName("job_name")
    var jobName = ""
}
