/*
 * Builds a single-choice filter with one list, fills it from a string array, and turns the checked
 * id into an integer for the listener.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import welratec.trakzee.R
import welratec.trakzee.widget.filter.reportfilter.base.ListFilterDialog

/** The object expiry filter: all objects (-1) or those of one expiry status (0 expired, 1 expiring). */
class FilterDialogObjectExpiry(activity: Activity, private val listener: FilterClickIntegration) :
    ListFilterDialog(activity, false, listOf(R.string.status)) {

    interface FilterClickIntegration {
        fun onFilterApply(selectedPosition: Int)
    }

    init {
        // Each id is the index minus one, so the array's first entry gets -1, the second 0 and the
        // third 1.
        setItems(0, activity.resources.getStringArray(R.array.expiry_status).mapIndexed { index, name -> index - 1 to name })
    }

    /**
     * When nothing is checked, checked[0] is "". toIntOrNull then gives null, so the listener gets
     * -1.
     */
    override fun onApply(checked: List<String>) = listener.onFilterApply(checked[0].toIntOrNull() ?: -1)
}
