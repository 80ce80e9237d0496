package welratec.trakzee.widget

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import welratec.trakzee.R

/**
 * Picks the speed limit of the route's colouring (R.array.speed) and its sense: at or above the
 * limit when the check is on (speed type 1), at or below it otherwise (0).
 */
class DialogPlaybackSpeed(context: Context, theme: Int, speedUnit: String) : AppCompatDialog(context, theme) {
    interface OnSpeedClickIntegration {
        fun onSpeedClick(isSpeedGreater: Boolean, checkValue: String)
    }

    private var integration: OnSpeedClickIntegration? = null
    private val speeds = context.resources.getStringArray(R.array.speed)
    private val greater = CheckBox(context).apply { setText(R.string.speed_greater) }
    private val list = choiceList(context, speeds.map { "$it $speedUnit" }) {
        integration?.onSpeedClick(greater.isChecked, speeds[it])
        dismiss()
    }

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(greater)
            addView(list)
        })
    }

    fun setSelection(index: Int) = list.select(index)

    fun setSpeedType(speedType: Int) {
        greater.isChecked = speedType != 0
    }

    fun setSpeedClickIntegration(integration: OnSpeedClickIntegration) {
        this.integration = integration
    }
}
