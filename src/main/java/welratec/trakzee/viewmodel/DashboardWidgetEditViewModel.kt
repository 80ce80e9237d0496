/*
 * Holds state for the dashboard widget editing screen: the current widget arrangement, whether the
 * discard dialog should show, and the result of saving a modified dashboard configuration. Saving
 * runs in viewModelScope, so the request is cancelled along with the ViewModel, and it reports
 * back through rightsSaveStatus.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonElement

import kotlinx.coroutines.launch

import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result

class DashboardWidgetEditViewModel : BaseViewModel() {
    val rightsSaveStatus = MutableLiveData<Result<String>>()
    /**
     * The private setter only stops the live data object itself from being replaced; its value can
     * still be set from outside.
     */
    var widgetArrangement = MutableLiveData<ArrayList<*>>()
        private set
    var widgetStatus = MutableLiveData<String>()
        private set
    var discardDialogStatus = MutableLiveData<Boolean>()
        private set

    fun saveDashboardWidgetRights(mode: Int, configJson: JsonElement) {
        viewModelScope.launch {
            try {
                val params = params(
                    Pair("mode", mode),
                    Pair("config_json", configJson)
                )
                val response = api.saveModifiedDashboardConfig(params)
                if (response.isSuccess) {
                    // A success with no message is reported as an empty string.
                    rightsSaveStatus.value = Result.Success(response.message ?: "")
                } else
                    rightsSaveStatus.value = Result.Error(IllegalStateException(response.message))
            } catch (ex: Exception) {
                ex.printStackTrace()
                rightsSaveStatus.value = Result.Error(ex)
            }
        }

    }

    fun setDiscardDialogStatus(discardDialogStatus: Boolean) {
        this.discardDialogStatus.value = discardDialogStatus
    }

    fun setWidgetArrangement(widgetArrangementItems: ArrayList<*>) {
        widgetArrangement.value = widgetArrangementItems
    }
}
