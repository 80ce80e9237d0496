package welratec.trakzee.main.tooltip

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.google.maps.android.SphericalUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.extension.isOnline
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindowV2

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration,
    MqttHelper.OnConnectionCallback,
    View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {

    private var currentLatLng: LatLng? = null
    private var tripPath: TripWisePlaybackItem.Trip.Path? = null
    private var playbackItem: TripWisePlaybackItem? = null
    private var vehicleId: Int = 0
    private var lastVehicleLatLng: LatLng? = null
    private var vehicleMarker: Any? = null
    private var isAnimating: Boolean = false
    private var tooltipBean2: TooltipBeanV2? = null
    private var destinationLatLng: LatLng? = null
    private var tooltipIndex: Int = 0
    private lateinit var alTooltipData: ArrayList<TooltipBeanV2>
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    private var subscription: Disposable? = null
    private var distanceMeters: Double = 0.0
    private var configJson = JsonObject()
    private var idleMarkers = ArrayList<Any>()
    private var inactiveMarkers = ArrayList<Any>()
    private var favouriteVehicleIds = ArrayList<Any>()

    // Steps the vehicle marker along the interpolated points, one point per tick
    private fun startPlaybackTimer(time: Long) {
        // Zero initial delay, so the first point is drawn right away; after that there is one tick
        // every `time` milliseconds.
        Observable.interval(0, time, TimeUnit.MILLISECONDS)
            .K(Schedulers.b())
            .x(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // The interval never completes by itself, so this handle is the only way to
                    // stop the ticks.
                    subscription = d
                }

                override fun onNext(aLong: Long) {
                    try {
                        // countSmooth indexes alDummyLatLng; ticks do nothing once every point is
                        // drawn or when there is no vehicle marker.
                        if (alDummyLatLng.size > 0 && countSmooth < alDummyLatLng.size && vehicleMarker != null) {
                            // The previous destination becomes the start of this segment; on the
                            // first tick it is still null, so no line is drawn.
                            lastVehicleLatLng = destinationLatLng
                            destinationLatLng = alDummyLatLng[countSmooth]
                            if (destinationLatLng != null && lastVehicleLatLng != null) {
                                val lastMarker = pendingObject
                                lastMarker?.let {
                                    removeObject(it)
                                    redrawRoute()
                                    pendingObject = null
                                }
                                // Once more than 50 segments have piled up, redrawRoute is called
                                // before the next one is added.
                                if (routeSegments.size > 50) {
                                    redrawRoute()
                                }
                                routeSegments.add(
                                    addRouteLine(
                                        lastVehicleLatLng!!,
                                        destinationLatLng!!,
                                        Color.BLUE,
                                        8
                                    )
                                )

                                // Every drawn point is also kept in widgetList, which is capped
                                // below.
                                widgetList.add(alDummyLatLng[countSmooth])
                                currentLatLng = destinationLatLng
                                // distanceMeters is only reassigned when the point actually
                                // changes; fixed icon types always get 0.0.
                                if (lastVehicleLatLng != destinationLatLng) {
                                  distanceMeters = if (Utility.isFixedIconType(vehicleType)) 0.0 else SphericalUtil.d(lastVehicleLatLng, destinationLatLng)
                                }
                            }

                            if (isCameraSmooth() && isCameraLocked()) {
                                moveVehicleCamera(
                                    alDummyLatLng[countSmooth],
                                    bearing.toFloat(),
                                    zoomFor(15.6f)
                                )
                            }
                            vehicleMarker?.let {
                                val bitmap = imageHelper.getVehicleBitmap(
                                    this@SingleVehicleActivityV2,
                                    settings.isVehicleIconEnabled(),
                                    tooltipData?.vehicleInfo?.vehicleType ?: "",
                                    "RUNNING"
                                )
                                // Fixed icon types are drawn unrotated; others use the current
                                // bearing.
                                updateVehicleMarker(
                                    it,
                                    alDummyLatLng[countSmooth],
                                    bitmap,
                                    if (Utility.isFixedIconType(tooltipData?.vehicleInfo?.vehicleType)) 0.0f else bearing.toFloat()
                                )
                            }
                            // Incremented only after drawing, so every use of countSmooth above
                            // refers to the same point.
                            countSmooth++

                            if (widgetList.size > 3000) {
                                // Drops the oldest point so widgetList holds at most 3000 entries.
                                widgetList.removeAt(0)
                            }

                            // True right after the last interpolated point of this segment has
                            // been drawn.
                            if (countSmooth == alDummyLatLng.size) {

                                if (isCameraLocked() && isCameraSmooth()) {
                                    moveToFinalPosition(alDummyLatLng[alDummyLatLng.size - 1])
                                }

                                // The list is emptied before it may be replaced, so no stale
                                // points are drawn if there is no next segment.
                                alDummyLatLng.clear()
                                // Moves on only if another record follows nextIndex. For example,
                                // with 5 records and nextIndex 2, 5 > 3, so tooltipIndex becomes 2
                                // and nextIndex becomes 3.
                                if (alTooltipData.size > nextIndex + 1) {
                                    clearOverlays()
                                    tooltipIndex = nextIndex
                                    nextIndex = nextIndex + 1
                                    val oldItem =
                                        alTooltipData[tooltipIndex].vehicleInfo

                                    if (oldItem != null) {
                                        val newItem = alTooltipData[nextIndex].vehicleInfo
                                        if (newItem != null) {
                                            alDummyLatLng = geoHelper.getIntermediatePoints(oldItem.position, newItem.position)
                                            showTooltipBean(alTooltipData[nextIndex])
                                            countSmooth = 0
                                            val timeInterval =
                                                (newItem.dataReceivedMillisUtc - oldItem.dataReceivedMillisUtc) / alDummyLatLng.size
                                            if (isCameraSmooth() && isCameraLocked()) {
                                                moveVehicleCamera(
                                                    alTooltipData[tooltipIndex].vehicleInfo?.position
                                                        ?: LatLng(0.0, 0.0),
                                                    SphericalUtil.d(
                                                        alTooltipData[tooltipIndex].vehicleInfo?.position,
                                                        alTooltipData[nextIndex].vehicleInfo?.position
                                                    ).toFloat(),
                                                    zoomFor(15.6f)
                                                )
                                            }
                                            applyTimestamp(timeInterval)
                                        }
                                    }

                                } else {
                                    // There is no further record, so the last one is shown and
                                    // follow mode is turned on. nextIndex still advances.
                                    isFollowing = true
                                    tooltipIndex = nextIndex
                                    nextIndex = nextIndex + 1
                                    val item =
                                        alTooltipData[alTooltipData.size - 1]
                                    showTooltipBean(item)
                                    clearOverlays()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Errors are only printed, so one bad tick does not stop the ones that
                        // follow.
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {}
                override fun onError(e: Throwable) {}
            })
    }

    private fun loadVehicleImage(imgUrl: String) {
        if (!isOnline(this@SingleVehicleActivityV2)) {
            Glide.with(this)
                .load(imgUrl)
                .k()
                .diskCacheStrategy(DiskCacheStrategy.a)
                .m(R.drawable.V6)
                .e()
                .into(binding.layoutTooltip.layoutVehicleDetails.ivVehicleImage)
        }
    }

    private fun startRefreshCountdown(noOfMinutes: Int) {
        val time = noOfMinutes.toLong()
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            // onTick does nothing; only the end of the countdown matters.
            override fun onFinish() {
                binding.ivRefresh.visibility = View.VISIBLE
                // A null field means no countdown is running.
                countDownTimer = null
            }
        }.start()
    }

    private fun onPlaybackResultReceived(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                // A missing extra counts as false.
                isAnimating = intent.getBooleanExtra("playbackConfigChange", false)
            }
            // Markers are rebuilt only when the playback config has changed.
            if (intent != null && isAnimating) {
                configJson = parseHelperJson()

                // Show or hide inactive markers based on config
                if (configJson.has("show_inactive")) {
                    val showInactive = configJson.v("show_inactive").c()
                    if (showInactive) setMarkersVisible(inactiveMarkers, true)
                    else setMarkersVisible(inactiveMarkers, false)
                }

                // Remove old stoppage markers
                favouriteVehicleIds.forEach { removeOverlay(it) }
                // Cleared after removal so the list tracks only the overlays currently on the map.
                favouriteVehicleIds.clear()

                // Add stoppage markers
                playbackItem?.stoppages?.forEachIndexed { index, stoppage ->
                    stoppage.setStopNo((index + 1).toString())
                    // Stop numbers start at 1.
                    addStoppageMarker(stoppage, index + 1)
                }

                // Remove idle markers
                idleMarkers.forEach { removeOverlay(it) }
                idleMarkers.clear()

                // Add idle markers
                playbackItem?.trips?.forEach { trip ->
                    trip.idle.forEachIndexed { index, idle ->
                        idle.setIdleNo((index + 1).toString())
                        // Idle numbering restarts at 1 for each trip.
                        addIdleMarker(idle, index + 1)
                    }
                }
            }
        }
    }

    private fun onOverlayPermissionResult(result: ActivityResult) {
        if (Settings.canDrawOverlays(this)) {
            // Treated as free only when the popup's vehicle id is 0. With no popup at all, the
            // comparison is false and null differs from vehicleId, so the confirmation dialog is
            // shown.
            val isPopupFree = VTSApplication.instance.popUpWindow?.currentVehicleId == 0
            val popUpWindow = VTSApplication.instance.popUpWindow
            if (isPopupFree) {
                popUpWindow?.updateData(tooltipBean2, alTooltipData)
                showPopupWindow()
            } else if (popUpWindow?.currentVehicleId != vehicleId) {
                showConfirmationDialog()
            }
        } else {
            // The permission is still missing, so it is requested again.
            requestOverlayPermission()
        }
    }

    private fun isGoogleMapsLiteInstalled(): Boolean {
        return try {
            // Throws NameNotFoundException when the package is absent, which is treated as not
            // installed.
            packageManager.getApplicationInfo("com.google.android.apps.mapslite", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun showMapLoading() {
        binding.layoutTooltip.shimmerLayout.visibility = View.GONE
        binding.layoutTooltip.layoutVehicleDetails.root.visibility = View.VISIBLE
        // Posted so the configuration runs after the now-visible panel has been laid out.
        binding.layoutTooltip.layoutVehicleDetails.root.post {
            applyConfigurationToPanel2()
        }
        binding.layoutTooltip.shimmerLayout.d()
    }

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance:SingleVehicleActivityV2

        /**
         * Kept in the companion object, so one countdown is shared by all instances.
         */
        private var countDownTimer: CountDownTimer? = null
    }

}
