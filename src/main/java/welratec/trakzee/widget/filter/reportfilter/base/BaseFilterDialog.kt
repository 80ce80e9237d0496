package welratec.trakzee.widget.filter.reportfilter.base

import android.app.Activity
import android.app.Dialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/** A report's filter: a dialog over the report's screen. */
open class BaseFilterDialog(val activity: Activity) : Dialog(activity) {
    /** The choices of the report's own list, for a filter that has one. */
    open fun setFilterItems(items: List<FilterItems>) {}

    fun setTripItems(items: List<FilterItems>) = setFilterItems(items)

    fun setItems(items: List<FilterItems>) = setFilterItems(items)
}
