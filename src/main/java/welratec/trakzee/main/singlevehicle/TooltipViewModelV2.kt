/*
 * Backs the live vehicle view with LiveData fed by coroutines in viewModelScope. Most loaders
 * build their body through vehicleParams and run the request through call, so exceptions become
 * Result.Error, then post the result to one LiveData. The live-position loop repeats until MQTT
 * live tracking is on, and starting a new loop cancels the previous one. The option item for the
 * menu is held in tooltipModel, which the other screens read through the getters or replace with
 * setMoreOptionItem.
 */
package welratec.trakzee.main.singlevehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.Constants
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.SubWidgetV2
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TooltipBeanV2

/**
 * The live view's data: the tooltip, the live position (polled every live-tracking interval unless
 * MQTT brings it), the option menu and the tracking widgets.
 */
class TooltipViewModelV2 : BaseViewModel() {
    private val tooltipLiveData = MutableLiveData<Result<TooltipBeanV2>>()
    private val tripLiveData = MutableLiveData<Result<TooltipBeanV2>>()
    private val moreOptionResult = MutableLiveData<Result<SingleVehicleOptionItem>>()
    val trackingWidgetsResult = MutableLiveData<Result<TooltipBean>>()
    /**
     * tooltipJob holds only the latest tooltip launch; liveJob is kept so that a new live loop can
     * cancel the running one.
     */
    private var tooltipJob: Job? = null
    private var liveJob: Job? = null

    /** The options of the vehicle, once fetched; the playback and camera screens are handed it. */
    var tooltipModel = SingleVehicleOptionItem()
    /**
     * The same object as tooltipModel, read under a second name.
     */
    val toolTipModel: SingleVehicleOptionItem get() = tooltipModel

    fun getTooltipJob(): Job? = tooltipJob
    fun getTooltipLiveData(): LiveData<Result<TooltipBeanV2>> = tooltipLiveData
    fun getTripLiveData(): LiveData<Result<TooltipBeanV2>> = tripLiveData
    fun getMoreOptionResult(): LiveData<Result<SingleVehicleOptionItem>> = moreOptionResult
    fun getSingleVehicleOption(): SingleVehicleOptionItem = tooltipModel
    fun setMoreOptionItem(item: SingleVehicleOptionItem) {
        tooltipModel = item
    }

    /**
     * Every request built here starts with vehicle_id, user_id and project_id, and extra pairs are
     * appended after them; the tooltip, for example, adds from_date and to_date.
     */
    private fun vehicleParams(vehicleId: Int, vararg more: Pair<String, Any?>) = params(
        "vehicle_id" to vehicleId, "user_id" to session.userId, "project_id" to Constants.getProjectId(), *more
    )

    /**
     * Turns any exception from the request or from toResult into Result.Error, so the target
     * LiveData receives a value even on failure.
     */
    private suspend fun <T> call(block: suspend () -> Result<T>): Result<T> =
        try { block() } catch (e: Exception) { Result.Error(e) }

    fun loadTooltip(vehicleId: Int, fromDate: String?, toDate: String?) {
        // Each call replaces tooltipJob with the new launch.
        tooltipJob = viewModelScope.launch {
            tooltipLiveData.value = call {
                api.getMobileTooltipData(vehicleParams(vehicleId, "from_date" to fromDate, "to_date" to toDate)).toResult()
            }
        }
    }

    /** The live position; polled while MQTT doesn't push it. */
    fun loadVehicleDetail(vehicleId: Int) {
        // Cancels any running loop first, so switching vehicles leaves one poller.
        liveJob?.cancel()
        liveJob = viewModelScope.launch {
            do {
                tripLiveData.value = call { api.getVehicleLiveTrackingData(vehicleParams(vehicleId)).toResult() }
                // With both MQTT and live tracking enabled, the first fetch is the only one;
                // otherwise the loop keeps polling.
                if (session.isMqttEnabled && session.isLiveTrackingEnabled) break
                // The interval comes from the session, with 10 s when it is 0 or less; a value of
                // 5000 waits 5 s between fetches.
                delay(session.liveTrackingInterval.takeIf { it > 0 } ?: 10_000L)
            } while (true)
        }
    }

    fun fetchMoreOptions(vehicleId: Int) {
        viewModelScope.launch {
            moreOptionResult.value = call {
                // A null reply becomes an error result, so the LiveData is still updated.
                api.getTooltipOptions(vehicleParams(vehicleId))?.toResult() ?: Result.Error(IllegalStateException())
            }
        }
    }

    fun getTrackingWidgets(vehicleId: Int, widgetIds: String?, vehicleData: JsonElement?) {
        viewModelScope.launch {
            trackingWidgetsResult.value = call {
                api.fetchTrackingWidgets(vehicleParams(vehicleId, "widget_ids" to widgetIds, "vehicle_data" to vehicleData)).toResult()
            }
        }
    }

    /**
     * Repeats the widget request with widget_ids and vehicle_data set to null.
     */
    fun refreshTrackingWidgets(vehicleId: Int) = getTrackingWidgets(vehicleId, null, null)

    val subWidgetResponse = MutableLiveData<Result<SubWidgetV2>>()

    /** The cards of a widget's detail: the vehicle's fuel sensors. */
    fun fetchSubWidgetData(vehicleId: Int) {
        // Uses PascalCase params and its own try/catch instead of vehicleParams and call, so no
        // project_id is sent.
        viewModelScope.launch {
            subWidgetResponse.value = try {
                api.getFuelSensorDetailDataV2(params("UserId" to session.userId, "VehicleId" to vehicleId)).toResult()
            } catch (ex: Exception) {
                Result.Error(ex)
            }
        }
    }
}
