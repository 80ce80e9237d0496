package welratec.trakzee.main.tooltip

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.CustomizeTooltipV2
import welratec.trakzee.widget.PopUpWindowV2

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {

    /**
     * These are samples queued for playback; currentIndex and nextIndex point into this list.
     */
    private lateinit var alTooltipData: ArrayList<TooltipBeanV2>
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    private var currentLatLng: LatLng? = null
    private var tooltipBean2: TooltipBeanV2? = null

    //region Object declaration
    private lateinit var bsTooltip: BottomSheetBehavior<LinearLayout>
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    companion object {
        // Reading this before it is assigned throws UninitializedPropertyAccessException.
        lateinit var instance: SingleVehicleActivityV2
    }

    private lateinit var customizeTooltip: CustomizeTooltipV2
    private var vehicleId: Int = 0
    private var startLatLng: LatLng? = null
    private var endLatLng: LatLng? = null
    private var lastSpeed: Double = 0.0
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var distanceUnit: String = ""
    private var speedUnit: String = "Km/h"
    private var vehicleMarker: Any? = null
    private var currentIndex = 0
    private var nextIndex = 0
    private var isFirstTooltip = true
    private var initialZoomPending = true
    private var playbackPath: TripWisePlaybackItem.Trip.Path? = null
    private var vehicleType: String? = null
    private var vehicleNo: String? = null
    private var isAnimationRunning = false
    private var pendingObject: Any? = null
    private var pendingMarkers = ArrayList<Any?>()
    private var previousLatLng: LatLng? = null
    private var followCamera = true
    private var hasPreviousData = false
    private var lastDataReceivedMillis: Long = 0
    private var lastIndex = 0
    //endregion

    //region Tooltip Detail
    private fun updateTooltip(
        tooltipBean: TooltipBeanV2,
        isFromTooltipApi: Boolean, isFromMqtt: Boolean = false
    ) {
        try {

            if (isFromTooltipApi) {
                customizeTooltip.bindTooltip(tooltipBean)
            }
            // Everything below needs vehicleInfo; a tooltip without it leaves the position, marker
            // and queue unchanged, though the finally block still hides loading.
            tooltipBean.vehicleInfo?.let { vehicleInfo ->

                if (isFromTooltipApi) {
                    updateVehicleInfo(tooltipBean)
                    getBinding().layoutTooltip.layoutTooltipHeader.tvVehicleName.text = vehicleInfo.vehicleName
                    getBinding().tvVehicleTitle.text = vehicleInfo.vehicleName
                    getBinding().layoutTooltip.layoutTooltipHeader.ivVehicleMode.setImageResource(
                        ImageHelper.getModeIcon(
                            vehicleInfo.modeId
                        )
                    )
                    loadVehicleImage(vehicleInfo.vehicleImage)
                } else {
                    // A missing status is shown as "RUNNING".
                    updateVehicleStatusLabel(
                        vehicleStatus = tooltipBean.vehicleInfo?.vehicleStatus ?: "RUNNING"
                    )
                    // MQTT updates refresh only the status label, not the vehicle info.
                    if (!isFromMqtt) {
                        updateVehicleInfo(tooltipBean)
                    }
                }

                latitude = vehicleInfo.lat
                longitude = vehicleInfo.lng
                // A null speed unit becomes the text "null" here, because toString is called on
                // the nullable value.
                speedUnit = vehicleInfo.speedUnit.toString()
                // Distance unit is the part of the speed unit before "/", e.g. "Km/h" gives "Km";
                // a unit with no "/" is used whole.
                distanceUnit = speedUnit.split("/")[0]
                updateVehicleAngle(tooltipBean)

                if (isAnimationRunning) {
                    // The !! calls throw when the app has no popup window; the catch below turns
                    // that into the "Error in Tooltip" message.
                    updateTooltipData(
                        tooltipModelList = VTSApplication.getInstance().getPopUpWindow()?.getTooltipList()!!,
                        tooltipBean = VTSApplication.getInstance().getPopUpWindow()?.getTooltipBean()!!
                    )
                    isAnimationRunning = false
                } else {
                    drawInitialVehicle()
                }
                vehicleType = vehicleInfo.vehicleType

                // Collect the received tooltip data and animate the marker
                // from one received position to the next.
                if (isFirstTooltip) {
                    if (hasPreviousData) {
                        // After this shift, endLatLng holds the previously received position and
                        // startLatLng the new one.
                        endLatLng = startLatLng
                        startLatLng = vehicleInfo.position
                        if (endLatLng != null) {
                            // A sample is queued only if both its position and its received
                            // timestamp differ from the last ones, so repeated reports are
                            // dropped.
                            if (endLatLng != startLatLng && lastDataReceivedMillis != vehicleInfo.dataReceivedMillisUtc) {
                                alTooltipData.add(tooltipBean)
                                lastDataReceivedMillis = vehicleInfo.dataReceivedMillisUtc

                            } else {
                                // While fewer than two samples are queued, a repeated report just
                                // redraws the marker in place.
                                if (alTooltipData.size < 2) {
                                    updateVehicleMarker(tooltipBean)
                                }
                            }
                        } else {
                            // With no earlier position, only the first sample seeds the queue and
                            // places the marker.
                            if (alTooltipData.size == 0) {
                                lastDataReceivedMillis = vehicleInfo.dataReceivedMillisUtc
                                alTooltipData.add(tooltipBean)
                                updateVehicleMarker(tooltipBean)
                            }
                        }
                        // The playback leg starts once two samples are queued, and only while
                        // initialZoomPending is still set.
                        if (alTooltipData.size > 1 && initialZoomPending) {
                            if (alTooltipData.size > nextIndex + 1) {
                                lastIndex = 0
                                // The first leg always runs from item 0 to item 1.
                                if (nextIndex == 0) {
                                    nextIndex += 1
                                }
                                alTooltipData[currentIndex].vehicleInfo?.let { startInfo ->
                                    alTooltipData[nextIndex].vehicleInfo?.let { endInfo ->
                                        alDummyLatLng = getMapHelper().getIntermediatePoints(
                                            startInfo.position,
                                            endInfo.position
                                        )
                                        var timeDiff =
                                            endInfo.dataReceivedMillisUtc - startInfo.dataReceivedMillisUtc
                                        // The gap between samples is capped at 10 s, e.g. a 15000
                                        // ms gap is treated as 10000 ms.
                                        val maxTime = 10000L
                                        if (timeDiff >= maxTime) {
                                            timeDiff = maxTime
                                        }
                                        // This is the time per intermediate point, e.g. 4000 ms
                                        // over 20 points gives 200 ms. An empty point list divides
                                        // by zero, and the exception is caught below.
                                        val dutime =
                                            timeDiff / alDummyLatLng.size

                                        // This holds only with more than two intermediate points:
                                        // one point gives dutime == timeDiff, and two give exactly
                                        // half.
                                        if (dutime < timeDiff / 2) {
                                            updateVehicleMarker(
                                                tooltipBean = alTooltipData[nextIndex],
                                                isStatusChange = true
                                            )
                                        }
                                        // Steps of 1 ms or less never start the timer and leave
                                        // initialZoomPending set, so the next tooltip retries this
                                        // leg.
                                        if (dutime > 1) {
                                            if (isMapReady() && followCamera) {
                                                animateCameraWithBearing(
                                                    alTooltipData[currentIndex].vehicleInfo?.position
                                                        ?: LatLng(0.0, 0.0),
                                                    SphericalUtil.d(
                                                        alTooltipData[currentIndex].vehicleInfo?.position,
                                                        alTooltipData[nextIndex].vehicleInfo?.position
                                                    ).toFloat(),
                                                    getZoomLevel(15.6f)
                                                )
                                            }
                                            initialZoomPending = false
                                            startPlaybackTimer(dutime)
                                        }
                                    }
                                }
                            } else {
                                updateVehicleMarker(tooltipBean)
                            }
                        }
                    } else {
                        // Without previous data, every tooltip is queued, extends the trail and
                        // replaces the marker.
                        alTooltipData.add(tooltipBean)
                        drawTrail(tooltipBean)
                        removeMarker(vehicleMarker)
                        val bitmap = getVehicleIconHelper().getVehicleBitmap(
                            this,
                            getPreferenceHelper().getMarkerSize(),
                            vehicleInfo.vehicleType,
                            vehicleInfo.vehicleStatus
                        )
                        // A 0.5/0.5 anchor centres the icon on the position. Non-rotating vehicle
                        // types are always drawn at angle 0.
                        vehicleMarker = addMapMarker(
                            vehicleInfo.position,
                            bitmap,
                            0.5f,
                            0.5f,
                            if (!Utility.isNonRotatingVehicle(vehicleInfo.vehicleType)) vehicleInfo.angle else 0f
                        )

                        // currentLatLng changes only while the camera follows the vehicle.
                        if (followCamera) {
                            moveCamera(vehicleInfo.position)
                            currentLatLng = vehicleInfo.position
                        }
                    }
                    // For all subsequent tooltips:
                    // - Update the vehicle marker position
                    // - Optionally move the camera to keep the vehicle in focus
                } else {
                    // Later tooltips jump the marker straight to the new position, with no
                    // animation.
                    removeMarker(vehicleMarker)
                    val bitmap = getVehicleIconHelper().getVehicleBitmap(
                        this,
                        getPreferenceHelper().getMarkerSize(),
                        vehicleInfo.vehicleType,
                        vehicleInfo.vehicleStatus
                    )
                    vehicleMarker = addMapMarker(
                        vehicleInfo.position,
                        bitmap,
                        0.5f,
                        0.5f,
                        if (!Utility.isNonRotatingVehicle(vehicleInfo.vehicleType)) vehicleInfo.angle else 0f
                    )
                    if (followCamera) {
                        moveCamera(vehicleInfo.position)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            showMessage("Error in Tooltip")
        } finally {
            // This runs on success and on failure, so the loading indicator never stays up.
            hideLoading()
        }
    }

    /**
     * The first call only records a position. Each later call draws one segment from the previous
     * point and keeps it in pendingMarkers.
     */
    private fun drawTrail(item: TooltipBeanV2) {
        item.vehicleInfo?.apply {
            if (previousLatLng != null) {
                val polyline = drawPolyline(
                    previousLatLng!!,
                    position,
                    Color.BLUE,
                    8
                )
                // The segment is stored in pendingMarkers.
                pendingMarkers.add(polyline)
            }
            previousLatLng = position
        }
    }

    //endregion

    private fun relayoutTooltipPanels(newConfig: Configuration, panelTooltipDetail: View) {
        // Post a runnable to the view's event queue
        panelTooltipDetail.post {
            // This code is guaranteed to run AFTER layout() has completed.
            // Now panelTooltipDetail.getHeight() will return the correct value.
            val pxToDp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
            ).roundToInt()

            val orientation = newConfig.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                bsTooltip.W0(panelTooltipDetail.height + pxToDp)
            } else {
                bsTooltip.W0(panelTooltipDetail.height + pxToDp)
            }
            val layoutParams = getBinding().layoutRightControls.layoutParams as ConstraintLayout.LayoutParams

            val margin = resources.getDimension(R.dimen.map_control_margin).toInt()
            layoutParams.setMargins(0, 0, margin, bsTooltip.w0() + margin)
            // Reassigning layoutParams makes the view lay itself out again with the new margins.
            getBinding().layoutRightControls.layoutParams = layoutParams

            // Lift the left-side controls above the bottom sheet as well
            val layoutParams2 =
                getBinding().layoutLeftControls.layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.setMargins(
                margin,
                0,
                0,
                bsTooltip.w0() + margin
            )
            getBinding().layoutLeftControls.layoutParams = layoutParams2
        }
    }

    /**
     * This does nothing until tooltipBean2 has vehicle info, and nothing once a marker exists, so
     * it places the marker at most once.
     */
    private fun drawInitialVehicle() {
        val data = tooltipBean2?.vehicleInfo
        if (data != null && vehicleMarker == null) {
            val drawable = getVehicleIconHelper().getVehicleBitmap(
                this,
                getPreferenceHelper().getMarkerSize(),
                data.vehicleType,
                data.vehicleStatus
            )
            // The camera moves before the marker is added.
            moveCameraWithBearing(data.position, data.angle)
            vehicleMarker = addMapMarker(
                data.position,
                drawable,
                0.5f,
                0.5f,
                if (Utility.isNonRotatingVehicle(data.vehicleType)) 0f else data.angle
            )
            currentLatLng = data.position
        }
    }

    /**
     * This returns without a dialog when there is no popup window or it has no title.
     */
    private fun showConfirmationDialog() {
        try {
            val popUpWindow = VTSApplication.getInstance().getPopUpWindow()
            if (popUpWindow != null) {
                val title = popUpWindow.getPopupTitle()
                if (title != null) {
                    val message = getString(R.string.confirm_popup_prefix) + " " +
                            VTSApplication.getInstance().getPopUpWindow()?.getPopupTitle() + " " +
                            getString(R.string.confirm_popup_suffix) + " ?"
                    DialogUtil.showAlertButtonsDialog(
                        this,
                        title,
                        message,
                        getString(R.string.yes),
                        getString(R.string.no),
                        false,
                        object : DialogUtil.AlertButtonsDialogInterface {
                            override fun onNegativeButtonClick() {

                            }

                            override fun onPositiveButtonClick() {
                                // The popup receives tooltipBean2 and the queued samples only when
                                // the device is online; otherwise a no-connection message is
                                // shown.
                                if (isInternetAvailable()) {
                                    VTSApplication.getInstance().getPopUpWindow()
                                        ?.setTooltipData(tooltipBean2, alTooltipData)
                                    onPopupWindowUpdated()

                                } else {
                                    showMessage(getString(R.string.no_internet_connection))
                                }

                            }
                        })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun drawGeofences(arrayList: ArrayList<GeofenceDataBean>) {
        // The try wraps the whole loop, so one failing geofence stops the ones after it from being
        // drawn.
        try {
            for (i in arrayList) {
                val geofenceType = i.geotype
                val region = i.region
                val latLngList = mutableListOf<LatLng>()
                for (pos in i.geopoint) {
                    // Each geopoint's lat/lon pair becomes one polygon vertex, in list order.
                    latLngList.add(LatLng(pos.lat, pos.lon))
                }
                drawGeofence(
                    latLngList,
                    region,
                    geofenceType,
                    i.fillColor,
                    i.strokeColor
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
