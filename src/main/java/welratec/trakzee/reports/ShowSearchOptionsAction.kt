/*
 * Callback that shows the search options layout and ignores its context argument.
 */
package welratec.trakzee.reports

import android.content.Context
import android.view.View

internal class ShowSearchOptionsAction(private val ref: BaseReportFragment<*>) :
    (Context) -> Unit {
    override fun invoke(mContext: Context) {
        ref.binding.panelSearchView.layOption.visibility = View.VISIBLE
    }

}
