package welratec.trakzee.widget.filter

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.Spinner
import welratec.trakzee.R
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * The school bus trips' report filter: the companies, branches and vehicles, then where asked the
 * trip type (showTripTypeFilter / isShowTripType), and the filter type (by vehicle or by trip) with
 * the trip (showTripFilter / isShowFilterType). Apply hands all of them to the listener.
 */
open class TripFilterDialog(
    activity: Activity,
    private val listener: FilterClickIntegration?,
    showTripFilter: Boolean = false,
    showTripTypeFilter: Boolean = false,
    isShowTripType: Boolean = false,
    isShowFilterType: Boolean = false
) : FilterDialog(activity, null) {

    /** Told the chosen ids, the trip type, the filter type ("vehicle" or "trip") and the trip ("0": all). */
    interface FilterClickIntegration {
        fun onFilterApplied(companyId: String, branchId: String, vehicleId: String, tripType: String, filterType: String, tripId: String)
    }

    private val trips = ArrayList<FilterItems>()
    private val tripTypeField = if (showTripTypeFilter || isShowTripType) addChoiceField(R.string.trip_type, R.array.trip_types) else null
    protected val filterTypeField = if (showTripFilter || isShowFilterType) addChoiceField(R.string.filter_type, R.array.filter_types) else null
    private val tripField = filterTypeField?.let { addField(R.string.trip, Spinner(activity)) }

    init {
        setFilterItems(emptyList())
    }

    /** The trips to choose from, after the choice of all. */
    override fun setFilterItems(items: List<FilterItems>) {
        trips.clear()
        trips.addAll(items)
        tripField?.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf(activity.getString(R.string.all)) + items.map { it.name })
    }

    protected val tripType get() = tripTypeField?.selectedItem?.toString() ?: "All"
    protected val filterType get() = filterTypeField?.selectedItem?.toString() ?: "vehicle"
    protected val tripId get() = trips.getOrNull((tripField?.selectedItemPosition ?: 0) - 1)?.id?.toString() ?: "0"

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        listener?.onFilterApplied(companyIds, branchIds, vehicleIds, tripType, filterType, tripId)
    }
}
