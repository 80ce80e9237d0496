package welratec.trakzee.main

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapter
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityPlaybackV2Binding
import welratec.trakzee.extension.getBitmap
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettingsV2
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV2 : BaseMapActivity<ActivityPlaybackV2Binding>(), View.OnClickListener,
    DialogPlaybackSettingsV2.ClickIntegration, PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener, PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener,
    PlaybackMoreAlertAdapter.OnMoreAlertRecycleItemClick {

    companion object {
        /**
         * Reading this before it has been assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivityV2
    }

    private var playIndex = 0
    private var mapZoom = 0f
    private var vehicleAngle = 0f
    private var stopMarkerIndex = 0
    private var vehicleId = 0
    private var fromTripDetail = false
    private var vehicleType: String? = null
    private var lastLatLng: LatLng? = null
    private var lastPathLatLng: LatLng? = null
    private lateinit var mPlaybackViewModel: PlaybackViewModel
    private var alertList: ArrayList<Any>? = null
    private var tollMarkerObj: ArrayList<Any>? = null
    private var currentPolyline: Any? = null
    private var currentMarker: Any? = null
    private var polylinePointCount = 0
    private var previousPolyline: Any? = null
    private var polylineColor = 0
    private var selectedTabPosition = 0
    private var pendingPair: Pair<Any, Any>? = null
    private var startLatLng: LatLng? = null
    private var tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var tripMarkers = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var alMarkerDetail = ArrayList<PlayBackMarkerDetail>()
    private var stopMarkerList = ArrayList<Pair<Any, Any>>()
    private var alertMarkers = ArrayList<Any>()
    private var datePosition = 1
    private var animationDelay = 250L
    private var isShowStoppage = true
    private var isShowAlert = true
    private var lastStatus = ""
    private var dateFilterValue = ""
    /**
     * The launcher is registered in a property initializer, so registration happens before the
     * activity is started, as the Activity Result API requires.
     */
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDateFilterResult(result)
        }

    private fun loadTrips() {
        // Seconds are zeroed on the end time before it is sent. Milliseconds are left as they are.
        getToCalendar().set(Calendar.SECOND, 0)
        showLoading()
        // The playback position and the last point are reset before the request, so the new data
        // plays from the start.
        lastLatLng = null
        playIndex = 0
        binding.sbPlayback.progress = playIndex
        // The last argument is "NO" when the screen came from trip detail and "YES" otherwise.
        getApiService()
            .getTripWisePlayback(
                getSessionHelper().getUserId(),
                vehicleId,
                getSessionHelper().getProjectId(),
                getFromCalendar().timeInMillis,
                getToCalendar().timeInMillis,
                if (fromTripDetail) "NO" else "YES"
            )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        // Old paths, markers and alerts are cleared only if a previous load filled
                        // tripMarkers. tripPaths and tripMarkers hold the same path objects.
                        if (tripMarkers.size > 0) {
                            tripPaths.clear()
                            tripMarkers.clear()
                            alertMarkers.clear()
                            refreshPlayback()
                        }
                        if (response.data != null) {
                            tripWisePlaybackAdapter.clearData()
                            response.data?.let {
                                tripWisePlaybackItem = it
                                it.vehicleInfo?.vehicleType?.let { type ->
                                    this@PlaybackActivityV2.setVehicleType(type)
                                }
                            }

                            // All trips are flattened into one list in response order.
                            for (trip in tripWisePlaybackItem.trips) {
                                for (path in trip.path) {
                                    tripPaths.add(path)
                                    tripMarkers.add(path)
                                }
                            }
                            tripWisePlaybackItem.tripInfo?.let { info ->
                                binding.tvDistance.text =
                                    info.distance.toString() + " " + unit.split("/")[0]
                                binding.tvAlerts.text =
                                    "${info.alerts} ${getString(R.string.alerts)}"
                                binding.tvRunningDuration.text =
                                    "${info.runningDuration} ${getString(R.string.duration_unit)}"
                                binding.tvStopDuration.text =
                                    "${info.stopDuration} ${getString(R.string.duration_unit)}"
                                binding.tvIdleDuration.text =
                                    "${info.idleDuration} ${getString(R.string.duration_unit)}"
                            }
                            if (tripPaths.size > 0) {
                                // Only the trips list is sorted by start time here. tripPaths and
                                // tripMarkers keep the order they were filled in from the
                                // response.
                                Collections.sort(
                                    tripWisePlaybackItem.trips
                                ) { o1, o2 ->
                                    o1.startMillis.compareTo(
                                        o2.startMillis
                                    )
                                }
                                parseTripData()
                                // The tab order is 0 All, 1 Trip, 2 Idle, 3 Stop.
                                // getFilteredMarkers relies on these positions.
                                binding.tabLayout.removeAllTabs()
                                binding.tabLayout.addTab(
                                    binding.tabLayout.newTab().setText(getString(R.string.tab_all))
                                )
                                binding.tabLayout.addTab(
                                    binding.tabLayout.newTab().setText(getString(R.string.tab_trip))
                                )
                                binding.tabLayout.addTab(
                                    binding.tabLayout.newTab().setText(getString(R.string.tab_idle))
                                )
                                binding.tabLayout.addTab(
                                    binding.tabLayout.newTab().setText(getString(R.string.tab_stop))
                                )
                                setPlayBackDataFrom(
                                    tripWisePlaybackItem, null,
                                    tripPaths, false
                                )
                            } else {
                                // With no paths, the vehicle marker is hidden and the seek bar is
                                // disabled, the same as for a null response.
                                if (currentMarker != null) {
                                    setMarkerVisible(currentMarker!!, false)
                                }
                                disableSeekBarForActivity()
                                showMessage(getString(R.string.no_data_found))
                            }
                        } else {
                            if (currentMarker != null) {
                                setMarkerVisible(
                                    currentMarker!!,
                                    false
                                )
                            }
                            disableSeekBarForActivity()
                            showMessage(getString(R.string.no_data_found))
                        }
                    } catch (e: Exception) {
                        // Any exception is only printed, so the screen may be left partly updated.
                        e.printStackTrace()
                    }
                }
            })
    }

    // Once a polyline holds more than 2000 points its points are moved to the
    // previous polyline and a new one is started.
    private fun drawPathPoint(position: LatLng) {
        val polyline = currentPolyline
        if (polyline != null) {
            addPolylinePoint(position, polyline)
            polylinePointCount++
        } else {
            currentPolyline = addPolyline(polylineColor, 9, arrayListOf(position))
        }
        // The first point of a new polyline is not counted, so a split happens once the polyline
        // holds 2002 points. Resetting the count and clearing currentPolyline before the recursive
        // call makes that call start a one-point polyline and return without splitting again.
        if (polylinePointCount > 2000) {
            previousPolyline?.let {
                // The overflowing points are appended to the existing previous polyline, and a new
                // current polyline starts at the same position, so the two lines stay joined.
                val points = getPolylinePoints(currentPolyline)
                removePolyline(currentPolyline)
                addPolylinePoints(points, it)
                polylinePointCount = 0
                currentPolyline = null
                drawPathPoint(position)
            } ?: run {
                // With no previous polyline yet, the overflowing points become one. The new
                // current polyline is created first, then the previous one is added after it.
                val points = getPolylinePoints(currentPolyline)
                removePolyline(currentPolyline)
                polylinePointCount = 0
                currentPolyline = null
                drawPathPoint(position)
                previousPolyline = addPolyline(polylineColor, 9, ArrayList(points))
            }
        }
    }

    // Returns the marker details shown in the given tab.
    private fun getFilteredMarkers(tabPosition: Int): ArrayList<PlayBackMarkerDetail> {
        // This overwrites isShowAlert on every shared detail object, not only on the ones
        // returned.
        for (markerDetail in alMarkerDetail) {
            markerDetail.isShowAlert = isShowAlert
        }
        return when (tabPosition) {
            // "typeFlag" details are never returned for any tab. Stops are dropped from the All
            // tab and the Stop tab is empty while isShowStoppage is false.
            0 -> if (isShowStoppage) {
                alMarkerDetail.filterTo(ArrayList()) {
                    it.type == "typeTrip" || it.type == "typeStop" ||
                            it.type == "typeIdle" || it.type == "typeLoad"
                }
            } else {
                alMarkerDetail.filterTo(ArrayList()) {
                    it.type == "typeTrip" || it.type == "typeIdle" || it.type == "typeLoad"
                }
            }
            1 -> alMarkerDetail.filterTo(ArrayList()) { it.type == "typeTrip" }
            2 -> alMarkerDetail.filterTo(ArrayList()) { it.type == "typeIdle" }
            3 -> if (isShowStoppage) {
                alMarkerDetail.filterTo(ArrayList()) { it.type == "typeStop" }
            } else {
                ArrayList()
            }
            else -> ArrayList()
        }
    }

    private fun refreshMarkers() {
        // Earlier stop markers are removed first so that calling this again does not stack
        // duplicates.
        if (stopMarkerList.size > 0) {
            for (pair in stopMarkerList) {
                removeMarker(pair.first)
            }
            stopMarkerList.clear()
        }
        stopMarkerIndex = 0
        for (i in 0 until alMarkerDetail.size) {
            val detail = alMarkerDetail[i]
            if (detail.type.equals("typeStop", true) && isShowStoppage) {
                addStopMarker(detail)
            } else if (detail.type.equals("typeFlag", true)) {
                addFlagMarker(detail)
                if (detail.flagName.equals("start", true)) {
                    startLatLng = detail.flagItem.position()
                    // Place the vehicle marker on the first path point
                    if (currentMarker != null && tripMarkers.size > 0) {
                        setMarkerVisible(currentMarker!!, true)
                        lastPathLatLng = tripMarkers[0].position()
                        lastStatus = tripMarkers[0].status
                        val bitmap = getBitmap(
                            getVehicleIconHelper().getVehicleIcon(vehicleType, tripMarkers[0].status)
                        )
                        updateMarker(
                            currentMarker!!,
                            startLatLng!!,
                            bitmap,
                            tripMarkers[0].angle.toFloat()
                        )
                    }
                }
            }
        }
    }

    private fun addStickyHeader() {
        val stickyHeader = PlaybackTripStickyHeaderV2(
            R.layout.lay_playback_trip_header,
            resources.getDimensionPixelOffset(R.dimen.sticky_header_offset),
            resources.getDimensionPixelOffset(R.dimen.sticky_header_offset), true, this
        )
        binding.rvPlayback.addItemDecoration(stickyHeader)
    }

    private fun onDateFilterResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let { intent ->
                getFromCalendar().timeInMillis =
                    intent.getLongExtra("from", Calendar.getInstance().timeInMillis)
                getToCalendar().timeInMillis =
                    intent.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = intent.getIntExtra("datePosition", 1)
                dateFilterValue = ""
                updateDateRangeText()
                // Trips reload only when online, but the filter event below is still logged.
                if (isInternetAvailable()) {
                    loadTrips()
                } else {
                    showNoInternet()
                }
                // The position is checked against the list size so that an out-of-range value
                // skips logging instead of throwing.
                if (datePosition < DateUtility.getDateFilterList(this).size) {
                    logEvent(
                        "playback_date_filter",
                        DateUtility.getDateFilterList(this)[datePosition].title
                    )
                }
            }
        }
    }

    private fun observeVideoDownload() {
        mPlaybackViewModel.getVideoDownloadResult().observe(this) { result ->
            hideLoading()
            if (result is Result.Success) {
                Utility.openUrl(this, result.data.videoUrl)
            } else if (result is Result.Error) {
                result.handleApiError(this)
            }
        }
    }

    private fun clickPlayPause() {
        // Going through performClick runs the button's own click listener, so this follows the
        // same path as a user tap.
        binding.btnPlayPause.performClick()
    }
}
