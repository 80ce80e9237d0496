package welratec.trakzee.main.tooltip

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.extension.setOverlayVisible
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindowV2

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration,
    MqttHelper.OnConnectionCallback,
    View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {

    private var isMapReady = false
    private var isLiveMode2 = false
    private var lastSpeed = 0.0
    private lateinit var mTooltipViewModel: TooltipViewModelV2
    private lateinit var activityLauncher2: ActivityResultLauncher<Intent>
    private var dataList: ArrayList<Any>? = null
    private var defaultLoc: LatLng? = null
    private var mapObject: Any? = null


    override fun onBaseMapReady() {
        // The listeners and observers below are registered only while isMapReady is false. Code
        // outside this block runs on every call.
        if (!isMapReady) {
            addMapReadyTask {
                if (!isVehicleSelected) {
                    setRouteVisible(false)
                    reloadVehicleData()
                }
            }
            addMapLoadedTask {
                setLoading(true)
                initMapView()
                // The map is refreshed and live mode turned on only when both a tooltip response
                // and a previous position exist. Otherwise live mode keeps its current value.
                if (tooltipData != null && lastLatLng2 != null) {
                    refreshMap()
                    isLiveMode2 = true
                }
            }

            setLocationListener { location ->
                location?.let { handleLocation(it) }
            }

            setMarkerClickListener { _, data ->
                binding.layPlaybackStoppage.root.setOverlayVisible(true, window)
                // One drawable is fetched per click and tinted to match the marker type. If it is
                // null, tvMarkerNo keeps its old background.
                val drw = ContextCompat.getDrawable(this, R.drawable.bg_marker_number)
                binding.layPlaybackStoppage.root.visibility = View.VISIBLE
                binding.btnBack.visibility = View.GONE

                binding.layPlaybackStoppage.groupEventInfo.visibility = View.GONE

                binding.layPlaybackStoppage.groupTripInfo.visibility = View.GONE
                binding.layPlaybackStoppage.groupSpeedInfo.visibility = View.GONE
                binding.layPlaybackStoppage.groupSensorInfo.visibility = View.GONE
                // The listener is set again on each marker click, so it always uses the latest
                // marker's data. lyDistanceDetail is toggled only for stops. For idle and inactive
                // markers it keeps its previous visibility.
                binding.layPlaybackStoppage.tvMoreDetail.setOnClickListener {
                    if (binding.layPlaybackStoppage.groupDistance.visibility == View.VISIBLE) {
                        binding.layPlaybackStoppage.groupDistance.visibility = View.GONE

                        binding.layPlaybackStoppage.tvMoreDetail.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_down,
                            0
                        )

                        if (data.type == "typeStop")
                            binding.layPlaybackStoppage.lyDistanceDetail.visibility = View.GONE
                    } else {
                        binding.layPlaybackStoppage.groupDistance.visibility = View.VISIBLE

                        binding.layPlaybackStoppage.tvMoreDetail.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_up,
                            0
                        )
                        if (data.type == "typeStop")
                            binding.layPlaybackStoppage.lyDistanceDetail.visibility = View.VISIBLE
                    }
                }

                // Only these three types fill the panel. Any other type shows the panel with the
                // texts left from the previous marker.
                when (data.type) {
                    "typeStop" -> {
                        val stoppage = "${getString(R.string.stoppage)} - "
                        // Stops open with the distance group expanded. Idle and inactive markers
                        // collapse it.
                        binding.layPlaybackStoppage.groupDistance.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.tvStartTime.text = data.stopItem.arrivalTime
                        binding.layPlaybackStoppage.tvEndTime.text = data.stopItem.departureTime
                        binding.layPlaybackStoppage.tvMarkerType.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.stop_marker_color
                            )
                        )
                        binding.layPlaybackStoppage.tvMarkerType.text = stoppage
                        binding.layPlaybackStoppage.tvDuration.text = data.stopItem.totalDuration
                        binding.layPlaybackStoppage.tvLocation.text = data.stopItem.location
                        binding.layPlaybackStoppage.tvDriverInfo.text = data.stopItem.driverInfo

                        drw?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.stop_marker_color))
                            binding.layPlaybackStoppage.tvMarkerNo.background = it
                        }
                        binding.layPlaybackStoppage.tvMarkerNo.text = data.stopItem.stopNo
                        binding.layPlaybackStoppage.tvAvgSpeed.text =
                            "${data.stopItem.avgSpeed} ${getTripPlaybackItem()?.vehicleInfo?.speedUnit}"
                        binding.layPlaybackStoppage.tvMaxSpeed.text =
                            "${data.stopItem.maxSpeed} ${getTripPlaybackItem()?.vehicleInfo?.speedUnit}"
                        binding.layPlaybackStoppage.tvAlertCount.text =
                            data.stopItem.noOfAlert.toString()
                        binding.layPlaybackStoppage.tvTotalDistance.text =
                            data.stopItem.distance.totalDistance + " ${getTripPlaybackItem()?.vehicleInfo?.distanceUnit}"
                        binding.layPlaybackStoppage.tvDistanceFromLastStop.text =
                            data.stopItem.distance.fromLastStop + " ${getTripPlaybackItem()?.vehicleInfo?.distanceUnit}"
                        binding.layPlaybackStoppage.tvDistanceDifference.text =
                            data.stopItem.distance.differenceDistance + " ${getTripPlaybackItem()?.vehicleInfo?.distanceUnit}"

                        // Durations always get a fixed " hrs" suffix, whatever the vehicle's
                        // units.
                        binding.layPlaybackStoppage.tvDurationFromLastStop.text =
                            data.stopItem.duration.fromLastStop + " hrs"

                        binding.layPlaybackStoppage.tvTotalDuration.text =
                            data.stopItem.duration.totalDuration + " hrs"
                        binding.layPlaybackStoppage.tvDurationDifference.text =
                            data.stopItem.duration.differenceDuration + " hrs"
                        binding.layPlaybackStoppage.btnNavigate.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.btnNavigate.setOnClickListener {
                            try {
                                // This opens a maps directions URL with the stop as destination,
                                // for example daddr=12.5,77.6. If no app can handle it, the
                                // exception is only printed and the user sees nothing.
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW, Uri.parse(
                                            "http://maps.google.com/maps?daddr=${
                                                data.stopItem.lat
                                            },${
                                                data.stopItem.lon
                                            }"
                                        )
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    "typeIdle" -> {
                        binding.layPlaybackStoppage.groupDistance.visibility = View.GONE

                        val idle = "${getString(R.string.idle)} - "
                        binding.layPlaybackStoppage.tvStartTime.text = data.idleItem.startDateTime
                        binding.layPlaybackStoppage.tvEndTime.text = data.idleItem.endDateTime
                        binding.layPlaybackStoppage.tvMarkerType.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.idle_marker_color
                            )
                        )
                        binding.layPlaybackStoppage.tvMarkerType.text = idle
                        binding.layPlaybackStoppage.tvDuration.text = data.idleItem.duration
                        binding.layPlaybackStoppage.tvLocation.text = data.idleItem.location
                        binding.layPlaybackStoppage.tvDriverInfo.text = data.idleItem.driverInfo

                        drw?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.idle_marker_color))
                            binding.layPlaybackStoppage.tvMarkerNo.background = it

                        }

                        binding.layPlaybackStoppage.tvMarkerNo.text = data.idleItem.idleNo

                    }

                    "typeInactive" -> {
                        val inactive = "${getString(R.string.inactive)} - "
                        binding.layPlaybackStoppage.groupDistance.visibility = View.GONE
                        binding.layPlaybackStoppage.tvStartTime.text =
                            data.inactiveItem.activeDateTime
                        binding.layPlaybackStoppage.tvEndTime.text = data.inactiveItem.inactiveDateTime
                        // Inactive markers reuse the stop colour for both the text and the number
                        // badge.
                        binding.layPlaybackStoppage.tvMarkerType.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.stop_marker_color
                            )
                        )
                        binding.layPlaybackStoppage.tvMarkerType.text = inactive
                        binding.layPlaybackStoppage.tvDuration.text = data.inactiveItem.duration
                        // For inactive markers the location shown is where the vehicle was last
                        // active.
                        binding.layPlaybackStoppage.tvLocation.text = data.inactiveItem.activeLocation
                        binding.layPlaybackStoppage.tvDriverInfo.text = data.inactiveItem.driverInfo

                        drw?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.stop_marker_color))
                            binding.layPlaybackStoppage.tvMarkerNo.background = it

                        }

                        binding.layPlaybackStoppage.tvMarkerNo.text = data.inactiveItem.inactiveNo

                    }

                    else -> {}
                }
            }

            // Posted so the margin is computed after the button has been laid out.
            binding.btnBack.post { adjustBackButtonMargin() }
            showProgress(false)


            setLatLngListener { latLng ->
                setLatLng(latLng)
                // The marker is animated only during playback. When paused, the position is stored
                // without moving the marker.
                if (isPlaying()) {
                    getVehicleMarker()?.let {
                        getLatLng()?.let { latLng ->
                            CoroutineScope(Dispatchers.Default).launch {
                                animateMarkerTo(it, latLng)
                            }
                        }


                    }
                }
            }


            // Any camera idle ends live mode. On OSM the vehicle marker's info window is also
            // closed so it does not stay open over the moved map.
            setMapIdleListener {
                isLiveMode2 = false


                if (VTSApplication.getInstance().getSettings().getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
                    (getVehicleMarker() as? org.osmdroid.views.overlay.Marker)?.let { if (it.isInfoWindowShown) it.closeInfoWindow() }
                }
            }


            // Both observers are bound to this activity's lifecycle. Camera following is switched
            // on for errors as well as successes.
            mTooltipViewModel.getTooltipLiveData().observe(this) { response ->
                isCameraFollowing = true
                when (response) {
                    is Result.Success -> {
                        // Data that is not newer than the last timestamp keeps the last known position
                        lastTimestamp?.let { ts ->
                            response.data.vehicleInfo?.let { vehicleInfo ->
                                if (vehicleInfo.dataReceivedMillisUtc <= ts) {
                                    // When the incoming timestamp is not newer, lastTimestamp is
                                    // overwritten with that older or equal value, and the vehicle
                                    // is pinned to lastLatLng so a stale fix never moves the
                                    // marker.
                                    lastTimestamp = vehicleInfo.dataReceivedMillisUtc
                                    lastLatLng?.let { lt ->
                                        vehicleInfo.lat = lt.latitude
                                        vehicleInfo.lng = lt.longitude
                                    }
                                }
                            }
                        } ?: run {
                            // The first response seeds lastTimestamp. If vehicleInfo is null it
                            // stays null, so the next response seeds it again instead of being
                            // compared.
                            lastTimestamp = response.data.vehicleInfo?.dataReceivedMillisUtc
                        }
                        tooltipData = response.data
                        updateTooltipBean(response.data, true)
                        // Every successful response restarts the live-tracking timer with 0 and
                        // 10000.
                        mLiveTrackingTimer.startTimer(0, 10000)
                        refreshPanel()
                        binding.ivRefresh.visibility = View.GONE
                        // 30 * 1000 = 30000.
                        applyNoOfMinutes(30 * 1000)
                    }

                    is Result.Error -> {
                        // On error the progress indicator is hidden and the error is handed to the
                        // shared API error handler. The trip observer below does not hide
                        // progress.
                        hideProgress()
                        response.handleApiError(this)
                    }

                    else -> {}
                }
            }

            mTooltipViewModel.getTripLiveData().observe(this) { response ->
                isCameraFollowing = true

                when (response) {
                    is Result.Success -> {
                        // Same stale-data rule as the tooltip observer: a fix no newer than
                        // lastTimestamp keeps the last known position.
                        lastTimestamp?.let { ts ->
                            response.data.vehicleInfo?.let { vehicleInfo ->
                                if (vehicleInfo.dataReceivedMillisUtc <= ts) {
                                    lastTimestamp = vehicleInfo.dataReceivedMillisUtc
                                    lastLatLng?.let { lt ->
                                        vehicleInfo.lat = lt.latitude
                                        vehicleInfo.lng = lt.longitude
                                    }
                                }
                            }
                        } ?: run {
                            lastTimestamp = response.data.vehicleInfo?.dataReceivedMillisUtc
                        }

                        onTripTooltipReceived(response.data)
                    }

                    is Result.Error -> {
                        response.handleApiError(this)
                    }

                    else -> {}
                }
            }
        }


        // This runs outside the isMapReady guard, so every onBaseMapReady call re-reads the
        // preference, overwrites isLiveMode2 and fetches the trip playback again when it is set.
        isLiveMode2 = getPrefs().isTripPlayback()
        if (isLiveMode2) {
            fetchTripPlayback()
        }

        // Also outside the guard, so geofences are observed on every call, not only on the first
        // registration.
        observeGeofences()
    }

}
