/*
 * Shows the maintenance report as a table only, for the vehicles chosen in the filter. The report
 * ignores dates and fetches by the session's user, project and time zone plus the stored vehicle
 * ids. Menu actions open MaintenanceDetailActivity in view or add mode. A result of RESULT_OK
 * reloads the report. The filter dialog is kept in a field so handleFilter can clear its applied
 * state before reloading.
 */
package welratec.trakzee.reports.maintenance

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.adapter.MaintenanceDetailAdapter
import welratec.trakzee.models.MaintenanceDetailItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class MaintenanceOverview : BaseReportFragment<MaintenanceDetailItem>(),
    FilterDialog.FilterClickIntegration {
    /**
     * The headers passed in are ignored; titles come only from MaintenanceDetailItem.
     */
    override fun getTitleItems(headers: List<*>) = MaintenanceDetailItem.getTitleItems(requireActivity())
    override fun getScreenTitle(): String = requireActivity().getString(R.string.drawer_001110)
    /**
     * The date filter is turned off, and the fetch below passes no dates.
     */
    override fun isDateFilterEnabled(): Boolean = false
    override fun loadReportData() {
        super.loadReportData()
        // The request reads user id, project id and time zone fresh from the session on every
        // load, together with the last vehicle ids stored.
        getReportViewModel().fetchMaintenanceDetail(
            getSessionHelper().userId,
            getSessionHelper().getProjectId(),
            vehicleIds,
            getSessionHelper().timeZone
        )
    }

    override fun getScreenName() = "maintenance_detail"

    override fun getMenuId(): String {
        return "001110"
    }

    override fun handleFilter() {
        // Does nothing until createFilterDialog has stored a dialog. The reload that follows still
        // uses the last vehicle ids, because they are not reset here.
        filterDialog?.setFilterApplied(false)
        loadReportData()
    }

    /**
     * Starts as "0" until onApplyFilter replaces it with the dialog's selection.
     */
    private var vehicleIds = "0"

    private var filterDialog: FilterDialog? = null

    override fun createFilterDialog(): BaseFilterDialog {
        // The dialog is kept in filterDialog as well as returned, so handleFilter can reach it
        // later.
        val dialog = FilterDialog(requireActivity(), this)
        filterDialog = dialog
        return dialog
    }

    override fun getCornerText() = getString(R.string.vehicle)

    override fun onApplyFilter(companyIds: String, branchIds: String, vehicleIds: String) {
        // Set before the reload so the new fetch uses the selection just made.
        this.vehicleIds = vehicleIds
        loadReportData()//API call here
        logEvent("report_filter", getScreenName())
    }

    /**
     * Returns no card adapter, so this report supplies only the table adapter below.
     */
    override fun createCardAdapter(): BaseRecyclerAdapter<*, *>? {
        return null
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        // Uses the maintenance-specific table adapter rather than the plain BaseTableAdapter used
        // by the lock and unlock reports.
        return MaintenanceDetailAdapter(
            fixTableLayout, titleItems, bottomTextItems, cornerText
        )
    }

    override fun onCardItemClick(item: MaintenanceDetailItem) {

    }

    override fun getReportTitle() = getScreenTitle()
    override fun getReportId(): String = ""

    /**
     * Registered while the property is initialized, as AndroidX requires registerForActivityResult
     * to run before the fragment is started.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a RESULT_OK from MaintenanceDetailActivity triggers a reload; any other result
            // leaves the table as it is.
            if (it.resultCode == RESULT_OK) {
                loadReportData()
            }
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The maintenance item is shown only after the base menu has been inflated, so it is
        // present to find.
        menu.findItem(R.id.menu_maintenance).isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_view_maintenance -> {
                // The "addMaintenance" extra tells MaintenanceDetailActivity whether to open in
                // view mode (false) or add mode (true).
                activityLauncher.launch(
                    Intent(requireActivity(), MaintenanceDetailActivity::class.java).apply {
                        putExtra("addMaintenance", false)
                    })
            }
            R.id.menu_add_maintenance -> {
                activityLauncher.launch(
                    Intent(requireActivity(), MaintenanceDetailActivity::class.java).apply {
                        putExtra("addMaintenance", true)
                    })
            }
        }
        // The base result is returned even after one of the maintenance items has been handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the launcher when the fragment is destroyed.
        activityLauncher.unregister()
    }

    companion object
}
