package welratec.trakzee.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapter
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV2Binding
import welratec.trakzee.extension.changeVisibility
import welratec.trakzee.extension.getMarkerBitmap
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.reports.adas.AdasDmsVideoPlayer
import welratec.trakzee.widget.DialogPlaybackSettingsV2
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV2 : BaseMapActivity<ActivityPlaybackV2Binding>(),
    View.OnClickListener,
    DialogPlaybackSettingsV2.ClickIntegration,
    PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick, PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener, PlaybackMoreAlertAdapter.OnMoreAlertRecycleItemClick {

    private var currentIndex: Int = 0

    /**
     * Index into markerDetails used by the stop navigation arrows.
     */
    private var selectedMarkerIndex: Int = 0
    private var mapZoom = 0.0f
    private var bearingAngle: Float = 0.0f
    private var isAnimating: Boolean = false
    private var vehicleType: String? = null
    private var lastLatLng: LatLng? = null
    private var lastPathLatLng: LatLng? = null
    private var alertCount = 0
    private lateinit var latLngList: ArrayList<LatLng>
    private var polyLine: Any? = null
    private var start_marker: Any? = null
    private var currentMarker: Any? = null
    private var isDataLoaded: Boolean = false
    private var cachedSelectionIndex: Int = 0
    private var minStopDuration: Int = 0
    private var accentColor: Int = 0
    var alertList: ArrayList<TripWisePlaybackItem.Trip.Alert?> = ArrayList()

    private var tripPaths: ArrayList<TripWisePlaybackItem.Trip.Path> = ArrayList()
    private var markerDetails: ArrayList<PlayBackMarkerDetail> = ArrayList()
    private var dataPointMarkerDetails: ArrayList<PlayBackMarkerDetail> = ArrayList()
    private var allMarkerDetails: ArrayList<PlayBackMarkerDetail> = ArrayList()
    /**
     * In each pair, first is the map marker that gets hidden or removed.
     */
    private var idleItems: ArrayList<Pair<Any, Any?>> = ArrayList()
    private var alertMarkers: ArrayList<Pair<Any, Any?>> = ArrayList()
    private var idleLabels: ArrayList<Pair<Any, Any?>> = ArrayList()
    private var inactiveLabels: ArrayList<Pair<Any, Any?>> = ArrayList()
    private var tollMarkers: ArrayList<Any> = ArrayList()
    private var dataPointMarkers: ArrayList<Any> = ArrayList()
    private var loadMarkers: ArrayList<Any> = ArrayList()
    private val routePoints = ArrayList<LatLng>()
    private var speedUnit: String = "km/h"
    private var lastStatus: String = ""

    // Playback visibility flags
    private var isShowAlerts = true
    private var showRoute = true
    private var showDataPoints = true
    private var showIdle = true
    private var showInactive = true
    private var showToll = true
    private var showLoad = true

    private var playbackItem: TripWisePlaybackItem = TripWisePlaybackItem()

    // Settings dialog
    private var settingsDialog: DialogPlaybackSettingsV2? = null

    private val dateFilterLauncher: ActivityResultLauncher<Intent>? = null;

    /**
     * daddr opens the stop as a destination. The catch covers devices where no app handles the
     * view intent.
     */
    private fun openStoppageInMaps(stopItem: TripWisePlaybackItem.Stoppage) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr=${stopItem.lat},${stopItem.lon}")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onAlertEventClick(alert: TripWisePlaybackItem.Trip.Alert, view: View) {
        showEventMenu(alert.eventId, view)
    }

    private fun openAlertVideo(alert: TripWisePlaybackItem.Trip.Alert) {
        val intent = Intent(this, AdasDmsVideoPlayer::class.java)
        intent.putExtra("videoUrl", alert.videoUrl)
        intent.putExtra("vehicleId", alert.driverInfo)
        intent.putExtra("eventTime", alert.alertDateTime)
        startActivity(intent)
    }

    private fun onAlertImageClick(alert: TripWisePlaybackItem.Trip.Alert) {
        // An alert with no image links shows a message instead of an empty gallery.
        if (alert.imageLink.size > 0) {
            showAlertImages(alert)
        } else {
            showMessage(getString(R.string.ty))
        }
    }

    private fun seekTo(progress: Int) {
        // Runs only with trip points loaded, a target other than one past the end, and a valid
        // current index; the seek bar's max is size - 1, so progress maps directly to a tripPaths
        // index.
        if (tripPaths.size > 0 && progress != tripPaths.size && currentIndex < tripPaths.size) {
            val startDistance = tripPaths[0].km
            // Read before currentIndex moves, so the marker and labels below use the point at the
            // index being left, not at progress.
            val oldPath = tripPaths[currentIndex]
            // subList's end is exclusive: moving forward from 3 to 7 appends the points at 3, 4, 5
            // and 6, and the first forward move creates the polyline.
            if (currentIndex >= progress) {
                // Backward: trim the polyline back to progress
                trimPolyline(progress, polyLine)
            } else {
                // Forward: extend polyline
                polyLine?.let { polyline ->
                    addPolylinePoints(tripPaths.subList(currentIndex, progress).map { it.position() }, polyline)
                } ?: run {
                    polyLine = addPolyline(
                        accentColor,
                        9,
                        ArrayList(tripPaths.subList(currentIndex, progress).map { it.position() })
                    )
                }
            }

            currentIndex = progress
            // The listener is detached while progress is set in code, so this change does not call
            // back into the listener and seek again.
            binding.seekBar.setOnSeekBarChangeListener(null)
            binding.seekBar.progress = currentIndex
            binding.seekBar.setOnSeekBarChangeListener(this)
            val currentLatLng = LatLng(oldPath.lat, oldPath.lon)

            if (Utility.isFixedIcon(vehicleType)) {
                mapZoom = 0.0f
            } else {
                // Here mapZoom holds the rotation angle passed to rotateMarker. A zero angle from
                // the data is replaced by the angle from the previous position, when one exists.
                bearingAngle = 0.5f
                mapZoom = oldPath.angle.toFloat()
                if (mapZoom == 0.0f) {
                    val previousLatLng = lastLatLng
                    if (previousLatLng != null && previousLatLng !== currentLatLng) {
                        mapZoom = Utility.getAngle(previousLatLng, currentLatLng)
                    }
                }
            }
            binding.labelNine.text = DateUtility.formatMillis(
                if (Utility.is24HourFormat()) "hh:mm" else "h:mm a",
                oldPath.millis
            ).lowercase(Locale.getDefault())
            binding.labelSeven.text = oldPath.speed
            binding.labelEight.text = speedUnit
            binding.labelFive.text = DateUtility.formatMillis("dd-MM-yyyy", oldPath.millis)
            // Distance is relative to the first point, and the unit is the part of speedUnit
            // before "/": km 12.5 against a start of 10.0 shows "2.50 km".
            binding.labelSix.text = "${String.format("%.2f", oldPath.km - startDistance)} ${
                speedUnit.split("/")[0]
            }"
            lastLatLng = currentLatLng
            // Cleared at the last point so a later pass does not take its angle from the end of
            // the route.
            if (tripPaths.size - 1 == currentIndex) {
                lastLatLng = null
            }
            val icon = getMarkerBitmap(animationManager.getCarImage(vehicleType, oldPath.status))

            if (start_marker == null) {
                lastPathLatLng = tripPaths[0].position()
                lastStatus = tripPaths[0].status
                start_marker = addMarker(oldPath.position(), icon, bearingAngle, bearingAngle)
            } else {
                lastPathLatLng = tripPaths[0].position()
                lastStatus = tripPaths[0].status
                rotateMarker(start_marker!!, oldPath.position(), icon, mapZoom)
            }
            // The camera is not moved at index 0, which leaves the framing from zoomToBounds in
            // place.
            if (currentIndex != 0)
                animateCamera(currentLatLng)
        }
    }

    /**
     * Keeps the bar at the current point while it is disabled.
     */
    private fun disableSeekBar() {
        binding.seekBar.isEnabled = false
        binding.seekBar.progress = currentIndex
    }

    /**
     * Rebuilds all playback state for one trip. An empty tripPath fails at tripPaths[0], and the
     * catch below reports it. latLngList must already be initialised.
     */
    private fun setPlayBackData(
        tripWisePlaybackItem: TripWisePlaybackItem,
        selectedTrip: TripWisePlaybackItem.Trip, tripPath: ArrayList<TripWisePlaybackItem.Trip.Path>, isTripSelected: Boolean
    ) {
        try {
            binding.seekBar.isEnabled = true
            currentIndex = 0
            // Detached for the same reason as in seekTo: resetting progress must not trigger a
            // seek.
            binding.seekBar.setOnSeekBarChangeListener(null)
            binding.seekBar.progress = currentIndex
            binding.seekBar.setOnSeekBarChangeListener(this)
            routePoints.clear()
            // Existing map markers are removed before the lists are cleared. The show* methods
            // only build markers when their cache is empty, so this forces a rebuild for the new
            // trip.
            refreshMarkers()
            lastLatLng = null
            latLngList.clear()
            markerDetails.clear()
            dataPointMarkerDetails.clear()
            allMarkerDetails.clear()
            tripPaths.clear()
            tripPaths.addAll(tripPath)
            tripPaths.forEach { point ->
                latLngList.add(point.position())
            }

            createPlaybackDetails(tripWisePlaybackItem, selectedTrip, isTripSelected)
            // Sorted first, then the start flag goes to position 0 and the end flag is appended,
            // so the flags always bracket the time-ordered entries.
            markerDetails.sortWith(compareBy { it.millis })

            // Add start and end markers
            markerDetails.add(0, PlayBackMarkerDetail(tripPaths[0].millis, "typeFlag", 1, tripPaths[0], "start"))
            markerDetails.add(PlayBackMarkerDetail(tripPaths.last().millis, "typeFlag", markerDetails.size, tripPaths.last(), "end"))
            allMarkerDetails.addAll(markerDetails)

            showRoutes(showRoute)
            showAlertMarkers(isShowAlerts)
            drawIdleMarkers(showIdle)
            showInactiveMarkers(showInactive)
            showTollMarkers(showToll)
            showLoadMarkers(showLoad)
            if (isTripSelected) {
                showDataPointMarkers(showDataPoints)
            }

            updateMarkers()

            // Re-apply stoppage filter with the minimum stoppage duration
            filterMarkers(
                isShowAlerts,
                showIdle,
                showInactive,
                showDataPoints,
                showToll,
                showLoad,
                minStopDuration
            )

            zoomToBounds(150, latLngList, true)

            settingsDialog?.apply {
                setLoadVisible(tripWisePlaybackItem.vehicleInfo?.isLoadAttached ?: false)
            }

            if (tripPaths.size > 0) {
                val tripWayPoints = tripPaths[0]
                val startDistance = tripPaths[0].km
                // Fixed icons are never rotated. Laptop types get bearingAngle 0.5f whether or not
                // the icon is fixed.
                bearingAngle = if (Utility.isFixedIcon(vehicleType)) 0.0f else 0.5f
                mapZoom = if (Utility.isFixedIcon(vehicleType)) 0.0f else tripWayPoints.angle.toFloat()
                if (vehicleType?.contains(
                        "laptop",
                        ignoreCase = true
                    ) == true
                ) bearingAngle = 0.5f

                val icon = getMarkerBitmap(animationManager.getCarImage(vehicleType, tripWayPoints.status))
                if (start_marker == null) {
                    lastPathLatLng = tripWayPoints.position()
                    lastStatus = tripWayPoints.status
                    start_marker = addMarker(tripWayPoints.position(), icon, bearingAngle, bearingAngle)
                } else {
                    lastPathLatLng = tripWayPoints.position()
                    lastStatus = tripWayPoints.status
                    rotateMarker(start_marker!!, tripWayPoints.position(), icon, mapZoom)
                }
                binding.labelNine.text = DateUtility.formatMillis(
                    if (Utility.is24HourFormat()) "hh:mm" else "h:mm a",
                    tripWayPoints.millis
                )
                binding.labelSeven.text = tripWayPoints.speed
                binding.labelEight.text = speedUnit
                binding.labelFive.text = DateUtility.formatMillis(
                    "dd-MM-yyyy",
                    tripWayPoints.millis
                )
                binding.labelSix.text = "${String.format("%.2f", tripWayPoints.km - startDistance)} ${
                    speedUnit.split("/")[0]
                }"
            }
            // Progress 0..size-1 covers exactly the indices of tripPaths.
            binding.seekBar.max = tripPaths.size - 1
        } catch (e: Exception) {
            showLoading(false)
            showMessage("error set play back${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Both labels get the same "from date time - to date time" range, in the app's date and time
     * formats.
     */
    private fun setTimingTitle(){
        binding.labelSixteen.text =
            "${DateUtility.formatDate(
                appModel.getDateFormat(),
                fromCalendar.time
            )} ${DateUtility.formatDate(
                DateUtility.getTimeFormat(appModel), fromCalendar.time
            )} - ${DateUtility.formatDate(
                appModel.getDateFormat(),
                toCalendar.time
            )} ${DateUtility.formatDate(
                DateUtility.getTimeFormat(appModel),
                toCalendar.time
            )}"
        binding.labelOne.text =
            "${DateUtility.formatDate(
                appModel.getDateFormat(),
                fromCalendar.time
            )} ${DateUtility.formatDate(
                DateUtility.getTimeFormat(appModel), fromCalendar.time
            )} - ${DateUtility.formatDate(
                appModel.getDateFormat(),
                toCalendar.time
            )} ${DateUtility.formatDate(
                DateUtility.getTimeFormat(appModel),
                toCalendar.time
            )}"
    }

    /**
     * Branch order matters: with a single entry, size - 1 equals 0 and the first branch wins.
     */
    private fun setArrowButton() {
        when (selectedMarkerIndex) {
            markerDetails.size-1 -> {
                binding.stoppageBinding.ivPlus.setColorFilter(ContextCompat.getColor(this, R.color.Z5))
                binding.stoppageBinding.ivMinus.setColorFilter(ContextCompat.getColor(this, R.color.D4))
            }
            0 -> {
                binding.stoppageBinding.ivMinus.setColorFilter(ContextCompat.getColor(this, R.color.Z5))
                binding.stoppageBinding.ivPlus.setColorFilter(ContextCompat.getColor(this, R.color.D4))
            }
            else -> {
                binding.stoppageBinding.ivMinus.setColorFilter(ContextCompat.getColor(this, R.color.D4))
                binding.stoppageBinding.ivPlus.setColorFilter(ContextCompat.getColor(this, R.color.D4))
            }
        }
    }

    private fun getTripWisePlayback() {
        try {
            for (i in playbackItem.trips.indices) {
                val trip = playbackItem.trips[i]
                // The index is the list size before the add, so it equals the entry's position
                // when the list starts empty.
                markerDetails.add(PlayBackMarkerDetail(trip.startMillis, "typeTrip", markerDetails.size,trip, ""))
            }
            // Re-sends the current tab so its content refreshes with the trip entries just added.
            binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)?.let { onTabSelected(it) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun showAlertMarkers(showAlert: Boolean) {
        try {
            // Once alert markers exist, toggling only changes their visibility. Markers are
            // created from markerDetails only when the cache is empty and alerts are requested.
            if (alertMarkers.size > 0) {
                for (item in alertMarkers) {
                    setMarkerVisible(item.first, showAlert)
                }
            } else if (markerDetails.size > 0 && showAlert) {
                showLoading(true)
                for (i in 0 until markerDetails.size) {
                    val markerDetail = markerDetails[i]
                    if (markerDetail.type.equals("typeAlert", ignoreCase = true)) {
                        addAlertMarker(markerDetail, isDataLoaded)
                    }
                }
                showLoading(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showMessage("error alert${e.message}")
        }
    }

    private fun showDataPointMarkers(showDataPoint: Boolean) {
        try {
            // Same caching as alert markers; on the first show, only "typeDataPoint" entries get
            // markers.
            if (dataPointMarkers.size > 0) {
                for (item in dataPointMarkers) {
                    setMarkerVisible(item, showDataPoint)
                }
            } else if (dataPointMarkerDetails.size > 0 && showDataPoint) {
                showLoading(true)
                for (i in 0 until dataPointMarkerDetails.size) {
                    val markerDetail = dataPointMarkerDetails[i]
                    if (markerDetail.type.equals("typeDataPoint", ignoreCase = true)) {
                        addDataPointMarker(markerDetail)
                    }
                }
                showLoading(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showMessage("error data point ${e.message}")
        }
    }

    /**
     * Removes every overlay from the map and empties each cache, so the next show* call builds
     * fresh markers.
     */
    private fun refreshMarkers() {
        if (idleItems.size > 0) {
            idleItems.forEach { removeMarker(it.first) }
            idleItems.clear()
        }
        if (alertMarkers.size > 0) {
            alertMarkers.forEach { removeMarker(it.first) }
            alertMarkers.clear()
        }
        if (idleLabels.size > 0) {
            idleLabels.forEach { removeMarker(it.first) }
            idleLabels.clear()
        }
        if (inactiveLabels.size > 0) {
            inactiveLabels.forEach { removeMarker(it.first) }
            inactiveLabels.clear()
        }
        if (tollMarkers.size > 0) {
            tollMarkers.forEach { removeMarker(it) }
            tollMarkers.clear()
        }
        if (dataPointMarkers.size > 0) {
            dataPointMarkers.forEach { removeMarker(it) }
            dataPointMarkers.clear()
        }
        if (loadMarkers.size > 0) {
            loadMarkers.forEach { removeMarker(it) }
            loadMarkers.clear()
        }
        removePolylines()
    }

    private fun setAreaMeasurementVisibility() {
        binding.btnAreaMeasurement.changeVisibility(if (appModel.getProjectId() == 37) View.VISIBLE else View.GONE)
    }

}
