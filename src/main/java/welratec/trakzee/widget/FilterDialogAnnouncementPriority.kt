package welratec.trakzee.widget

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import welratec.trakzee.R
import welratec.trakzee.widget.filter.reportfilter.base.ListFilterDialog

/** The announcements' filter: a priority, told to the report shown on the report screen. */
class FilterDialogAnnouncementPriority(activity: Activity) :
    ListFilterDialog(activity, false, listOf(R.string.priority)) {

    /** Told the priority picked, under whichever name the report gives it. */
    interface FilterClickIntegration {
        fun onPrioritySelected(selectedPriority: String) = onFilterApply(selectedPriority)

        fun onFilterApply(selectedPriority: String) {}
    }

    init {
        setItems(0, activity.resources.getStringArray(R.array.announcement_priorities).map { it to it })
    }

    override fun onApply(checked: List<String>) {
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)
            as? FilterClickIntegration)?.onPrioritySelected(checked[0])
    }
}
