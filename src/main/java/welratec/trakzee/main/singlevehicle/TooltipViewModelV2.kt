package welratec.trakzee.main.singlevehicle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.SubWidgetV2

class TooltipViewModelV2 : BaseViewModel() {
    val subWidgetResponse = MutableLiveData<Result<SubWidgetV2>>()

    /** The cards of a widget's detail: the vehicle's fuel sensors. */
    fun fetchSubWidgetData(vehicleId: Int) {
        viewModelScope.launch {
            subWidgetResponse.value = try {
                api.getFuelSensorDetailDataV2(params("UserId" to session.userId, "VehicleId" to vehicleId)).toResult()
            } catch (ex: Exception) {
                Result.Error(ex)
            }
        }
    }
}
