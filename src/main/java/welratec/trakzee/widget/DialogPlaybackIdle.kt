/*
 * Shows the stoppage duration list as a single-choice dialog for idle time. A tap hands the row's
 * index to the integration and closes the dialog.
 */
package welratec.trakzee.widget

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import welratec.trakzee.R

/** Picks the least idle duration to show (R.array.stoppage, minutes) by its index. */
class DialogPlaybackIdle(context: Context, theme: Int, selection: Int) : AppCompatDialog(context, theme) {
    interface OnIdleCheckIntegration {
        fun onIdleCheck(checkValue: Int)
    }

    private var integration: OnIdleCheckIntegration? = null
    private val list = choiceList(context, context.resources.getStringArray(R.array.stoppage).toList()) {
        // With no integration set yet, nothing is reported, but the dialog still closes.
        integration?.onIdleCheck(it)
        dismiss()
    }

    init {
        setTitle(R.string.idle)
        setContentView(list)
        // The index given at construction is marked before the dialog is first shown.
        list.select(selection)
    }

    fun setSelection(index: Int) = list.select(index)

    fun setIdleCheckIntegration(integration: OnIdleCheckIntegration) {
        this.integration = integration
    }
}
