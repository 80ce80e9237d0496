/*
 * Callback that closes the fragment's search panel and returns the card list to its first row; the
 * context argument is unused.
 */
package welratec.trakzee.reports

import android.content.Context
import android.view.View

import welratec.trakzee.extra.Utility

internal class HideSearchOptionsAction(private val ref: BaseReportFragment<*>) :
    (Context) -> Unit {
    override fun invoke(mContext: Context) {
        ref.binding.panelSearchView.searchView.clearFocus()
        // Passing false empties the query without submitting it.
        ref.binding.panelSearchView.searchView.setQuery("", false)
        Utility.hideKeyboard(ref.mActivity, ref.binding.panelSearchView.searchView)
        ref.binding.panelSearchView.layOption.visibility = View.GONE
        ref.binding.panelCardView.rvData.smoothScrollToPosition(0)
    }

}
