/*
 * Shows the finalized student distance report as a table filtered by company and branch, with no
 * date filter. loadData asks the report view model for rows using whatever company and branch ids
 * are currently held. The adapter built here makes each row's distance cell clickable, and a click
 * opens StudentDistanceDetailActivity with that row and the same ids. Applying a filter replaces
 * the ids before reloading, so every request and every detail screen opened afterwards uses the
 * new values.
 */
package welratec.trakzee.reports.school.studentdistance

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.school.studentdistance.adapter.FinalizeStudentDistanceAdapter
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceItem
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class FinalizeStudentDistanceInformationReport : BaseReportFragment<FinalizeStudentDistanceItem>(), FilterDialog.FilterClickIntegration {

    /**
     * Starting filter values, used until onFilterApplied replaces them; they are sent both to the
     * list request and to the detail screen.
     */
    private var companyIds = "-1"
    private var branchIds = "0"

    override fun isDateFilterEnabled(): Boolean = false

    /**
     * The base loading step runs first, and then the request is made with the current filter ids.
     */
    override fun loadData() {
        super.loadData()
        getReportViewModel().getFinalizeStudentDistanceInfo(companyIds, branchIds)
    }

    override fun getMenuId(): String = "4410"

    override fun getSubMenuId(): String = "4411"

    override fun getHeaderTitle(): String = requireActivity().getString(R.string.school)

    override fun getReportKey(): String = "finalize_student_distance_info"

    override fun buildTableRows(headers: List<*>): ArrayList<TitleItem> {
        return FinalizeStudentDistanceItem.createTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<in FinalizeStudentDistanceItem> {
        // Clicks are wired on the adapter's distance cell rather than through onItemSelected; the
        // row goes out as the serializable "dataItem" extra, and the ids go out under the keys
        // that StudentDistanceDetailActivity.readIntentData reads.
        return FinalizeStudentDistanceAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText).also { adapter ->
            adapter.onItemClickListener = { item ->
                startActivity(
                    createIntent(StudentDistanceDetailActivity::class.java)
                        .putExtra("dataItem", item)
                        .putExtra("companyId", companyIds)
                        .putExtra("branchId", branchIds)
                )
            }
        }
    }

    /**
     * Left empty because the adapter's click listener already opens the detail screen.
     */
    override fun onItemSelected(item: FinalizeStudentDistanceItem) {
        // Handled by adapter
    }

    override fun getSummaryItem(): Void? = null

    override fun getViewType(): String = "Overview"

    override fun getTitle(): String = requireActivity().getString(R.string.finalize_student_distance_information)

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.finalize_student_distance_information)

    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(
            requireActivity(),
            this,
            showCompanyFilter = true,
            showBranchFilter = true
        ).also { it.initFilterViews() }
    }

    override fun onFilterClicked() {
        // When filtering is skipped, the data reloads with the ids already held and the dialog is
        // not shown.
        if (Utility.isFilterSkipped()) {
            loadData()
        } else {
            getFilterDialog()?.show()
        }
    }

    /**
     * The ids are stored before loadData so that the new request uses them; vehicleIds is not used
     * by this report.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        requireActivity().invalidateOptionsMenu()
        logAction("Filter")
        loadData()
        logFirebaseEvent("report_filter", getReportKey())
    }
}
