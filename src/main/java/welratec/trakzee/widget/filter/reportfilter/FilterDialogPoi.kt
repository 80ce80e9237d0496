/*
 * Hides the report filter's vehicle list and uses its extra list, labelled POI type, for the types
 * the report supplies. On apply, only the company, branch and extra ids reach the listener.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import welratec.trakzee.R
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/** The POI summary's filter: companies, branches and the POI types that the report hands it. */
class FilterDialogPoi(activity: Activity, private val listener: FilterDialogPoi.FilterClickIntegration) :
    FilterDialog(activity, null, showVehicle = false, extraLabel = R.string.poi_type) {

    interface FilterClickIntegration {
        fun applyFilter(companyIds: String, branchIds: String, typeIds: String)
    }

    /**
     * Null entries are dropped and a null list becomes an empty one. Each type becomes a choice
     * holding its name and id.
     */
    fun setPoiTypeList(types: ArrayList<POITypeBean?>?) =
        setFilterItems(types.orEmpty().filterNotNull().map { FilterItems(it.name, it.id) })

    /**
     * vehicleIds is dropped. The extra list's checked ids go to the listener as the type ids.
     */
    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String, extraIds: String) =
        listener.applyFilter(companyIds, branchIds, extraIds)
}
