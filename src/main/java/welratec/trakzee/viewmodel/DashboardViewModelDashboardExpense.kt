/*
 * Loads one of three expense widgets, picked by widgetType, and writes the Result into that
 * widget's live data. The when block selects both the request key and the target live data
 * together, so each response lands where its own widget observes it. The same target receives
 * errors, whether they come from the server reply or from a thrown exception.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData

import java.util.Calendar

import welratec.trakzee.base.Result
import welratec.trakzee.models.ObjectModeBean

suspend fun DashboardViewModel.fetchDashboardExpenseWidgetData(
    widgetType: Int,
    calFrom: Calendar,
    calTo: Calendar,
    filterType: Int,
) {
    var widgetTypeKey = ""
    // For example, widgetType 1 sends fix_expense and routes the reply to fixExpenseWidgetData.
    val result = when (widgetType) {
        0 -> {
            widgetTypeKey = "variable_expense"
            variableExpenseWidgetData
        }

        1 -> {
            widgetTypeKey = "fix_expense"
            fixExpenseWidgetData
        }

        2 -> {
            widgetTypeKey = "fleet_expense"
            fleetExpenseWidgetData
        }

        // Unknown widget types report to a live data nobody observes
        else -> MutableLiveData<Result<ObjectModeBean>>()
    }

    try {
        val response = api.dashboardExpense(
            params(
                "user_id" to session.userId,
                "from_date" to calFrom.timeInMillis,
                "to_date" to calTo.timeInMillis,
                "filter_type" to filterType,
                "widget_type" to widgetTypeKey,
                "company_id" to companyId,
                "branch_id" to branchId,
                "vehicle_id" to vehicleId
            )
        )
        if (response.isSuccess) {
            // A successful reply with no data still counts as an Error carrying the server
            // message.
            result.value =
                response.data?.let { Result.Success(it) } ?: Result.Error(
                    IllegalStateException(
                        response.message
                    )
                )
        } else
            result.value = Result.Error(IllegalStateException(response.message))
    } catch (ex: Exception) {
        ex.printStackTrace()
        result.value = Result.Error(ex)
    }

}
