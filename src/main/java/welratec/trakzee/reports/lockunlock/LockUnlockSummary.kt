/*
 * Shows the lock and unlock summary report as a table or cards for the chosen date range and
 * vehicles. The filter dialog hands back vehicle ids through onApplyFilter, which stores them and
 * reloads. loadReportData then sends the start and end dates and those ids to
 * fetchLockUnlockSummary. Tapping a row opens LockUnlockDetailActivity with that row attached.
 */
package welratec.trakzee.reports.lockunlock

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.adapter.card.LockUnlockSummaryCardAdapter
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class LockUnlockSummary : BaseReportFragment<LockUnlockSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Starts empty until a filter is applied. Only vehicle ids are kept from the filter; company
     * and branch ids are dropped.
     */
    private var vehicleIds = ""

    override fun getReportId(): String {
        return "3232"
    }

    override fun getTitleItems(headers: List<*>) = LockUnlockSummaryItem.getTitleItems(
        requireActivity(),
        headers
    )

    override fun getScreenType() = "Overview"

    override fun getScreenTitle() = requireActivity().getString(R.string.lock_unlock_summary)

    override fun getScreenName() = "lock_unlock_summary"

    override fun getMenuId(): String {
        return "3232"
    }

    override fun getReportTitle() = requireActivity().getString(R.string.lock_unlock_summary)

    override fun handleFilter() {
        // Does nothing when the base class returns no dialog.
        getFilterDialog()?.show()
    }

    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(requireActivity(), this)

    override fun onApplyFilter(companyIds: String, branchIds: String, vehicleIds: String) {
        // This must be stored before loadReportData runs, or the fetch would still use the
        // previous vehicle ids.
        this.vehicleIds = vehicleIds
        // Asks the activity to rebuild its options menu after the filter changes.
        requireActivity().invalidateOptionsMenu()
        logScreenAction("Filter")
        loadReportData()
        logEvent("report_filter", getScreenName())
    }

    override fun getCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun createCardAdapter() = LockUnlockSummaryCardAdapter()

    override fun onCardItemClick(item: LockUnlockSummaryItem) {
        startActivity(
            createIntent(LockUnlockDetailActivity::class.java).putExtra(
                "lockUnlockData",
                item
            )
        )
    }

    /**
     * The card layout is paired with the count 5, which the base fragment reads.
     */
    override fun getItemLayout() = Pair(R.layout.item_lock_unlock_summary, 5)

    override fun loadReportData() {
        // The base implementation runs first, then the summary fetch for the current dates and
        // vehicle ids.
        super.loadReportData()
        getReportViewModel().fetchLockUnlockSummary(
            getStartDate(),
            getEndDate(),
            vehicleIds
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = BaseTableAdapter<LockUnlockSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
}
