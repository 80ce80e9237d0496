/*
 * Shows the vehicle deactivation overview as a table fragment with no filter dialog and no card
 * view, and loading goes through the view model's fetchVehicleDeactivationOverview. Its single
 * menu action opens VehicleDeActivationDetailActivity through an activity-result launcher. When
 * that activity returns RESULT_OK, the table reloads so changes made there appear. When there is
 * no connection, the menu action shows a no-internet dialog instead of opening the activity.
 */
package welratec.trakzee.reports.vehicledeactivation

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.VehicleDeactivationOverviewItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class VehicleDeactivationOverviewFragment :
    BaseReportFragment<VehicleDeactivationOverviewItem>() {
    override fun isFilterEnabled(): Boolean {
        return false
    }

    /**
     * The base reload runs first, and then the shared report view model is asked to fetch.
     * loadInitialData also routes here, so the first load and later refreshes take the same path.
     */
    override fun reloadData() {
        super.reloadData()
        getReportViewModel().fetchVehicleDeactivationOverview()
    }

    override fun getReportId(): String {
        return "3956"
    }

    /**
     * This is the only menu id offered, and it is the id that onOptionsItemSelected handles.
     */
    override fun getMenuOptions() = intArrayOf(R.id.action_vehicle_deactivation)

    override fun loadInitialData() {
        reloadData()
    }

    override fun getTabName(): String {
        return "Overview"
    }

    override fun getReportTitle(): String {
        return requireActivity().getString(R.string.vehicle_deactivation)
    }

    override fun getSubtitle(): String {
        return requireActivity().getString(R.string.vehicle_deactivation)
    }

    override fun createTitleItems(headers: List<*>): ArrayList<TitleItem> {
        return VehicleDeactivationOverviewItem.getTitleItems(headers)
    }

    override fun getReportName(): String {
        return "vehicle_deactivation"
    }

    override fun getTotalLabel(): String {
        return getString(R.string.manufacturer)
    }

    override fun getDetailReportId(): String {
        return "3957"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<VehicleDeactivationOverviewItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun onItemClick(item: VehicleDeactivationOverviewItem?) {
        // No action on item click
    }

    override fun createCardAdapter(): Nothing? {
        return null
    }

    override fun createFilterDialog(): BaseFilterDialog? {
        return null
    }

    /**
     * The launcher is registered in a property initializer so registration happens while the
     * fragment is being created. The Activity Result API requires registration before the fragment
     * is started.
     */
    private val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            reloadData() // refresh on success
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_vehicle_deactivation -> {
                if (isInternetAvailable()) {
                    val intent = Intent(
                        requireActivity(),
                        VehicleDeActivationDetailActivity::class.java
                    )
                    detailLauncher.launch(intent)
                } else {
                    showNoInternetDialog()
                }
            }
        }

        // The base handler is still called after the detail screen is launched, and its result is
        // returned for every item, handled or not.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The launcher's registration is released before the base class runs its own destroy
        // logic.
        detailLauncher.unregister()
        super.onDestroy()
    }

}
