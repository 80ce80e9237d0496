/*
 * Lists temporary tracking entries on the shared report screen and opens
 * TemporaryTrackingDetailActivity to add or edit one. The list loads at initViews with company and
 * branch ids of "0". It loads again after each applied filter and whenever the detail screen
 * returns RESULT_OK. Every load goes through getDataFromServer, which passes the stored ids to the
 * view model. Editing is gated by access id "3829" and sends the tapped item as JSON; the add
 * action is gated by hasAddRight and sends no item.
 */
package welratec.trakzee.reports.temporarytracking

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.GridTitleItems
import welratec.trakzee.R
import welratec.trakzee.adapter.TemporaryTrackingTableAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TemporaryTrackingItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogHolidayAdding
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TemporaryTrackingSummary : BaseReportFragment<TemporaryTrackingItem>(),
    FilterDialog.FilterClickIntegration, FilterDialogHolidayAdding.FilterClickIntegration {

    /**
     * Sent as-is to getTemporaryTrackingList until onFilterApplied replaces it; branchIds works
     * the same way.
     */
    private var companyIds: String = "0"
    private var branchIds: String = "0"
    private var firstLoad: Boolean = true
    /**
     * Built on the first initFilterDialog call and reused afterwards.
     */
    private var holidayFilterDialog: FilterDialogHolidayAdding? = null
    
    /**
     * A property initializer registers the launcher before the fragment is created, as AndroidX
     * requires. Any result other than RESULT_OK, such as back or cancel, leaves the list
     * untouched.
     */
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getDataFromServer()
        }
    }

    override fun getScreenName(): String = "temporary_tracking_overview"

    override fun getReportType(): String = "Overview"

    override fun getScreenAccessId(): String = "3828"

    override fun getCardAdapter(): BaseRecyclerAdapter<*, *>? = null

    override fun getTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): TemporaryTrackingTableAdapter {
        return TemporaryTrackingTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun getTitleItems(headers: List<*>): ArrayList<GridTitleItems> {
        return TemporaryTrackingItem.getTitleItems(requireActivity(), headers)
    }

    override fun getActionAccessId(): String = "3829"

    override fun getReportTitle(): String = getString(R.string.temporary_tracking)

    override fun getExportTitle(): String = getString(R.string.temporary_tracking)

    override fun getCornerTitle(): String = getString(R.string.school)

    override fun initViews() {
        getDataFromServer()
    }

    override fun initFilterDialog(): BaseFilterDialog {
        // A later call returns the cached dialog instead of building a new one, so its setup runs
        // only once.
        holidayFilterDialog?.let { return it }
        return FilterDialogHolidayAdding(requireActivity(), this).also {
            holidayFilterDialog = it
            // Vehicle selection is turned off, and holiday adding mode is disabled, so the dialog
            // acts as a plain company/branch filter here.
            it.allowVehicleSelection(false)
            holidayFilterDialog?.holidayAddingMode(false)
        }
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        classId: String,
        divisionId: String
    ) {
        // The ids must be stored before getDataFromServer, which reads them. classId and
        // divisionId are ignored.
        this.companyIds = companyIds
        this.branchIds = branchIds
        requireActivity().invalidateOptionsMenu()
        // The search query is cleared before the reload, so the new list is not shown through the
        // old search text.
        getSearchView().setSearchQuery("")
        getDataFromServer()
        logReportEvent("report_filter", getScreenName())
    }

    override fun onVehicleFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
    ) {
    }

    override fun isFilterRequired(): Boolean = false

    override fun getMenuOptions() = intArrayOf(R.id.action_add)

    override fun getDataFromServer() {
        // The base step runs before the view model request.
        super.getDataFromServer()
        getViewModel().getTemporaryTrackingList(companyIds, branchIds)
        firstLoad = false
    }

    override fun onItemClick(item: TemporaryTrackingItem) {
        // The literal matches getActionAccessId, so changing one means changing the other. Only
        // the Pair's first value decides; without the right, the tap does nothing.
        if (getAccessRight("3829").first) {
            val intent = Intent(requireActivity(), TemporaryTrackingDetailActivity::class.java)
            // The item travels as JSON under "TEMP_TRACKING_DATA" with isEditMode true. The detail
            // activity must read the same keys; the add path sets neither.
            intent.putExtra("TEMP_TRACKING_DATA", Gson().toJson(item))
            intent.putExtra("isEditMode", true)
            detailLauncher.launch(intent)
            getSearchView().setSearchQuery("")
            Utility.hideKeyboard(getActivity(), getBinding().root)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            if (hasAddRight()) {
                detailLauncher.launch(Intent(requireActivity(), TemporaryTrackingDetailActivity::class.java))
            } else {
                showNoRightsDialog()
            }
        }
        // The base class still sees every item, including action_add.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Unregisters the launcher before the base teardown.
        detailLauncher.unregister()
        super.onDestroy()
    }
}
