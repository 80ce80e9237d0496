package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Collections
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.getBitmapFromDrawable
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

/**
 * Map screen that replays a vehicle's trip-wise route: a seek bar steps through the path points
 * while the vehicle marker, drawn polyline and time/speed/distance panel follow.
 */
class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(), View.OnClickListener,DialogPlaybackSettings.ClickIntegration,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener {
    /* playback-related variables */
    private var accentColor: Int = 0
    private var minHaltSeconds: Int = 0
    private var vehicleId: Int = 0
    private var dataPoints: ArrayList<Any> = arrayListOf()
    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapterV2
    private var defaultIdleDuration: String = "00:00"
    private var vehicleMarker: Any? = null
    private lateinit var alLatLng: ArrayList<LatLng>
    private var markerDetails: ArrayList<PlayBackMarkerDetail> = arrayListOf()
    private var dataPointMarkerDetails: ArrayList<PlayBackMarkerDetail> = arrayListOf()
    private var allMarkerDetails: ArrayList<PlayBackMarkerDetail> = arrayListOf()
    private var alPlaybackTripPath: ArrayList<TripWisePlaybackItem.Trip.Path> = arrayListOf()
    private var tripList: ArrayList<TripWisePlaybackItem.Trip.Path> = arrayListOf()
    private var tripPathList: ArrayList<TripWisePlaybackItem.Trip.Path> = arrayListOf()
    private var alertList: ArrayList<Any> = arrayListOf()
    private val markerItems: ArrayList<Any> = arrayListOf()
    private var pathSegments: ArrayList<Any>? = null
    private var markerLookup: Hashtable<Any, Any>? = null
    private var settingsDialog: DialogPlaybackSettings? = null
    private var speedUnit: String = "km/h"
    private var fromTripDetail = false
    private var startLatLng: LatLng? = null
    private var pageIndex = 0
    private var tripWisePlaybackItem = TripWisePlaybackItem()
    private var loadCounter = 0
    private var vehicleType: String? = null
    private var showIdle = true
    private var showInactive = true
    private var showToll = true
    private var showLoad = true
    private var endMarker: Any? = null
    private var selectedMarker: Any? = null
    private var isShowRoute = true
    private var isShowDataPoints = true
    private var showAlert = true
    private var vehicleStatus: String = ""
    private var bearing = 0f
    private var lastTouchY = 0f
    private var previousLatLng: LatLng? = null
    private var firstLoad = false
    private  var isPlaybackPaused = false
    private var iPlay = 0
    private var isAlertDetailShown = false
    private var dataPointDetailShown = false

    /**
     * Rebuilds the whole playback from tripList: resets the seek bar to 0, clears markers and
     * route state, adds start and end flag markers, applies each marker layer and its filter, fits
     * the map to the route and shows the first point. An empty or null tripList makes the [0]
     * access below throw; the catch then hides loading and shows a toast.
     */
    private fun setPlayBackData(
        tripWiseRoute: TripWisePlaybackItem,
        trip2: TripWisePlaybackItem.Trip?,
        tripList: ArrayList<TripWisePlaybackItem.Trip.Path>?,
        isTripSelected: Boolean
    ) {
        try {
            /* enable seek bar */
            binding.panelPlayback.seekBarPlayback.isEnabled = true
            iPlay = 0
            // The listener is detached while progress is reset so the change does not fire
            // onProgressChanged and replay a step; it is re-attached right after.
            binding.panelPlayback.seekBarPlayback.setOnSeekBarChangeListener(null)
            binding.panelPlayback.seekBarPlayback.progress = iPlay
            binding.panelPlayback.seekBarPlayback.setOnSeekBarChangeListener(this)
            /* remove previous markers */
            markerItems.clear()
            clearMarkers()
            previousLatLng = null
            /* reset route state */
            alLatLng.clear()
            markerDetails.clear()
            dataPointMarkerDetails.clear()
            allMarkerDetails.clear()
            alPlaybackTripPath.clear()
            // A null tripList leaves the path empty rather than keeping the previous route.
            tripList?.let { alPlaybackTripPath.addAll(it) }
            alPlaybackTripPath.forEach {
                val latlng = it.position()
                alLatLng.add(latlng)
            }
            /* Update Trip */
            showSelectedTrip(tripWiseRoute, trip2, isTripSelected)


            // Markers are ordered by time before the start flag goes in at index 0, so the start
            // flag always comes first and the end flag always comes last.
            markerDetails.sortBy { it.millis }
            markerDetails.add(
                0, PlayBackMarkerDetail(
                    alPlaybackTripPath[0].millis,
                    "typeFlag",
                    1,
                    alPlaybackTripPath[0],
                    "start"
                )
            )
            // The index passed here is the list size after the start flag was inserted, so the end
            // flag gets the next index in sequence.
            markerDetails.add(
                PlayBackMarkerDetail(
                    alPlaybackTripPath.last().millis,
                    "typeFlag",
                    markerDetails.size,
                    alPlaybackTripPath.last(),
                    "end"
                )
            )
            allMarkerDetails.addAll(markerDetails)
            drawRoute2(isShowRoute)
            applyAlertMarkers(showAlert)
            applyIdleMarkers(showIdle)
            applyInactiveMarkers(showInactive)
            updateTollMarkers(showToll)
            applyLoadMarkers(showLoad)
            /* add data point markers only for a selected trip */
            if (isTripSelected) {
                applyDataPointMarkers(isShowDataPoints)
            }

            redrawMarkers()
            // Filters run after redrawMarkers so the visibility flags and minHaltSeconds apply to
            // the freshly drawn markers.
            applyMarkerFilters(
                showAlert,
                showIdle,
                showInactive,
                isShowDataPoints,
                showToll,
                showLoad,
                minHaltSeconds
            )
            fitBounds(150, alLatLng, true)
            /* load option in playback settings depends on an attached load */
            settingsDialog?.setLoadOptionVisible(tripWiseRoute.vehicleInfo?.isLoadAttached ?: false)
            if (alPlaybackTripPath.size > 0) {
                val markerInfo = alPlaybackTripPath[0]
                val totalDistance = alPlaybackTripPath[0].km
                // Non-rotating vehicles use 0 and others use 0.5; a type containing "laptop" is
                // forced to 0.5 below. The value is passed twice to addMarker.
                lastTouchY = if (Utility.isNonRotatingVehicle(vehicleType)) 0f else 0.5f
                bearing = 0f
                if (!Utility.isNonRotatingVehicle(vehicleType)) {
                    bearing = markerInfo.angle.toFloat()
                }
                if (vehicleType?.contains("laptop", ignoreCase = true) == true) {
                    lastTouchY = 0.5f
                }
                /* display first location detail on map */
                val markerIcon = getBitmapFromDrawable(
                    vehicleIconHelper.getStatusIcon(vehicleType, markerInfo.status)
                )
                // The vehicle marker is created on the first load and moved on later loads, so
                // only one vehicle marker exists.
                if (vehicleMarker == null) {
                    startLatLng = markerInfo.position()
                    vehicleStatus = markerInfo.status
                    vehicleMarker = addMarker(
                        markerInfo.position(),
                        markerIcon,
                        lastTouchY,
                        lastTouchY
                    )
                } else {
                    startLatLng = markerInfo.position()
                    vehicleStatus = markerInfo.status
                    updateMarker(
                        vehicleMarker!!,
                        markerInfo.position(),
                        markerIcon,
                        bearing
                    )
                }
                binding.panelPlayback.tvTime.text = DateUtility.formatDate(
                    if (Utility.is24HourFormat()) "hh:mm" else "h:mm a",
                    markerInfo.millis
                )
                binding.panelPlayback.tvSpeed.text = markerInfo.speed
                binding.panelPlayback.tvSpeedUnit.text = speedUnit
                binding.panelPlayback.tvDate.text = DateUtility.formatDate("dd-MM-yyyy", markerInfo.millis)
                // The distance shown is relative to the first point's km. For example, a first
                // point at 120.40 and a current point at 125.65 shows "5.25".
                binding.panelPlayback.tvDistance.text = "%.2f".format(markerInfo.km - totalDistance)
                // The distance unit is the part of speedUnit before "/", so "km/h" gives "km".
                binding.panelPlayback.tvDistanceUnit.text = speedUnit.split("/")[0]
            }
            // A max of size - 1 lets the seek bar progress be used directly as a path index.
            binding.panelPlayback.seekBarPlayback.max = alPlaybackTripPath.size - 1
        } catch (e: Exception) {
            setLoadingVisible(false)
            showToast("error set play back" + e.message)
            e.printStackTrace()
        }
    }

    private fun getLoadMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        trip.loadEvent.sortedBy { it.startTimeMillis }
        for (i in trip.loadEvent.indices) {
            // loadCounter is not reset here, so load numbers continue on from the previous trip's
            // last number.
            loadCounter += 1
            trip.loadEvent[i].loadNo = loadCounter.toString()
            // The index is markerDetails.size taken before the add, which is the new marker's own
            // position in the list.
            val marker =
                PlayBackMarkerDetail(
                    trip.loadEvent[i].startTimeMillis,
                    "typeLoad",
                    markerDetails.size,
                    trip.loadEvent[i],
                    trip.loadEvent[i].loadNo
                )
            markerDetails.add(marker)

        }
    }


    private fun disableSeekBar() {
        binding.panelPlayback.seekBarPlayback.isEnabled = false
        binding.panelPlayback.seekBarPlayback.progress = iPlay
    }


    private fun addIdleMarker(trip: TripWisePlaybackItem.Trip.Idle) {
        markerDetails.add(
            PlayBackMarkerDetail(
                trip.idleMillis,
                "typeIdle",
                markerDetails.size,
                trip,
                trip.idleNo
            )
        )
    }

    /**
     * Requests trip-wise playback for the fromCalendar..toCalendar range and, on success, rebuilds
     * trip info, tabs and playback.
     */
    private fun loadPlaybackData() {
        // Seconds are zeroed on the end time before its millis are sent.
        toCalendar.set(Calendar.SECOND, 0)
        showLoading()
        previousLatLng = null
        iPlay = 0
        binding.panelPlayback.seekBarPlayback.progress = iPlay
        apiService
            .getTripWisePlayback(
                sessionHelper.getUserId(),
                vehicleId,
                sessionHelper.getProjectId(),
                fromCalendar.timeInMillis,
                toCalendar.timeInMillis,
                if (fromTripDetail) "NO" else "YES"
            )
            .K(Schedulers.c())
            .x(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        // Earlier results are cleared only when a previous load left path data
                        // behind.
                        if (tripPathList.size > 0) {
                            tripList.clear()
                            tripPathList.clear()
                            markerDetails.clear()
                            clearTripRoute()
                        }
                        if (response.data == null) {

                            if (selectedMarker != null) {
                                setObjectVisible(selectedMarker!!, false)
                            }
                            refreshRoutePlayback()
                            showToast(getString(R.string.no_data_found))
                        } else {
                            tripWisePlaybackAdapter.clearData()

                            val it = response.data
                            it?.let {
                                setTripItem(it)
                                /*vehicle type*/
                                val vehicleType = it.vehicleInfo?.vehicleType
                                if (vehicleType != null) {
                                    setVehicleType(vehicleType)
                                }
                            }
                            // All trips' paths are flattened into one list, so playback runs
                            // across every trip in the range.
                            tripWisePlaybackItem.trips.forEach { trip ->
                                trip.path.forEach { path ->
                                    tripList.add(path)
                                    tripPathList.add(path)
                                }
                            }
                            tripWisePlaybackItem.tripInfo?.let { tripInfo ->
                                binding.panelTripInfo.tvTotalDistance.text =
                                    tripInfo.distance + " " + speedUnit.split("/")[0]
                                binding.panelTripInfo.tvTotalAlerts.text = tripInfo.alerts + " " + getString(R.string.alerts)
                                binding.panelTripInfo.tvRunningDuration.text =
                                    tripInfo.runningDuration + " " + getString(R.string.duration_unit)
                                binding.panelTripInfo.tvStopDuration.text =
                                    tripInfo.stopDuration + " " + getString(R.string.duration_unit)
                                binding.panelTripInfo.tvIdleDuration.text =
                                    tripInfo.idleDuration + " " + getString(R.string.duration_unit)
                                parseDurationSeconds(tripInfo.time)
                                parseDurationSeconds(tripInfo.runningDuration)
                                parseDurationSeconds(tripInfo.stopDuration)
                                parseDurationSeconds(tripInfo.idleDuration)
                            }
                            if (tripList.size > 0) {
                                // Trips are put in start-time order before their times are parsed
                                // and before playback is bound.
                                Collections.sort(tripWisePlaybackItem.trips) { trip, trip1 -> trip.startMillis.compareTo(trip1.startMillis) }
                                parseTripTimes()

                                // The tabs are removed and re-added on each load, in the order
                                // trips, stops, idle, alerts.
                                binding.panelTripInfo.tabLayout.I()
                                binding.panelTripInfo.tabLayout.i(binding.panelTripInfo.tabLayout.newTab().v(getString(R.string.tab_trips)))
                                binding.panelTripInfo.tabLayout.i(binding.panelTripInfo.tabLayout.newTab().v(getString(R.string.tab_stops)))
                                binding.panelTripInfo.tabLayout.i(binding.panelTripInfo.tabLayout.newTab().v(getString(R.string.tab_idle)))
                                binding.panelTripInfo.tabLayout.i(binding.panelTripInfo.tabLayout.newTab().v(getString(R.string.tab_alerts)))

                                /* bind data playback */
                                setPlayBackData(
                                    tripWisePlaybackItem,
                                    null,
                                    tripList,
                                    false
                                )
                            } else {
                                if (selectedMarker != null) {
                                    setObjectVisible(selectedMarker!!, false)
                                }
                                refreshRoutePlayback()
                                showToast(getString(R.string.no_data_found))
                            }


                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Moves playback from iPlay to progress. A forward move extends the drawn polyline with points
     * iPlay until progress - 1; a backward move trims it to progress. Progress equal to the path
     * size is ignored.
     */
    private fun updatePlaybackPosition(progress: Int) {
        if (alPlaybackTripPath.size > 0) {
            if (progress != alPlaybackTripPath.size && iPlay < alPlaybackTripPath.size) {
                var totalDistance1 = alPlaybackTripPath[0].km
                // prev is read before iPlay is updated. For example, with iPlay 3 and progress 7,
                // points 3..6 are appended, while the marker, time and speed come from point 3.
                var prev = alPlaybackTripPath[iPlay]
                if (iPlay < progress) {

                    if (endMarker != null) {
                        val list = alPlaybackTripPath.subList(iPlay, progress)
                        val path = list.map { it.position() }
                        appendPolylinePoints(
                            path,
                            endMarker
                        )
                    } else {
                        // The first forward move creates the travelled polyline (accent colour,
                        // width 9); later forward moves only append points to it.
                        endMarker = addPolyline(
                            accentColor,
                            9,
                            ArrayList(alPlaybackTripPath.subList(iPlay, progress).map { it.position() })
                        )
                    }

                } else {
                    trimPolylinePoints(progress, endMarker)
                }
                iPlay = progress
                // The listener is detached so setting progress here does not re-enter this method
                // through onProgressChanged.
                binding.panelPlayback.seekBarPlayback.setOnSeekBarChangeListener(null)
                binding.panelPlayback.seekBarPlayback.progress = iPlay
                binding.panelPlayback.seekBarPlayback.setOnSeekBarChangeListener(this)
                val newLatLng = LatLng(prev.lat, prev.lon)
                if (Utility.isNonRotatingVehicle(vehicleType)) {
                    bearing = 0f
                } else {
                    lastTouchY = 0.5f
                    bearing = prev.angle.toFloat()
                    // A point with angle 0 gets its bearing computed from the previously shown
                    // position. This is skipped when there is no previous position.
                    if (bearing == 0f) {
                        if (previousLatLng != null && previousLatLng !== newLatLng) {
                            bearing = Utility.getBearing(previousLatLng!!, newLatLng)
                        }
                    }
                }
                binding.panelPlayback.tvTime.text =
                    DateUtility.formatDate(
                        if (Utility.is24HourFormat()) "hh:mm" else "h:mm a",
                        prev.millis
                    ).lowercase(Locale.getDefault())
                binding.panelPlayback.tvSpeed.text = prev.speed
                binding.panelPlayback.tvSpeedUnit.text = speedUnit
                binding.panelPlayback.tvDate.text = DateUtility.formatDate("dd-MM-yyyy", prev.millis)
                binding.panelPlayback.tvDistance.text =
                    java.lang.String.format("%.2f", prev.km - totalDistance1)
                binding.panelPlayback.tvDistanceUnit.text = speedUnit.split("/")[0]

                previousLatLng = newLatLng
                // At the last index the previous position is cleared, so the next run does not
                // take its bearing from the route's end.
                val size = alPlaybackTripPath.size - 1
                if (size == iPlay) {
                    previousLatLng = null
                }
                val markerIcon = getBitmapFromDrawable(
                    vehicleIconHelper.getStatusIcon(vehicleType, prev.status)
                )
                if (vehicleMarker == null) {
                    // startLatLng and vehicleStatus always come from the first path point, not
                    // from the current one.
                    startLatLng = alPlaybackTripPath[0].position()
                    vehicleStatus = alPlaybackTripPath[0].status
                    vehicleMarker = addMarker(
                        prev.position(),
                        markerIcon,
                        lastTouchY,
                        lastTouchY
                    )
                } else {
                    startLatLng = alPlaybackTripPath[0].position()
                    vehicleStatus = alPlaybackTripPath[0].status
                    updateMarker(
                        vehicleMarker!!,
                        prev.position(),
                        markerIcon,
                        bearing
                    )
                }

                // The camera does not follow at position 0, so the route bounds set on load stay
                // in place.
                if (iPlay != 0) {
                    moveCamera(newLatLng)
                }
            }
        }
    }
}
