/*
 * A vehicle filter with a data interval field and two signed number fields for the minimum and
 * maximum temperature. Apply passes them all on as strings.
 */
package welratec.trakzee.widget.filter

import android.app.Activity
import android.text.InputType
import android.widget.EditText
import welratec.trakzee.R
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

/** The temperature chart's filter: one vehicle, the data interval and the temperature limits. */
class FilterDialogTemperatureChart(activity: Activity, private val listener: FilterClickIntegration) :
    FilterDialog(activity, null, selectionType = 1) {
    interface FilterClickIntegration {
        fun onApplyFilter(companyIds: String, branchIds: String, vehicleId: String, dataIntervalId: String, minLimit: String,
                          maxLimit: String)
    }

    private val interval = addIntervalField()
    /**
     * The fields are added in this order, so limits[0] is the minimum and limits[1] the maximum.
     */
    private val limits = listOf(R.string.min_temperature, R.string.max_temperature).map {
        addField(it, EditText(activity).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            // A field left untouched sends "0"; a cleared field sends an empty string.
            setText("0")
        })
    }

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        listener.onApplyFilter(companyIds, branchIds, vehicleIds, interval(), limits[0].text.toString(), limits[1].text.toString())
    }
}
