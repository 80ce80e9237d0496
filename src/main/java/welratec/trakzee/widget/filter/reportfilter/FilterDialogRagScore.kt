/*
 * Adds a multiple-choice driver list to the report filter, which the report fills through
 * setDriverData. On apply, the checked drivers' ids are joined and passed with the vehicle
 * selection. The drivers list and the list view's rows share positions, so entry i of one is row i
 * of the other.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.ListView
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.DriverItem

/**
 * The RAG score's filter: the vehicles, and the drivers the report hands it; with drivers chosen
 * the score is by driver ("driver"), else by vehicle ("vehicle").
 */
class FilterDialogRagScore(activity: Activity, private val listener: FilterClickIntegration, session: SessionHelper) :
    FilterDialog(activity, null) {
    interface FilterClickIntegration {
        fun onFilterApplied(
            companyIds: String, branchIds: String, ragScoreIds: String, vehicleIds: String, driverIds: String, sFilterType: String
        )
    }

    /**
     * Kept in the adapter's order, so a checked row index maps back to its driver.
     */
    private var drivers = listOf<DriverItem.DriverData>()
    private val driverList = addField(R.string.driver, ListView(activity).apply { choiceMode = ListView.CHOICE_MODE_MULTIPLE })

    /**
     * Replaces the drivers and the adapter together. Changing only one would misalign the ids with
     * the rows.
     */
    fun setDriverData(list: List<DriverItem.DriverData>) {
        drivers = list
        driverList.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_multiple_choice, list.map { it.driverName })
    }

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        // Checked rows holding drivers 5 and 9 give "5,9"; no checked rows give "".
        val driverIds = drivers.filterIndexed { index, _ -> driverList.isItemChecked(index) }.joinToString(",") { it.driverId.toString() }
        // The RAG score ids are always passed as an empty string.
        listener.onFilterApplied(companyIds, branchIds, "", vehicleIds, driverIds, if (driverIds.isEmpty()) "vehicle" else "driver")
    }
}
