/*
 * Shows the checkpoint distance details for one student, opened from the finalized student
 * distance report. readIntentData takes the selected row and the filter ids from the intent;
 * loadData then requests details for that company, branch and student. Columns come from
 * FinalizeStudentDistanceDetailItem.createTitleItems, and rows use a plain BaseTableAdapter with
 * no click handling.
 */
package welratec.trakzee.reports.school.studentdistance

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.Header
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceDetailItem
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceItem

class StudentDistanceDetailActivity : BaseReportDetailActivity<FinalizeStudentDistanceDetailItem>() {

    /**
     * Stays 0 if the intent carries no "dataItem" extra, and the detail request is then made with
     * student id 0.
     */
    private var studentId = 0
    private var companyId = "0"
    private var branchId = "0"

    override fun getMenuId(): String = "4410"
    override fun getSubMenuId(): String = "4411"

    override fun getHeaderTitle(): String = getString(R.string.trip_name)
    override fun getSubtitle(): String = getReportTitle()

    override fun readIntentData() {
        setReportTitle(getString(R.string.student_distance_detail))
        (intent.getSerializableExtra("dataItem") as FinalizeStudentDistanceItem?)?.let { item ->
            setReportId(item.studentDistanceId)
            // loadData sends this id, so it has to be read from the intent before any load
            // happens.
            studentId = item.studentId
        }
        // A missing extra falls back to "0"; a value sent by the report, such as its starting
        // "-1", is kept exactly as it arrives.
        companyId = intent.getStringExtra("companyId") ?: "0"
        branchId = intent.getStringExtra("branchId") ?: "0"
    }

    override fun getReportKey(): String = "finalize_student_distance_details"

    override fun buildTableRows(headers: List<*>): ArrayList<TitleItem> {
        // Only Header entries are kept, because createTitleItems reads each entry's name.
        return FinalizeStudentDistanceDetailItem.createTitleItems(this, headers.filterIsInstance<Header>())
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<in FinalizeStudentDistanceDetailItem> {
        return BaseTableAdapter<FinalizeStudentDistanceDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun getTitleText(): String = getReportTitle()
    override fun getToolbarTitle(): String = getReportTitle()
    override fun getViewType(): String = "Detail"

    /**
     * Runs the base loading step first, then requests the details using the values read from the
     * intent.
     */
    override fun loadData() {
        super.loadData()
        getDetailViewModel().getStudentDistanceDetail(companyId, branchId, studentId)
    }

    override fun onItemSelected(item: FinalizeStudentDistanceDetailItem) {
        // Checkpoint items don't have further navigation
    }

    override fun getSummaryItem(): Void? = null
}
