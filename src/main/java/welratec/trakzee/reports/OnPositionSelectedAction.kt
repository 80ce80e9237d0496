/*
 * Callback that forwards a selected position to the fragment's onItemClicked.
 */
package welratec.trakzee.reports

internal class OnPositionSelectedAction(private val ref: BaseReportFragment<*>) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        ref.onItemClicked(position)
    }

}
