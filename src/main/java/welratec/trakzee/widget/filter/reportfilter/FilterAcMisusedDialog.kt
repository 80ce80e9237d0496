package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import android.text.InputType
import android.widget.EditText
import welratec.trakzee.R

/** The AC misused summary's filter: the vehicles, what misuse is based on (its id) and its least duration (minutes). */
class FilterAcMisusedDialog(activity: Activity, private val listener: FilterClickIntegration, reportId: Int) :
    FilterDialog(activity, null, reportId) {
    interface FilterClickIntegration {
        fun onMisusedFilterApplied(companyIds: String, branchIds: String, vehicleIds: String, limitType: String, duration: String)
    }

    private val basedOn = addChoiceField(R.string.misuse_based_on, R.array.ac_misuse_based_on)
    private val duration = addField(R.string.misuse_duration, EditText(activity).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        setText("10")
    })

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        listener.onMisusedFilterApplied(companyIds, branchIds, vehicleIds, (basedOn.selectedItemPosition + 1).toString(),
            duration.text.toString())
    }
}
