/*
 * Callback that switches the report between its loading shimmer and its content.
 */
package welratec.trakzee.reports

import android.content.Context
import android.view.View

import welratec.trakzee.extension.visible

internal class ToggleShimmerAction(private val showHide: Boolean, private val ref: BaseReportFragment<*>) : (Context) -> Unit {
    override fun invoke(mContext: Context) {
        when {
            // While loading, the no-data view and both the card and table panels are hidden, so
            // only the animating shimmer shows.
            showHide -> {
                ref.hideNoDataView()
                ref.binding.panelCardView.root.visible(false)
                ref.binding.panelTableView.root.visible(false)
                ref.binding.shimmerLayout.visibility = View.VISIBLE
                ref.binding.shimmerLayout.startShimmer()
            }
            else -> {
                // The animation is stopped before the shimmer is hidden, and then the display is
                // handed back to showReportView.
                ref.binding.shimmerLayout.stopShimmer()
                ref.binding.shimmerLayout.visibility = View.GONE
                ref.showReportView()
            }
        }
    }

}
