/*
 * Requests the parent login status widget for a vehicle and date range, with dates as epoch
 * milliseconds, and stores the outcome in parentLoginStatusWidgetData.
 */
package welratec.trakzee.viewmodel

import java.util.Calendar

import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult

suspend fun DashboardViewModel.fetchParentLoginStatusWidgetData(
    filterType: Int,
    calFrom: Calendar,
    calTo: Calendar
) {
    try {
        val response = api.getParentInformationWidgetData(
            params(
                "filter_type" to filterType,
                "vehicle_id" to vehicleId,
                "from_date" to calFrom.timeInMillis,
                "to_date" to calTo.timeInMillis
            )
        )
        // Conversion to Result is left to toResult; thrown exceptions become Error below.
        parentLoginStatusWidgetData.value = response.toResult()
    } catch (ex: Exception) {
        ex.printStackTrace()
        parentLoginStatusWidgetData.value = Result.Error(ex)
    }

}
