package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.remote.MyRetrofit

/** The EV parameter report's filter: the vehicles, the parameters (fetched from the server) and the data interval. */
class FilterDialogEVParameter(activity: Activity, private val listener: FilterClickIntegration) : FilterDialog(activity, null) {
    interface FilterClickIntegration {
        fun onParameterFilterApply(companyIds: String, branchIds: String, vehicleIds: String, parameters: ArrayList<DefaultItem>,
                                   dataIntervalIds: String)
    }

    private val parameters = ArrayList<DefaultItem>()
    private val parameterList = addField(R.string.parameters, ListView(activity).apply {
        choiceMode = ListView.CHOICE_MODE_MULTIPLE
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
    })
    private val interval = addIntervalField()

    init {
        (activity as LifecycleOwner).lifecycleScope.launch {
            val found = try {
                MyRetrofit.getService().getEvParameterFaultList(
                    com.google.gson.JsonObject().apply { addProperty("UserId", session.userId) })?.data
            } catch (e: Exception) {
                null
            }.orEmpty()
            parameters.addAll(found)
            parameterList.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_multiple_choice, found.map { it.name })
        }
    }

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        val chosen = parameters.filterIndexedTo(ArrayList()) { index, _ -> parameterList.isItemChecked(index) }
        listener.onParameterFilterApply(companyIds, branchIds, vehicleIds, chosen, interval())
    }
}
