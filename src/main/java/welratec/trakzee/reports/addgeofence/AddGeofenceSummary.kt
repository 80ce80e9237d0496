/*
 * Shows the geofence summary report as a fixed table on top of BaseReportFragment. Applying the
 * filter dialog stores company and branch ids, rebuilds the options menu and refetches through
 * reportViewModel. A row click opens either a popup menu with edit and status entries or the
 * editor in edit mode, depending on the selected tab. The options menu's add entry opens the
 * editor empty if access is allowed. Add and edit both go through one result launcher, which
 * refetches on success.
 */
package welratec.trakzee.reports.addgeofence

import android.app.Activity
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.AddGeofenceSummaryAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialogAddGeofence
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AddGeofenceSummary : BaseReportFragment<GeofenceSummaryItem>(),
    FilterDialogAddGeofence.FilterClickIntegration,
    AddGeofenceSummaryAdapter.OnGeofenceClick {

    private var selectedPosition: Int = 0
    /**
     * Company and branch ids start as "0" and are passed to fetchReport as they are until a filter
     * is applied.
     */
    private var companyIds: String = "0"
    private var branchIds: String = "0"
    /**
     * When true, refreshData sends the fixed filterApply, screenId, category, user and search
     * values; when false it sends null for each of them.
     */
    private var useDefaultFilters = true

    /** Launcher — reloads summary after successful Add / Edit geofence */
    private val addGeofenceLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only RESULT_OK from the add/edit activity triggers a refetch; a cancelled editor
            // leaves the table as it is.
            if (it.resultCode == Activity.RESULT_OK) {
                refreshData()
            }
        }

    override fun getMasterName(): String {
        return requireActivity().getString(R.string.master_name)
    }

    override fun getPageTitle(): String {
        return requireActivity().getString(R.string.geofence_summary)
    }

    override fun getReportTypeId(): String? {
        return "1205"
    }

    override fun getReportName(): String? {
        return "geofence_summary"
    }

    override fun getTitleItems(headers: List<*>): ArrayList<*>? {
        return GeofenceSummaryItem.getTitleItems(headers)
    }

    override fun getReportCategory(): String? {
        return "Overview"
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.geofence_summary)
    }

    override fun getScreenId(): String {
        return "3194"
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogAddGeofence(requireActivity(), this)
    }

    override fun onFilterApplied(
        selectedPosition: Int,
        companyIds: String,
        branchIds: String
    ) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        // Invalidating the options menu makes onCreateOptionsMenu run again, which rebuilds the
        // base menu and appends the add entry.
        requireActivity().invalidateOptionsMenu()
        this.selectedPosition = selectedPosition
        refreshData()
        // Called after the refetch is started, tagged with this report's name, "geofence_summary".
        publishResult("report_filter", getReportName())
    }

    override fun refreshData() {
        super.refreshData()
        // The ids are passed positionally; with defaults on, screenId "3194" and category
        // "Overview" are the same values that getScreenId and getReportCategory return.
        reportViewModel.fetchReport(
            companyIds,
            branchIds,
            filterApply = if (useDefaultFilters) "Open" else null,
            screenId = if (useDefaultFilters) "3194" else null,
            ReportCategory = if (useDefaultFilters) "Overview" else null,
            userId = if (useDefaultFilters) getFilterViewModel().userId else null,
            fromSearchString = if (useDefaultFilters) "0" else null
        )
    }

    override fun onRefresh() {
        refreshData()
    }

    /**
     * No list adapter is used; rows are rendered by the table adapter from createTableAdapter.
     */
    override fun createAdapter(): BaseRecyclerAdapter<*, *>? = null

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        // Passing this as the OnGeofenceClick listener routes the adapter's menu clicks back to
        // onGeofenceMenuClick.
        return AddGeofenceSummaryAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun onRowClick(position: Int, item: GeofenceSummaryItem) {
        // On tab 37 a row click opens the popup menu anchored to that row; on any other tab it
        // goes straight to the editor in edit mode.
        if (getFilterViewModel().getSelectedTab() == 37) {
            // If the table adapter or the row view is null, the safe-call chain ends and no menu
            // appears.
            val itemView = getTableAdapter()?.getItemView(position)
            itemView?.let { showPopupMenu(item, it) }
        } else {
            val intent = Intent(requireActivity(), AddGeofenceActivity::class.java).apply {
                putExtra("geofenceItem", item)
                putExtra("isEditMode", true)
            }
            addGeofenceLauncher.launch(intent)
            // The search key is reset and the keyboard closed once the editor has been launched.
            getFilterViewModel().setSearchKey("")
            Utility.hideKeyboard(activity, getBinding().root)
        }
    }

    override fun onGeofenceMenuClick(item: GeofenceSummaryItem, view: View) {
        showPopupMenu(item, view)
    }

    private fun showPopupMenu(item: GeofenceSummaryItem, anchor: View) {
        val wrapper = ContextThemeWrapper(requireActivity(), R.style.PopupMenuTheme)
        // The themed wrapper applies PopupMenuTheme, and Gravity.END aligns the popup with the
        // anchor's end edge.
        val popup = PopupMenu(wrapper, anchor, Gravity.END)
        popup.inflate(R.menu.menu_geofence_summary)

        popup.setOnMenuItemClickListener { menuItem ->
            handleMenuItemClick(item, menuItem)
        }
        popup.show()
    }

    private fun handleMenuItemClick(
        item: GeofenceSummaryItem?,
        menuItem: MenuItem
    ): Boolean {
        // Returns true for the two handled entries so the popup treats the click as consumed, and
        // false for anything else.
        return when (menuItem.itemId) {

            // Same launch as the row click's edit path, so a successful save refetches through the
            // shared launcher.
            R.id.action_edit_geofence -> {
                val intent =
                    Intent(requireActivity(), AddGeofenceActivity::class.java).apply {
                        putExtra("geofenceItem", item)
                        putExtra("isEditMode", true)
                    }
                addGeofenceLauncher.launch(intent)

                getFilterViewModel().setSearchKey("")
                Utility.hideKeyboard(activity, getBinding().root)
                true
            }

            R.id.action_geofence_status -> {
                // With a null item nothing opens, but the click still counts as handled. The
                // status screen uses plain startActivity, so returning from it does not refetch.
                item?.let {
                    startActivity(
                        Intent(
                            requireActivity(),
                            GeofenceStatusActivity::class.java
                        ).apply {
                            putExtra("geofenceItem", it)
                        }
                    )
                }
                true
            }

            else -> false
        }
    }

    override fun onRowLongClick(item: GeofenceSummaryItem) {}
    override fun isFilterVisible(): Boolean = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The add entry is added in code after the base menu is built, not from a menu resource.
        menu.add(Menu.NONE, R.id.action_add_geofence, Menu.NONE, R.string.add_geofence)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add_geofence) {
            // Without access the editor is not opened and showNoAccessMessage is shown instead.
            if (checkIsAccessAllowed()) {
                addGeofenceLauncher.launch(
                    Intent(requireActivity(), AddGeofenceActivity::class.java)
                )
            } else {
                showNoAccessMessage()
            }
        }
        // Every item, including the add entry, is also passed to the base implementation.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The launcher is unregistered before the base onDestroy runs.
        addGeofenceLauncher.unregister()
        super.onDestroy()
    }
}
