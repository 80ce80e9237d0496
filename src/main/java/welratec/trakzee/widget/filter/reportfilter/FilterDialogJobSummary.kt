/*
 * Report filter whose last list, labelled job, holds the server's jobs for the chosen companies
 * and branches; on Apply the optional listener gets the checked job ids and the stored job status.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import com.google.gson.JsonObject
import welratec.trakzee.R
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/** The job reports' filter: the report filter over the jobs of the chosen companies and branches, and a job status. */
open class FilterDialogJobSummary(activity: Activity, private val listener: FilterClickIntegration?) :
    FilterDialog(activity, null, lastLabel = R.string.job) {

    interface FilterClickIntegration {
        fun onFilterApply(companyIds: String, branchIds: String, jobIds: String, jobStatus: EnumJobStatus)
    }

    /**
     * Read only in onApply, so setJobStatus must come before Apply; otherwise ALL is sent.
     */
    private var jobStatus = EnumJobStatus.ALL

    fun setJobStatus(status: EnumJobStatus) {
        jobStatus = status
    }

    /**
     * Posts the session user id with the company and branch ids as given; a reply without data
     * gives null.
     */
    override suspend fun loadLast(companyIds: String, branchIds: String) = MyRetrofit.getService().getTrakzeeJobList(
        JsonObject().apply {
            addProperty("UserId", session.userId)
            addProperty("CompanyId", companyIds)
            addProperty("BranchId", branchIds)
        }
    ).data?.map { FilterItems(it.jobName, it.jobId) }

    override fun onApply(companyIds: String, branchIds: String, ids: String) {
        listener?.onFilterApply(companyIds, branchIds, ids, jobStatus)
    }
}
