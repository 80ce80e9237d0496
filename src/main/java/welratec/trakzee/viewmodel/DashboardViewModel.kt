/*
 * Holds the dashboard's filter ids and one LiveData per widget result. Most of these are public
 * and mutable, so code outside the class can post to them. fetchWidgetRights is the only request
 * made in this class; it loads the user's widget rights.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetRightsItem

/** The dashboard: its widgets' arrangement and each widget's figures (fetched by the extensions here). */
class DashboardViewModel : BaseViewModel() {
    /** The dashboard's company, branch and vehicle; 0 is all. */
    var companyId = 0
    var branchId = 0
    var vehicleId = 0

    /**
     * Internal mutable holder behind the read-only averageDrivingTimeWidgetData: writers in the
     * module post here, while observers get LiveData.
     */
    internal val _averageDrivingTimeWidgetData = MutableLiveData<Result<WidgetBean>>()
    val averageDrivingTimeWidgetData: LiveData<Result<WidgetBean>> = _averageDrivingTimeWidgetData
    val variableExpenseWidgetData = MutableLiveData<Result<ObjectModeBean>>()
    val fixExpenseWidgetData = MutableLiveData<Result<ObjectModeBean>>()
    val fleetExpenseWidgetData = MutableLiveData<Result<ObjectModeBean>>()
    val parentLoginStatusWidgetData = MutableLiveData<Result<WidgetBean>>()
    val saveDateFilterStatus = MutableLiveData<Result<Boolean>>()
    val widgetRights = MutableLiveData<Result<WidgetRightsItem>>()

    fun fetchWidgetRights() {
        viewModelScope.launch {
            try {
                // A null reply becomes an error with no message, so observers never receive null.
                widgetRights.value = api.getUserDashboardWidgetRights(params("user_id" to session.userId))
                    ?.toResult() ?: Result.Error(IllegalStateException())
            } catch (ex: Exception) {
                widgetRights.value = Result.Error(ex)
            }
        }
    }
}
