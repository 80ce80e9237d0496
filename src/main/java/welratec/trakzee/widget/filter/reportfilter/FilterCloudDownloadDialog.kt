package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import welratec.trakzee.R
import welratec.trakzee.widget.filter.reportfilter.base.ListFilterDialog

/** The cloud download filter: the type of the requests shown ("all" of them by default). */
class FilterCloudDownloadDialog(activity: Activity, private val listener: FilterClickIntegration) :
    ListFilterDialog(activity, false, listOf(R.string.request_type)) {

    interface FilterClickIntegration {
        fun onFilterClick(downloadRequestType: String)
    }

    init {
        setItems(0, activity.resources.getStringArray(R.array.download_request_types).map { it to it })
    }

    override fun onApply(checked: List<String>) = listener.onFilterClick(checked[0].ifEmpty { "all" })
}
