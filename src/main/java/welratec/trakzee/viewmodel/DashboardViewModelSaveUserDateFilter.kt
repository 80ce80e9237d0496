/*
 * Saves a widget's chosen date range and filter settings to the server and reports the outcome
 * through saveDateFilterStatus.
 */
package welratec.trakzee.viewmodel

import welratec.trakzee.base.Result

suspend fun DashboardViewModel.saveDateFilter(
    widgetId: Int,
    startTime: Long,
    endTime: Long,
    selectedDatePosition: Int,
    widetFilter: Int
) {
    try {
        val params = params(
            "widget_id" to widgetId,
            "start_date_time" to startTime,
            "end_date_time" to endTime,
            "date_filter_type" to selectedDatePosition,
            "filter_as_per" to widetFilter
        )
        val response = api.saveUserDashboardDateFilter(params)
        if (response.isSuccess) {
            saveDateFilterStatus.value = Result.Success(true)
        } else
            saveDateFilterStatus.value = Result.Error(IllegalStateException(response.message))
    } catch (ex: Exception) {
        ex.printStackTrace()
        // Exceptions go to errorData rather than saveDateFilterStatus, so observers of
        // saveDateFilterStatus only hear about replies the server actually returned.
        errorData.value = Result.Error(ex)
    }

}
