package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import welratec.trakzee.R
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.DriverItem
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * The driver alert filter: the drivers and the alert types its report hands it (checked types come
 * chosen). Apply hands the chosen driver and type ids to the listener ("" for none: all).
 */
class FilterDialogDriverTypeAlert(activity: Activity, private val listener: FilterClickIntegration) :
    BaseFilterDialog(activity) {

    /** Told the chosen ids, each comma-separated; this filter has no company or branch choice (""). */
    interface FilterClickIntegration {
        fun onFilterChanged(companyIds: String, branchIds: String, driverIds: String, typeIds: String)
    }

    private val driverList = ListView(activity).apply { choiceMode = ListView.CHOICE_MODE_MULTIPLE }
    private val typeList = ListView(activity).apply { choiceMode = ListView.CHOICE_MODE_MULTIPLE }
    private var drivers = listOf<DriverItem.DriverData>()
    private var types = listOf<AlertTypeBean>()

    init {
        setTitle(R.string.filter)
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            listOf(R.string.driver to driverList, R.string.alert_type to typeList).forEach { (label, list) ->
                addView(TextView(activity).apply { setText(label) })
                addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            }
            addView(Button(activity).apply {
                setText(R.string.apply)
                setOnClickListener { apply() }
            })
        })
    }

    fun setDriverList(list: List<DriverItem.DriverData>) {
        drivers = list
        driverList.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_multiple_choice, list.map { it.driverName })
    }

    fun setAlertTypeList(list: List<AlertTypeBean>) {
        types = list
        typeList.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_multiple_choice, list.map { it.name })
        list.forEachIndexed { index, type -> typeList.setItemChecked(index, type.isChecked) }
    }

    private fun apply() {
        dismiss()
        listener.onFilterChanged("", "",
            drivers.filterIndexed { index, _ -> driverList.isItemChecked(index) }.joinToString(",") { it.driverId.toString() },
            types.filterIndexed { index, _ -> typeList.isItemChecked(index) }.joinToString(",") { it.id.toString() })
    }
}
