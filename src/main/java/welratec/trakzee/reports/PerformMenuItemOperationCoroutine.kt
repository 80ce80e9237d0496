/*
 * Publishes cached ports when there are any; otherwise premium users trigger a fresh report call
 * and others get the premium dialog.
 */
package welratec.trakzee.reports

internal suspend fun BaseReportFragment<*>.performMenuItemOperation(alPorts: List<Any>) {
    if (alPorts.isNotEmpty()) {
        publishReportData(alPorts)
    } else if (isUserPremium()) {
        viewModel.clearPortsReportBtn()
        callReportsApi()
    } else {
        showPremiumDialog()
    }
}
