package welratec.trakzee.models

import java.io.Serializable

/** A job row of the job reports, which opens the job's check-point status (TodayJobStatusDetailActivity). */
interface JobRow : Serializable {
    val jobId: String
    val jobName: String
}
