/*
 * Enables the report options, then either posts the given headers to the view model or, when the
 * list is empty, asks for selection fields.
 */
package welratec.trakzee.reports

import welratec.trakzee.base.Result
import welratec.trakzee.models.Header

internal suspend fun BaseReportFragment<*>.loadHeaders(alHeader: List<Header>) {

    checkIfFragmentAttached(EnableReportOptionsAction(this))
    if (alHeader.isNotEmpty()) {
        viewModel.header.postValue(Result.Success(alHeader as ArrayList<Header>))
    } else {
        viewModel.selectionField(deviceId, userId)
    }
}
