/*
 * Callback that turns on the fragment's report options and ignores its context argument.
 */
package welratec.trakzee.reports

import android.content.Context

internal class EnableReportOptionsAction(private val ref: BaseReportFragment<*>) :
    (Context) -> Unit {
    override fun invoke(mContext: Context) {
        ref.enableReportOptions(true)
    }
}
