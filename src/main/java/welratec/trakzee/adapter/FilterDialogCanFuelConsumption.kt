/*
 * Adds a consumption mode spinner to the report FilterDialog and passes the chosen ids on with the
 * mode's position.
 */
package welratec.trakzee.adapter

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.Spinner
import welratec.trakzee.R
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

/** The CAN fuel consumption filter: the report filter and the consumption mode (its position in the list). */
class FilterDialogCanFuelConsumption(activity: Activity, private val listener: FilterClickIntegration) :
    FilterDialog(activity, null) {

    interface FilterClickIntegration {
        fun onFilterApplied(selectedCompanyIds: String, selectedBranchIds: String, selectedVehicleIds: String, selectedMode: Int)
    }

    private val modes = Spinner(activity).apply {
        adapter = ArrayAdapter.createFromResource(activity, R.array.can_fuel_modes, android.R.layout.simple_list_item_1)
        // Runs after FilterDialog's constructor, so content already exists; the spinner goes just
        // before content's last child.
        content.addView(this, content.childCount - 1)
    }

    /**
     * The mode goes out as its index in can_fuel_modes, not its text.
     */
    override fun onApply(companyIds: String, branchIds: String, ids: String) =
        listener.onFilterApplied(companyIds, branchIds, ids, modes.selectedItemPosition)
}
