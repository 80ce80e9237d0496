/*
 * Adds a numeric speed limit field, prefilled with 80, and the distance fields to the report
 * filter. On apply it reads both and passes them to the listener with the vehicle selection.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import android.text.InputType
import android.widget.EditText
import welratec.trakzee.R

/** The overspeed summary's filter: the vehicles, the speed limit and a distance condition. */
class FilterDialogOverSpeedSummary(activity: Activity, private val listener: FilterClickIntegration) : FilterDialog(activity, null) {
    interface FilterClickIntegration {
        fun onFilterApplied(
            companyIds: String, branchIds: String, vehicleIds: String, speedLimitId: String, selectedSpeedLimitValue: String,
            distanceType: String, distanceValue: String
        )
    }

    /**
     * The number input type keeps the keyboard numeric. The text is still passed as typed, so an
     * emptied field gives an empty string.
     */
    private val speedLimit = addField(R.string.speed_limit, EditText(activity).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        setText("80")
    })
    private val distance = addDistanceFields()

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        // distance() returns a pair, which is split into the distance type and its value.
        val (type, value) = distance()
        // The speed limit id is always the literal "1". Only the limit's value comes from the
        // field.
        listener.onFilterApplied(companyIds, branchIds, vehicleIds, "1", speedLimit.text.toString(), type, value)
    }
}
