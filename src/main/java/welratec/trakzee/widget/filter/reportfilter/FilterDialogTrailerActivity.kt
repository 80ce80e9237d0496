/*
 * Adds a trailer text field, prefilled with "All", to the report filter. On apply, it passes the
 * typed text with the vehicle selection.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import android.widget.EditText
import welratec.trakzee.R

/** The trailer activity's filter: the vehicles and the trailer ("All", or its name). */
class FilterDialogTrailerActivity(activity: Activity, private val listener: FilterClickIntegration) : FilterDialog(activity, null) {
    interface FilterClickIntegration {
        fun applyFilter(companyIds: String, branchIds: String, vehicleIds: String, trailer: String)
    }

    /**
     * The text is passed unchanged, so clearing the field sends an empty string rather than "All".
     */
    private val trailer = addField(R.string.trailer, EditText(activity).apply { setText("All") })

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) =
        listener.applyFilter(companyIds, branchIds, vehicleIds, trailer.text.toString())
}
