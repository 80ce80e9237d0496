/*
 * Loads the average driving time widget for a date range and publishes the outcome to
 * _averageDrivingTimeWidgetData as a Result, so observers of that live data see either the payload
 * or an error.
 */
package welratec.trakzee.viewmodel

import java.util.Calendar

import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility

suspend fun DashboardViewModel.fetchAverageDrivingTimeData(calFrom: Calendar, calTo: Calendar) {
    try {
        // Dates are sent as formatted date-time strings from DateUtility, unlike the expense and
        // parent widgets, which send epoch milliseconds.
        val response = api.getAverageDrivingWidgetData(
            params(
                "user_id" to session.userId,
                "from_date_time" to DateUtility.formatDateTime(calFrom),
                "to_date_time" to DateUtility.formatDateTime(calTo),
                "company_id" to companyId,
                "branch_id" to branchId,
                "vehicle_id" to vehicleId
            )
        )
        if (response.isSuccess) {
            _averageDrivingTimeWidgetData.value =
                response.data?.let { Result.Success(it) } ?: Result.Error(
                    IllegalStateException(
                        response.message
                    )
                )
        } else
            _averageDrivingTimeWidgetData.value =
                Result.Error(IllegalStateException(response.message))
    } catch (ex: Exception) {
        ex.printStackTrace()
        _averageDrivingTimeWidgetData.value = Result.Error(ex)
    }
}
