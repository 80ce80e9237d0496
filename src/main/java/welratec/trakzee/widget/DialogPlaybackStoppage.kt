/*
 * Shows the stoppage duration list as a titled single-choice dialog. A tap hands the row's index,
 * not the minutes, to the integration and closes the dialog.
 */
package welratec.trakzee.widget

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import welratec.trakzee.R

/** Picks the least stoppage duration to show (R.array.stoppage, minutes) by its index. */
class DialogPlaybackStoppage(context: Context, theme: Int, selection: Int) : AppCompatDialog(context, theme) {
    interface OnStoppageCheckIntegration {
        fun onStoppageCheck(checkValue: Int)
    }

    private var integration: OnStoppageCheckIntegration? = null
    /**
     * Reads the same array as the idle dialog, so an index means the same duration in both.
     */
    private val list = choiceList(context, context.resources.getStringArray(R.array.stoppage).toList()) {
        integration?.onStoppageCheck(it)
        dismiss()
    }

    init {
        setTitle(R.string.stoppage)
        setContentView(list)
        list.select(selection)
    }

    fun setSelection(index: Int) = list.select(index)

    fun setStoppageCheckIntegration(integration: OnStoppageCheckIntegration) {
        this.integration = integration
    }
}
