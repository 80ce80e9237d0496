package welratec.trakzee.main.tooltip

import android.graphics.Color
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.MqttLiveData
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindowV2

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener, TooltipLocationOptionAdapter.OnLocationOptionClickListener {

    private var pendingObject: Any? = null
    /**
     * UTC millis of the last entry in the latest batch passed to updateTooltipData.
     */
    private var lastDataReceivedMillis: Long = 0

    private lateinit var alTooltipData: ArrayList<TooltipBeanV2>

    private var vehicleId: Int = 0
    private var tooltipBean: TooltipBeanV2? = null
    private var tooltipBean2: TooltipBeanV2? = null
    private var lastIndex = 0

    private lateinit var bsTooltip: BottomSheetBehavior<*>

    private fun fetchTripIdByImei(imeiNo: Long) {
        // Without a connection only the dialog is shown; no request or loading indicator starts.
        if (!isInternetAvailable()) {
            showNoInternetDialog()
            return
        }
        showLoading()
        val observable = getRemoteApi().getTripIdByImei(imeiNo, getSessionHelper().getUserId(), Constants.getProjectId())
        observable.K(Schedulers.b()).x(AndroidSchedulers.mainThread()).subscribe(
            object : BaseObserver<ApiResponse<JsonObject>>(this) {
                public override fun onSuccess(response: ApiResponse<JsonObject>) {
                    this@SingleVehicleActivityV2.hideLoading()
                    if (response.data != null) {
                        val jsonObject: JsonObject? = response.data
                        if (jsonObject != null) {
                            if (jsonObject.y("trip_id")) {
                                val tripId = jsonObject.v("trip_id").f()
                                setMarkerIndex(tripId)
                            }
                        }
                    }
                }

                // Tab 0 reapplies tooltipData; any other tab refreshes the tooltip.
                override fun onComplete() {
                    super.onComplete()
                    if (selectedTabIndex == 0) {
                        applyTooltipBean(tooltipData)
                    } else {
                        refreshTooltip()
                    }
                }
            }
        )
    }

    // ────────────────────────────────────────────────────────────────────────
    // Tooltip data lists + marker tracking
    // ────────────────────────────────────────────────────────────────────────
    private val markerList: ArrayList<LatLng?> = ArrayList<LatLng?>()

    // Current vehicle marker
    private var vehicleMarker: Any? = null

    private var animationStep = 0

    private var lastLatLng2: LatLng? = null
    private var lastTimestamp: Long? = null
    private var lastSpeed: Double = 0.0

    private var previousLatLng: LatLng? = null
    private var startLatLng: LatLng? = null
    private var isFirstTooltip = true


    /**
     * Only acts when the open popup belongs to the vehicle currently shown. The old marker is
     * cleared first, so drawInitialVehicle starts fresh for the newly selected vehicle.
     */
    override fun onTooltipSelected(tooltipBean: TooltipBeanV2?) {

        if (tooltipBean != null) {
            try {
                val vehicleInfo = tooltipBean.vehicleInfo

                if (vehicleInfo != null) {

                    var popUp = VTSApplication.getInstance().getPopUpWindow()
                    if (popUp != null && popUp.getVehicleId() == vehicleId) {
                        isFirstTooltip = true
                        if (vehicleMarker != null) {
                            removeMarker(vehicleMarker!!)
                            vehicleMarker = null
                        }
                        vehicleId = vehicleInfo.vehicleId
                        popUp = VTSApplication.getInstance().getPopUpWindow()
                        if(popUp != null){
                            popUp.closePopUp()

                        }

                        tooltipBean2 = tooltipBean
                        drawInitialVehicle()
                        setTitle(vehicleInfo.vehicleName)

                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setLocationOption(option: Int) {
        this.lastIndex = option

    }


    private var currentIndex = 0

    private var followCamera = true
    fun setRouteVisible(visible: Boolean) {
        followCamera = visible

    }

    // redraw route for passed markers
    fun redrawRoute() {
        // Queued polylines are removed first. The main route line is then updated in place, or
        // created blue with width 8 on first use.
        for (marker in pendingMarkers) {
            removePolyline(marker)
        }
        pendingMarkers.clear()

        if (currentMarker != null) {
            updatePolyline(markerList, currentMarker!!)
        } else {
            currentMarker = addPolyline(Color.BLUE, 8, markerList)
        }
    }


    /**
     * Live updates are ignored until tooltipBean is set. Each update builds a fresh copy from
     * tooltipBean, not from the previous update.
     */
    override fun onMqttLiveData(response: MqttLiveData) {

        tooltipBean?.let { tooltipBean ->
            // Copy the bean together with its VehicleInfo so the live values don't change the original
              val copyTooltipData = tooltipBean.copy(
                vehicleInfo = tooltipBean.vehicleInfo?.copy()
            )

            copyTooltipData.vehicleInfo?.apply {
                angle = response.angle
                lat = response.latlng.lat
                lng = response.latlng.lng
                speed = response.speed
                vehicleStatus = response.status
                dataReceivedMillis = response.timeInMillis
                dataReceivedMillisUtc = response.timeInMillis
                location = response.loc

                // Inside apply these names resolve to the activity's fields, not to VehicleInfo.
                // They keep the latest live point and its time.
                lastLatLng2 = LatLng(response.latlng.lat, response.latlng.lng)
                lastTimestamp = response.timeInMillis

                // Any casing of "Stopped" becomes "stop"; every other status is kept as received.
                if (vehicleStatus.equals("Stopped", true)) {
                    vehicleStatus = "stop"
                }
            }

             // Tooltip rendering is posted to the UI thread.
             runOnUiThread {
                  resendTooltipData(copyTooltipData)
              }
        }
    }


    /**
     * Below 60% expansion the offset is fixed at -200. Above it, the offset is 500 * expansion -
     * 500, because 1000 / 2 is the integer 500. So 0.6 also gives -200, 0.8 gives -100 and 1.0
     * gives 0, and the two branches meet without a jump.
     */
    fun computeTranslation(bottomSheetExpansion: Float): Float {
        return if (bottomSheetExpansion < 0.6f) {
            WindowInsetsControllerCompat(window, getBinding().root).a(WindowInsetsCompat.Type.e())
            -200f
        } else {
            WindowInsetsControllerCompat(window, getBinding().root).f(WindowInsetsCompat.Type.e())
            (1000 / 2 * bottomSheetExpansion) - (1000 / 2)
        }
    }

    /**
     * markerList and alTooltipData grow with every call, so the polyline added here covers every
     * point received so far. Any exception abandons the update part-way and is only printed.
     */
    fun updateTooltipData(tooltipModelList: ArrayList<TooltipBeanV2>, tooltipBean: TooltipBeanV2) {
        try {
            val vehicleInfo = tooltipBean.vehicleInfo

            if (vehicleInfo != null) {

                if (isFirstTooltip) {
                    resetTripState()
                }

                vehicleInfo.vehicleName?.let { setToolbarTitle(it) }

                isFirstTooltip = true

                if (vehicleId != vehicleInfo.vehicleId) {

                    if (vehicleMarker != null) {
                        removeMarker(vehicleMarker!!)
                    }

                    vehicleId = vehicleInfo.vehicleId
                }

                // Save last data time
                if (tooltipModelList.isNotEmpty()) {
                    // Only the last entry's UTC time is kept, whatever the order of the batch. An
                    // empty batch leaves the previous value.
                    val lastTooltip = tooltipModelList[tooltipModelList.size - 1]
                    lastTooltip.vehicleInfo?.let {
                        lastDataReceivedMillis = it.dataReceivedMillisUtc
                    }
                }

                alTooltipData.addAll(tooltipModelList)

                if (tooltipModelList.size > 0) {
                    val twoTooltipSize = tooltipModelList.size
                    for (latLngInt2 in tooltipModelList) {
                        latLngInt2.vehicleInfo?.let {
                            markerList.add(it.position)
                            startLatLng = it.position
                            tooltipBean2 = tooltipBean
                        }
                    }

                    // Points at the last entry of the batch. A batch of 5 gives currentIndex 4 and
                    // animationStep 5, and an empty batch gives 0 and 1. Entries without
                    // vehicleInfo still count toward the size.
                    this.currentIndex = twoTooltipSize - 1
                    previousLatLng = vehicleInfo.position

                } else {
                    this.currentIndex = 0
                }

                animationStep = this.currentIndex + 1

                pendingObject = addPolyline(Color.BLUE, 8, markerList)

                if (bsTooltip.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bsTooltip.b(BottomSheetBehavior.STATE_COLLAPSED)
                }

                val popUp = VTSApplication.getInstance().getPopUpWindow()
                if (popUp != null) {
                    popUp.closePopUp()
                }

                // An existing marker is replaced by one at the latest position. Non-rotating
                // vehicle types are drawn at angle 0.
                if (vehicleMarker != null) {
                    removeMarker(vehicleMarker!!)
                    val bitmap = getMarkerHelper().getVehicleIcon(
                        this,
                        getSessionHelper().getMapIconType(),
                        vehicleInfo.vehicleType,
                        vehicleInfo.vehicleStatus
                    )

                    vehicleMarker = addMarker(
                        vehicleInfo.position,
                        bitmap,
                        0.5f,
                        0.5f,
                        if (Utility.isNonRotatingIcon(vehicleInfo.vehicleType)) 0.0f else vehicleInfo.angle
                    )

                    moveCameraTo(vehicleInfo.position)

                } else {
                    drawInitialVehicle()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private var currentMarker: Any? = null

    private var cachedLatLng: LatLng? = null
    /**
     * Returns the list itself, so callers that add to it change what redrawRoute removes.
     */
    fun getPendingMarkers(): ArrayList<Any> {
        return pendingMarkers
    }

    private val pendingMarkers = ArrayList<Any>()




}
