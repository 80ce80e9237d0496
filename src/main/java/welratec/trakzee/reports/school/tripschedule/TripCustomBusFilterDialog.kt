package welratec.trakzee.reports.school.tripschedule

import android.app.Activity
import android.view.View
import android.widget.Spinner
import welratec.trakzee.R
import welratec.trakzee.extension.visible
import welratec.trakzee.widget.filter.TripFilterDialog

/**
 * The school bus trip filter with its two options: the filter type (primary; its choice stays at
 * "vehicle" until enabled) and the trips' validity (secondary; hidden until made visible). Apply
 * hands the validity to the listener besides the trip filter's values.
 */
class TripCustomBusFilterDialog(
    activity: Activity,
    private val listener: FilterClickIntegration?,
    showTripFilter: Boolean = false,
    showTripTypeFilter: Boolean = false
) : TripFilterDialog(activity, null, showTripFilter, showTripTypeFilter) {

    interface FilterClickIntegration {
        fun onFilterApplied(companyId: String, branchId: String, vehicleId: String, tripType: String, validity: String, filterType: String, tripId: String)
    }

    /** An option of the dialog: its label and field, which it enables or shows. */
    class FilterOption(private vararg val views: View) {
        fun setOptionEnabled(enabled: Boolean) = views.forEach { it.isEnabled = enabled }
        fun setOptionVisible(visible: Boolean) = views.forEach { it.visible(visible) }
    }

    private val validityField = addChoiceField(R.string.validity, R.array.trip_validity)
    val primaryFilter = option(filterTypeField).apply { setOptionEnabled(false) }
    val secondaryFilter = option(validityField).apply { setOptionVisible(false) }

    private fun option(field: Spinner?) =
        FilterOption(*listOfNotNull(field?.let { content.getChildAt(content.indexOfChild(it) - 1) }, field).toTypedArray())

    /** Selects each option's first choice: all trip types, by vehicle, all validities. */
    fun applyDefaults() = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<Spinner>()
        .forEach { it.setSelection(0) }

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        listener?.onFilterApplied(companyIds, branchIds, vehicleIds, tripType, validityField.selectedItem.toString(), filterType, tripId)
    }
}
