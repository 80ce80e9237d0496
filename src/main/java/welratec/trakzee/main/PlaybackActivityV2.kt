/*
 * Replays a vehicle's recorded positions on a map for a chosen time range. loadTrips fetches the
 * trips, flattens their path points into tripPaths, groups the trips by day and hands everything
 * to setPlayBackData, which rebuilds the marker detail lists and draws the route (coloured by
 * speed, private mode or sensor) together with stop, flag, idle, inactive, toll, load, alert and
 * data point markers. A CountDownTimer in startPlayback walks playIndex through tripPaths to
 * animate the vehicle marker, while the seek bar drives seekTo through currentIndex; both update
 * the same labels and the same vehicle marker. Settings dialog callbacks change the show flags and
 * thresholds, rebuild markerDetails through filterMarkers and redraw only the affected layer.
 * Opening a trip or a marker switches the screen into trip or detail mode, and onBackPressed,
 * onLayoutToggleClick and the back branch of onClick leave those modes one step at a time.
 */
package welratec.trakzee.main

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.PopupMenu
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapter
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityPlaybackV2Binding
import welratec.trakzee.extension.applyVisibility
import welratec.trakzee.extension.changeVisibility
import welratec.trakzee.extension.currencySymbol
import welratec.trakzee.extension.getBitmap
import welratec.trakzee.extension.getMarkerBitmap
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.extension.loadBitmap
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extension.updateVisibility
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity
import welratec.trakzee.models.AdasVideoItem
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.adas.AdasDmsVideoPlayer
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettingsV2
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/**
 * The activity is its own listener for the settings dialog, the sticky trip header, the seek bar,
 * both alert adapters, the trip adapter and the tab layout. Every callback therefore reads and
 * writes the fields below directly and runs on the main thread.
 */
class PlaybackActivityV2 : BaseMapActivity<ActivityPlaybackV2Binding>(PlaybackActivityV2Inflater),
    View.OnClickListener,
    DialogPlaybackSettingsV2.ClickIntegration,
    PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener,
    PlaybackMoreAlertAdapter.OnMoreAlertRecycleItemClick {

    companion object {
        /**
         * Set to the newest activity in onCreate. Because it is lateinit, reading it before any
         * onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivityV2
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started, as
     * the activity result API requires. onDestroy unregisters it.
     */
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDateFilterResult(result)
        }

    // ViewModel
    private lateinit var mPlaybackViewModel: PlaybackViewModel

    // Playback state
    private var imeiNo: Long = 0
    /**
     * Vehicle id sent to getReplay. onCreate reads it from the "vehicleId" extra, and the vehicle
     * toggle branch of onClick switches it between that extra and "secondaryVehicleId" before
     * reloading.
     */
    private var vehicleId = 0
    /**
     * When true, the date filter button is hidden, the date filter branch does nothing and
     * getReplay receives "NO" instead of "YES" as its last argument.
     */
    private var fromTripDetail = false
    private var vehicleName: String? = null
    private var isFromTripPlayback = false
    private var tripId = 0
    private var tripName = ""
    /**
     * Starts true. The bottom sheet callback shows or hides the map buttons only while this is
     * set.
     */
    private var isFirstLoad = true
    private var cachedSelectionIndex = 0

    /**
     * onTabSelected sets this to the selected tab position. setArrowButton compares it with
     * markerDetails positions, and getSectionHeader returns it as the first value of its pair.
     */
    private var selectedMarkerIndex = 0
    /**
     * Last response body from getReplay, replaced on each successful load. Back navigation and the
     * layout toggle pass it to setPlayBackData to rebuild the whole range.
     */
    private var playbackItem = TripWisePlaybackItem()
    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapterV2
    private lateinit var playbackMoreAlertAdapter: PlaybackMoreAlertAdapterV2
    /**
     * Per-day totals built by groupTripsByDate, keyed by the trip start time formatted as
     * dd-MM-yyyy. getSectionHeader reads them for the sticky date headers.
     */
    private lateinit var htDateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>

    /**
     * The moving vehicle marker. seekTo, setPlayBackData or the playback timer create it on first
     * use and afterwards only move and rotate it. The marker click listener ignores taps on it.
     */
    private var currentMarker: Any? = null
    private var selectedMarker: Any? = null
    private var selectedObject: Any? = null
    private var lastSelection: Any? = null
    /**
     * Position of the point the playback timer drew last. The timer sets it to null on the final
     * point. restartPlayback changes the vehicle marker's icon only while this is non-null.
     */
    private var currentLatLng: LatLng? = null
    /**
     * Set to the start flag's position by refreshMarkers and to the first path point by the
     * playback timer.
     */
    private var startLatLng: LatLng? = null

    private var headerText: String = ""
    private var vehicleType: String? = null
    /**
     * True while playback is meant to run. The play/pause branch of onClick flips it.
     * onStopTrackingTouch and the speed buttons restart the timer only when it is set.
     */
    private var isAnimating = false

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Set by onTripClick when a single trip is opened. The back steps read it to decide whether to
     * expand the bottom sheet again and whether an open detail card belongs to trip mode.
     */
    private var isBottomSheetExpanded = false
    /**
     * These two flags choose the list the detail arrows step through: markerDetails when
     * isAlertDetail is set, dataPointMarkerDetails otherwise.
     */
    private var isAlertDetail = false
    private var isDataPointDetail = false
    /**
     * False while playback, a trip or a marker detail is on screen. onBackPressed restores the
     * vehicle toolbar and restarts playback when it is false, and leaves the activity through
     * super.onBackPressed when it is true.
     */
    private var canRestoreToolbar = true

    private lateinit var mPlaybackSettingItem: PlaybackSettingItem
    /**
     * Created in onCreate with this activity as its click listener. Its callbacks are the onShow…
     * and on…Change overrides further down.
     */
    private var settingsDialog: DialogPlaybackSettingsV2? = null

    /**
     * Passed to Color.parseColor for sensor segments. An empty or malformed value makes parseColor
     * throw IllegalArgumentException, which ends the current drawRoute pass in its catch.
     */
    private var sensorColor = ""
    /**
     * Compared as text with the id of each entry in a path point's sensorInfo. A point counts as
     * sensor-on only when a matching entry has sensorValue true.
     */
    private var sensorId = ""
    /**
     * Result of getMapButtonState. The first value decides whether the map buttons are shown; the
     * second is the map type the restore button applies.
     */
    private var pendingPair: Pair<Boolean, MapTypeBean>? = null
    /**
     * Inside drawRoute this holds the previous point's sensor state, so drawSensorSegment draws a
     * sensor segment only when both the previous point and the current point have the sensor on.
     */
    private var isSeekEnabled = false
    /**
     * Private mode flag of the previous path point. drawPrivateRoute draws the thick private
     * segment only between two private points.
     */
    private var previousPrivateMode = false

    // Holds the secondaryVehicleId extra.
    private var lastTripIndex = 0

    /**
     * Vehicle passed in as the "toolTipModel" extra. It is read only when the screen was not
     * opened from trip detail, and is forwarded to the video channel screen.
     */
    private var selectedVehicle: SingleVehicleOptionItem? = null
    /**
     * fromDate and overlayMarker are passed to removeMarker and then set to null by
     * restartPlayback and at the end of playback.
     */
    private var fromDate: Any? = null
    private var toDate: Any? = null
    private var overlayMarker: Any? = null
    private var startMarker: Any? = null
    private var endMarker: Any? = null
    /**
     * Travelled-path polyline used by seekTo. It is extended on forward seeks, trimmed on backward
     * seeks and created on the first forward seek.
     */
    private var polyLine: Any? = null
    /**
     * currentPolyline and previousPolyline are the two polylines that drawPathPoint splits points
     * between.
     */
    private var currentPolyline: Any? = null
    private var previousPolyline: Any? = null
    /**
     * Number of points appended to currentPolyline since it was created or last reset.
     */
    private var polylinePointCount = 0
    private var polylineColor = 0
    private var selectedTabPosition = 0
    /**
     * Position in DateUtility.getDateFilterList. It is sent to the date filter screen and read
     * back from its result, and defaults to 1.
     */
    private var datePosition = 1
    /**
     * When false, drawRoute draws one blue route with no speed colouring.
     */
    private var applySpeed = true
    /**
     * currentIndex is the seek bar position used by seekTo. playIndex is the next tripPaths index
     * the timer will draw. They are tracked separately, and restartPlayback resets only playIndex.
     */
    private var currentIndex = 0
    private var playIndex = 0
    /**
     * Counts the stop markers that addStopMarker actually placed.
     */
    private var flagIndex = 0
    private var stopMarkerIndex = 0
    /**
     * The most recent timer started by startPlayback. stopTimer cancels only this one.
     */
    private var playTimer: CountDownTimer? = null
    /**
     * When true, points at or above speedThreshold are red; when false, points at or below it are
     * green. Points on the other side are blue. It comes from the saved "speed_type" setting and
     * from onSpeedChange.
     */
    private var isMeasureClosed = true
    /**
     * Holds the rotation passed to rotateMarker: the path point's angle, or, when that angle is 0,
     * a value computed by Utility.getAngle from the previous point. Fixed icons use 0.
     */
    private var mapZoom = 0f
    private var vehicleAngle = 0f
    /**
     * Label state. It is passed as showToolTip when alert, idle and inactive markers are created,
     * and the label button flips it and redraws the existing icons.
     */
    private var isDataLoaded = false
    private var isMapReady = false
    /**
     * Returned to the caller as the "playbackConfigChange" result extra in onBackPressed. It is
     * set through setPlaybackReady.
     */
    private var isPlaybackReady = false
    private var isPlaybackPaused = false
    private var isUserSeeking = false
    private var isTripSelected = false
    private var isSettingsChanged = false

    // Counts
    private var pageCount = 0
    /**
     * Running numbers for each marker kind. createPlaybackDetails resets them to 0 on every call,
     * so numbering starts at 1 for each load or each opened trip.
     */
    private var alertCount = 0
    private var dataPointCount = 0
    private var idleCount = 0
    private var inactiveCount = 0
    private var loadCount = 0
    private var tollCount = 0

    // Data lists
    private var tripItems = ArrayList<TripWisePlaybackItem.Trip>()
    /**
     * Every marker detail of the current view plus one typeTrip entry per trip. filterMarkers
     * rebuilds markerDetails from it, refreshMarkers draws stops and flags from it, and the tab
     * list filters it.
     */
    private var allMarkerDetails = ArrayList<PlayBackMarkerDetail>()
    /**
     * Marker details that pass the current show flags and thresholds, with the start flag first
     * and the end flag last. The detail arrows and alert lookups index into it.
     */
    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    /**
     * Data point details. They are kept out of markerDetails and only drawn when a single trip is
     * selected.
     */
    private var dataPointMarkerDetails = ArrayList<PlayBackMarkerDetail>()
    /**
     * Positions of tripPaths in order; the camera is fitted to these. It must be non-null before
     * setPlayBackData runs, which onCreate ensures.
     */
    private var alLatLng = ArrayList<LatLng>()
    /**
     * Path points currently shown: the whole range after a load, or one trip's path after
     * onTripClick. The seek bar, the timer and route drawing all index into it.
     */
    private var tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    // Every trip's path points of the loaded range, in response order.
    private var tripMarkers = ArrayList<TripWisePlaybackItem.Trip.Path>()
    /**
     * Stop markers paired with their detail, and flag markers paired with null. The label toggle
     * skips the null entries, and refreshMarkers removes all of them before it redraws.
     */
    private var idleItems = ArrayList<Pair<Any, PlayBackMarkerDetail?>>()
    var alertList: ArrayList<TripWisePlaybackItem.Trip.Alert?> = ArrayList()
    private var playbackDataList: ArrayList<Any> = ArrayList()
    private var mapObjectList: ArrayList<Any> = ArrayList()
    private var loadItems: ArrayList<Any> = ArrayList()

    // Settings
    private var bearingAngle = 0f
    /**
     * Minimum idle duration for an idle marker. It is compared with each idle's parsed duration in
     * drawIdleMarkers and filterMarkers.
     */
    private var idleValue = 0
    /**
     * Minimum halt a stop needs to be shown. It is compared with the parsed halt in addStopMarker
     * and filterMarkers.
     */
    private var minStopDuration = 0
    private var speedThreshold = 0
    private var speedUnit = "km/h"
    /**
     * Copy of the saved "speed" setting. onSpeedChange falls back to it when the dialog sends an
     * empty value.
     */
    private var defaultSpeedLimit = 0
    /**
     * Running HH:mm total used by groupTripsByDate while it sums one day's trip durations. An
     * empty value counts as 00:00 in addDurations.
     */
    private var dateFilterValue = ""
    private var isShowStoppage = true
    private var isShowAlerts = true
    private var showRoute = true
    private var showDataPoints = true
    private var showIdle = true
    private var isShowSensor = true
    private var showLoad = true
    private var showToll = true
    private var showInactive = true
    /**
     * Timer tick interval in milliseconds; each tick draws one path point. setAnimationDuration
     * divides the base of 250 by the chosen speed factor.
     */
    private var animationDelay = 250L

    /**
     * Colour of the run of points held in routePoints. The route helpers flush routePoints in this
     * colour whenever the colour changes.
     */
    private var currentColor = Color.BLUE
    /**
     * Previous point during route drawing and angle calculation. Null means the next point starts
     * a new run.
     */
    private var lastLatLng: LatLng? = null
    /**
     * lastPathLatLng and lastStatus record the first path point's position and status whenever the
     * vehicle marker is placed.
     */
    private var lastPathLatLng: LatLng? = null
    private var lastStatus = ""
    /**
     * Colour of the seekTo polyline, read from colorAccent in onCreate.
     */
    private var accentColor = 0

    // All marker lists
    private var alertMarkers = ArrayList<Pair<Any, PlayBackMarkerDetail>>()
    /**
     * Idle markers paired with their detail; drawIdleMarkers removes and rebuilds this list on
     * every call.
     */
    private var idleLabels = ArrayList<Pair<Any, PlayBackMarkerDetail>>()
    /**
     * Inactive markers paired with their detail, so that the label toggle can redraw them with
     * their number and duration.
     */
    private var inactiveLabels = ArrayList<Pair<Any, PlayBackMarkerDetail>>()
    private var loadMarkers = ArrayList<Any>()
    private var tollMarkers = ArrayList<Any>()
    private var dataPointMarkers = ArrayList<Any>()
    /**
     * Every route polyline and segment drawn by drawRoute and its helpers. removePolylines empties
     * it. While it is non-empty, showRoutes only toggles visibility instead of redrawing.
     */
    private var alertMarkers2 = ArrayList<Any>()
    /**
     * Points of the current same-coloured run. A helper turns it into one polyline and clears it
     * when the colour changes, and drawRoute flushes whatever remains at the last point.
     */
    private val routePoints = ArrayList<LatLng>()

    /**
     * Places a start or end flag, anchored at u 0 and v 1 instead of the centre used by the other
     * markers. It goes into idleItems with a null detail, so refreshMarkers removes it together
     * with the stops while the label toggle leaves its icon alone.
     */
    private fun addFlagMarker(markerDetail: PlayBackMarkerDetail) {
        try {
            val flag = markerDetail.flagItem
            val marker = placeMarker(
                markerDetail,
                position = flag.position(),
                icon = markerIcons().createLabelBitmap(
                    markerDetail.flagName
                ),
                anchorU = 0.0f,
                anchorV = 1.0f,
                zIndex = 0f
            )
            flag.marker = marker
            // A null detail marks this entry as a flag for the label toggle's null check.
            idleItems.add(marker to null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws one idle marker whose icon carries its number and duration, plus its label when
     * showToolTip is set. It is recorded in idleLabels so the label button can redraw it. A
     * failure is printed and skips only this marker.
     */
    private fun addIdleMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean) {
        with(markerDetail.idleItem) {
            try {
                val marker = placeMarker(
                    markerDetail,
                    position(),
                    markerIcons().idleIcon(idleNo, duration, showToolTip),
                    0.5f,
                    0.5f,
                    0f
                )
                // The marker is also kept on the idle item itself, next to its entry in
                // idleLabels.
                this.marker = marker
                idleLabels.add(marker to markerDetail)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Draws one inactive marker with its number and duration, plus its label when showToolTip is
     * set, and records it in inactiveLabels for the label button. A failure skips only this
     * marker.
     */
    private fun addInactiveMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean) {
        with(markerDetail.inactiveItem) {
            try {
                val marker = placeMarker(
                    markerDetail,
                    position(),
                    markerIcons().inactiveIcon(inactiveNo, duration, showToolTip),
                    0.5f,
                    0.5f,
                    0f
                )
                this.marker = marker
                inactiveLabels.add(marker to markerDetail)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Draws a load marker. The icon variant depends on whether the event text equals "loading"
     * ignoring case; any other text gets the other variant. The marker goes into loadMarkers for
     * visibility toggling.
     */
    private fun addLoadMarker(markerDetail: PlayBackMarkerDetail) {
        with(markerDetail.loadEvent) {
            try {
                val marker = placeMarker(
                    markerDetail,
                    position(),
                    markerIcons().loadIcon(event.lowercase(Locale.ENGLISH) == "loading"),
                    0.5f,
                    0.5f,
                    0f
                )
                this.marker = marker
                loadMarkers.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Draws the trip path, colouring segments by speed, private mode or the selected sensor.
    private fun drawRoute(showRoute: Boolean) {
        // Nothing is drawn for an empty path or when routes are hidden. Each point either extends
        // routePoints or, on a change of colour or mode, flushes it as a polyline into
        // alertMarkers2. The last point flushes what remains and resets lastLatLng and
        // previousPrivateMode, so a later redraw starts a fresh run.
        try {
            if (tripPaths.size <= 0) return
            if (!showRoute) return
            // Sensor branch: the speed colour is worked out again for every point before the
            // helper runs, so runs split at threshold crossings as well as at sensor changes.
            if (isShowSensor) {
                tripPaths.forEachIndexed { index, pathItem ->
                    val lastLatLng =
                        LatLng(pathItem.lat, pathItem.lon)
                    // Example with speedThreshold 60: if isMeasureClosed is set, a point at 60 or
                    // more is red and one at 59 is blue; if it is not set, a point at 60 or less
                    // is green and one at 61 is blue.
                    if (applySpeed) {
                        currentColor = Color.BLUE
                        if (isMeasureClosed) {
                            if (pathItem.speed.toInt() >= speedThreshold) currentColor =
                                Color.RED
                        } else if (pathItem.speed.toInt() <= speedThreshold) currentColor =
                            Color.GREEN
                    } else currentColor = Color.BLUE
                    // Private points go to drawPrivateRoute. Other points take the sensor path
                    // only when the selected sensor is on at this point, and the speed path
                    // otherwise.
                    if (!pathItem.isPrivateMode) {
                        val isSensor =
                            pathItem.sensorInfo.find { it.id.toString() == sensorId }?.sensorValue
                                ?: false
                        if (isSensor) drawSensorSegment(pathItem) else drawSpeedRoute(pathItem)
                    } else {
                        drawPrivateRoute(pathItem)
                    }
                    this.lastLatLng = lastLatLng
                    previousPrivateMode = pathItem.isPrivateMode
                    // Carries this point's sensor state to the next point, where drawSensorSegment
                    // reads it as the previous state.
                    isSeekEnabled =
                        pathItem.sensorInfo.find { it.id.toString() == sensorId }?.sensorValue
                            ?: false
                    // Last point: the remaining run in routePoints becomes the final polyline and
                    // routePoints is emptied for the next draw.
                    if ((tripPaths.size - 1) == index) {
                        this.lastLatLng = null
                        previousPrivateMode = false
                        isSeekEnabled = false

                        if (pathItem.isPrivateMode && previousPrivateMode) {
                            alertMarkers2.add(
                                addPolylineWithColorRes(
                                    R.color.G2, 20, routePoints
                                )
                            )
                        } else if ((pathItem.sensorInfo.find { it.id.toString() == sensorId }?.sensorValue
                                ?: false) && isSeekEnabled
                        ) {
                            alertMarkers2.add(
                                addPolyline(
                                    Color.parseColor(sensorColor),
                                    6, routePoints
                                )
                            )
                        } else {
                            alertMarkers2.add(addPolyline(currentColor, 6, routePoints))
                        }
                        routePoints.clear()
                    }
                }
            } else {
                // Speed colouring without the sensor: currentColor is seeded from the first point
                // only, and drawSpeedRoute changes it as later points cross the threshold.
                if (applySpeed) {
                    tripPaths.forEachIndexed { index, pathItem ->
                        val lastLatLng =
                            LatLng(pathItem.lat, pathItem.lon)
                        if (index == 0) {
                            currentColor = Color.BLUE
                            if (isMeasureClosed) {
                                if (pathItem.speed.toInt() >= speedThreshold) currentColor =
                                    Color.RED
                            } else if (pathItem.speed.toInt() <= speedThreshold) currentColor =
                                Color.GREEN
                        }
                        if (pathItem.isPrivateMode) {
                            drawPrivateRoute(pathItem)
                        } else {
                            drawSpeedRoute(pathItem)
                        }
                        this.lastLatLng = lastLatLng
                        previousPrivateMode = pathItem.isPrivateMode
                        if ((tripPaths.size - 1) == index) {
                            this.lastLatLng = null
                            previousPrivateMode = false
                            if (pathItem.isPrivateMode && previousPrivateMode) {
                                alertMarkers2.add(
                                    addPolylineWithColorRes(
                                        R.color.G2, 20, routePoints
                                    )
                                )
                            } else {
                                alertMarkers2.add(addPolyline(currentColor, 6, routePoints))
                            }
                            routePoints.clear()
                        }
                    }
                } else {
                    // No speed colouring: a single blue run, broken only where drawPrivateRoute
                    // adds a private segment between two private points.
                    currentColor = Color.BLUE
                    tripPaths.forEachIndexed { index, _ ->
                        drawPrivateRoute(tripPaths[index])
                        lastLatLng = (tripPaths[index]).position()
                        previousPrivateMode = tripPaths[index].isPrivateMode
                        if ((tripPaths.size - 1) == index) {
                            lastLatLng = null
                            previousPrivateMode = false
                            if (tripPaths[index].isPrivateMode && previousPrivateMode) {
                                alertMarkers2.add(
                                    addPolylineWithColorRes(
                                        R.color.G2,
                                        20, routePoints
                                    )
                                )
                            } else {
                                alertMarkers2.add(addPolyline(currentColor, 6, routePoints))
                            }
                            routePoints.clear()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Places a stop marker only when the halt, parsed by Utility.parseHalt, reaches
     * minStopDuration. For example, with minStopDuration 10 a halt parsing to 9 gets no marker and
     * one parsing to 10 does. Placed stops go into idleItems with their detail and are counted in
     * flagIndex.
     */
    private fun addStopMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean = false) {
        with(markerDetail.stopItem) {
            val diff = Utility.parseHalt(halt)
            try {
                if (diff >= minStopDuration) {
                    val marker = placeMarker(
                        markerDetail,
                        position = position(),
                        icon = markerIcons().stopIcon(
                            stopNo,
                            totalDuration,
                            showToolTip
                        ),
                        anchorU = 0.5f,
                        anchorV = 0.5f,
                        zIndex = 0f
                    )
                    this.marker = marker
                    idleItems.add(marker to markerDetail)
                    flagIndex++
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Draws a toll marker numbered with tollNo and keeps it in tollMarkers for visibility
     * toggling. A failure skips only this marker.
     */
    private fun addTollMarker(markerDetail: PlayBackMarkerDetail) {
        with(markerDetail.tollItem) {
            try {
                val marker = placeMarker(
                    markerDetail,
                    position(),
                    markerIcons().tollIcon(tollNo),
                    0.5f,
                    0.5f,
                    0f
                )
                this.marker = marker
                tollMarkers.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes every route polyline and empties the list, so the next showRoutes call draws again
     * instead of toggling.
     */
    private fun removePolylines() {
        if (alertMarkers2.size > 0) {
            alertMarkers2.forEach { removeMarker(it) }

            alertMarkers2.clear()
        }
    }

    /**
     * Resets playback to the start: playIndex and lastLatLng are cleared, the checkbox is
     * unticked, the temporary markers are removed, the timer is cancelled and the camera is fitted
     * to the whole path. currentIndex and the seek bar are left unchanged.
     */
    private fun restartPlayback() {
        playIndex = 0
        lastLatLng = null
        // Runs only while currentLatLng is set. The vehicle marker is given currentLatLng as its
        // position, together with the first point's status icon and angle. Since the timer clears
        // currentLatLng on the final point, this step is skipped after a run that reached the end.
        if (currentLatLng != null && currentMarker != null) {
            if (tripPaths.size > 0) {
                lastPathLatLng = (tripPaths[0]).position()
                lastStatus = (tripPaths[0]).status
                val rotatedBitmap = loadBitmap(
                    this,
                    markerIcons().statusIcon(vehicleType, lastStatus)
                )
                rotateMarker(
                    currentMarker!!,
                    currentLatLng!!,
                    rotatedBitmap,
                    (tripPaths[0]).angle.toFloat()
                )
            }
        }
        isAnimating = false
        binding.checkBox.isChecked = false
        removeMarker(fromDate)
        removeMarker(overlayMarker)
        fromDate = null
        overlayMarker = null
        stopTimer()
        try {
            zoomToBounds(150, alLatLng, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Adds a sensor-coloured segment from the previous point when the sensor stays on.
    private fun drawSensorSegment(pathItem: TripWisePlaybackItem.Trip.Path) {
        // The first point of a run only starts routePoints. After that, when the sensor is on at
        // both this point and the previous one, a sensorColor segment from the previous point is
        // drawn and the run so far is flushed in currentColor. In every case the current point
        // then extends routePoints.
        try {
            val lastLatLng = LatLng(pathItem.lat, pathItem.lon)

            if (this.lastLatLng == null) {
                routePoints.add(lastLatLng)
            }

            if (this.lastLatLng != null) {
                val isSensor =
                    pathItem.sensorInfo.find { it.id.toString() == sensorId }?.sensorValue
                        ?: false

                if (isSensor && isSeekEnabled) {
                    alertMarkers2.add(
                        drawSegment(
                            this.lastLatLng!!, lastLatLng, Color.parseColor(
                                sensorColor
                            )
                        )
                    )
                    alertMarkers2.add(addPolyline(currentColor, 6, routePoints))
                    routePoints.clear()
                }

                routePoints.add(lastLatLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the details of the selected playback marker in the stoppage sheet
     * and moves the camera to its position.
     */
    private fun bindMarkerDetail(it: PlayBackMarkerDetail) {
                // Nothing is shown while markerDetails is empty, and that includes data point
                // details. The shared views are first reset to a base state; each type branch then
                // shows its own groups and fills them.
                if (markerDetails.size > 0) {
                    val flagBackground =  ContextCompat.getDrawable(this, R.drawable.bg_count)

                    binding.stoppageBinding.viewTimeSeparator.visibility = View.VISIBLE
                    setToolbarTitle(getString(R.string.route_preview))
                    binding.stoppageBinding.groupOverview.visibility = View.VISIBLE
                    binding.stoppageBinding.ivAlertEvent.visibility = View.GONE
                    binding.stoppageBinding.ivAlertVideo.visibility = View.GONE
                    binding.stoppageBinding.ivAlertImage.visibility = View.GONE
                    binding.stoppageBinding.groupAlertMedia.visibility = View.GONE
                    binding.stoppageBinding.ivLoadEvent.visibility = View.INVISIBLE
                    binding.stoppageBinding.tvCount.visibility = View.INVISIBLE
                    binding.stoppageBinding.groupDriverInfo.visibility = View.GONE
            // A type with no branch below leaves lastPosition null. The !! at the end then throws
            // into the catch, and the camera does not move.
            try {
                    var lastPosition: LatLng? = null
                    when(it.type){
                        "typeToll"->{
                            val toll = it.tollItem
                            binding.stoppageBinding.tvCount.visibility = View.VISIBLE
                            binding.stoppageBinding.groupToll.visibility = View.VISIBLE
                            binding.stoppageBinding.groupEventDetails.visibility = View.GONE
                            binding.stoppageBinding.groupAdditionalInfo.visibility = View.GONE
                            binding.stoppageBinding.groupStopDetails.visibility = View.GONE
                            binding.stoppageBinding.groupOverview.visibility = View.GONE
                            binding.stoppageBinding.groupDriverInfo.visibility = View.GONE

                            flagBackground?.let { bit->
                                bit.setTint(ContextCompat.getColor(this,R.color.playback_toll))
                                binding.stoppageBinding.tvTollCount.background = bit
                            }

                            binding.stoppageBinding.tvTollCount.text = toll.tollNo
                            binding.stoppageBinding.tvTollName.text = toll.tollName
                            binding.stoppageBinding.tvTollArrival.text = DateUtility.formatArrival(this,toll.arrivalMillis)
                            binding.stoppageBinding.tvTollLocation.text = toll.location
                            binding.stoppageBinding.tvTollCost.text = "${toll.currencyUnit.currencySymbol()}${toll.tollCost}"

                            lastPosition = toll.position()
                        }
                        "typeStop"->{
                            val stop = it.stopItem
                            binding.stoppageBinding.tvCount.visibility = View.VISIBLE
                            binding.stoppageBinding.groupToll.visibility = View.GONE
                            binding.stoppageBinding.groupEventDetails.visibility = View.VISIBLE

                            binding.stoppageBinding.groupStopDetails.visibility = View.VISIBLE
                            binding.stoppageBinding.groupDriverInfo.visibility = View.VISIBLE
                            binding.stoppageBinding.tvLocation.text = stop.location
                            binding.stoppageBinding.tvStartTime.text = stop.arrival
                            binding.stoppageBinding.tvEndTime.text = stop.departure
                            binding.stoppageBinding.tvDriverInfo.text = stop.driverInfo
                            binding.stoppageBinding.tvCount.text = it.stopItem.stopNo

                            flagBackground?.let { bit->
                                bit.setTint(ContextCompat.getColor(this,R.color.playback_stop))
                                binding.stoppageBinding.tvCount.background = bit
                            }

                            binding.stoppageBinding.tvEventTitle.text = "${getString(R.string.stoppage)} - "
                            binding.stoppageBinding.tvDuration.text = stop.halt
                            binding.stoppageBinding.tvEventTitle.setTextColor(ContextCompat.getColor(this,R.color.playback_stop))

                            binding.stoppageBinding.tvAvgSpeed.text = "${stop.avgSpeed} ${playbackItem.vehicleInfo?.speedUnit}"
                            binding.stoppageBinding.tvMaxSpeed.text = "${stop.maxSpeed} ${playbackItem.vehicleInfo?.speedUnit}"

                            binding.stoppageBinding.tvAlertCount.text = "${stop.noOfAlert}"

                            binding.stoppageBinding.tvTotalDistance.text = "${stop.distance.totalDistance} ${playbackItem.vehicleInfo?.distanceUnit}"
                            binding.stoppageBinding.tvDistanceFromLastStop.text = "${stop.distance.fromLastStop} ${playbackItem.vehicleInfo?.distanceUnit}"
                            binding.stoppageBinding.tvDifferenceDistance.text = "${stop.distance.differenceDistance} ${playbackItem.vehicleInfo?.distanceUnit}"
                            binding.stoppageBinding.tvDurationFromLastStop.text = "${stop.duration.fromLastStop} hrs"
                            binding.stoppageBinding.tvTotalDuration.text = "${stop.duration.totalDuration} hrs"
                            binding.stoppageBinding.tvDifferenceDuration.text = "${stop.duration.differenceDuration} hrs"
                            binding.stoppageBinding.ivStoppageAction.visibility = View.VISIBLE
                            binding.stoppageBinding.ivStoppageAction.setOnClickListener { imageView->
                                openStoppageInMaps(stop)
                            }
                            lastPosition = stop.position()
                        }
                        "typeFlag"->{
                            val flag = it.flagItem
                            binding.stoppageBinding.tvCount.visibility = View.VISIBLE
                            binding.stoppageBinding.groupToll.visibility = View.GONE
                            binding.stoppageBinding.groupEventDetails.visibility = View.VISIBLE
                            binding.stoppageBinding.groupStopDetails.visibility = View.GONE
                            binding.stoppageBinding.groupOverview.visibility = View.GONE
                            binding.stoppageBinding.groupDriverInfo.visibility = View.GONE
                            binding.stoppageBinding.tvLocation.text = flag.location

                            flagBackground?.let { bit->
                                bit.setTint(ContextCompat.getColor(this,R.color.playback_flag))
                                binding.stoppageBinding.tvCount.background = bit
                            }

                            binding.stoppageBinding.tvEventTitle.setTextColor(ContextCompat.getColor(this,R.color.playback_flag))
                            binding.stoppageBinding.viewTimeSeparator.visibility = View.INVISIBLE
                            binding.stoppageBinding.tvStartTime.text = flag.time
                            binding.stoppageBinding.tvEndTime.text = "--"
                            if(it.flagName!!.lowercase(Locale.getDefault()).contains("start",true)){
                                binding.stoppageBinding.tvStartTime.text = flag.time
                                binding.stoppageBinding.tvEndTime.text = "--"
                                binding.stoppageBinding.tvCount.setBackgroundResource(R.drawable.ic_flag_start)
                            }else{
                                binding.stoppageBinding.tvStartTime.text = "--"
                                binding.stoppageBinding.tvEndTime.text = flag.time
                                binding.stoppageBinding.tvCount.setBackgroundResource(R.drawable.ic_flag_end)
                            }

                            binding.stoppageBinding.tvCount.text = ""
                            lastPosition = flag.position()

                        }
                        "typeDataPoint"->{
                            val dataPoint = it.dataPointItem
                            binding.stoppageBinding.tvCount.visibility = View.VISIBLE
                            binding.stoppageBinding.groupToll.visibility = View.GONE
                            binding.stoppageBinding.groupStopDetails.visibility = View.GONE
                            binding.stoppageBinding.groupOverview.visibility = View.GONE

                            binding.stoppageBinding.groupDriverInfo.visibility = View.GONE
                            binding.stoppageBinding.tvDataPointTime.text = DateUtility.formatDateTime(
                                "dd-MM-yyyy " + if (Utility.is24HourFormat()) "HH:mm" else "hh:mm a",
                                dataPoint.millis
                            )
                            binding.stoppageBinding.tvStatus.text = dataPoint.status
                            binding.stoppageBinding.viewOdometer.value = dataPoint.odometer
                            binding.stoppageBinding.tvSpeed.text = dataPoint.speed
                            binding.stoppageBinding.tvSpeedUnit.text = speedUnit
                            binding.stoppageBinding.tvDistance.text = "%.2f".format(dataPoint.km - tripPaths[0].km)
                            binding.stoppageBinding.tvDistanceUnit.text = speedUnit.split("/")[0]
                            // The fuel row appears only for non-blank text other than "--". The
                            // separate unit label appears only when that text has no space, so
                            // "45" shows it and "45 L" hides it.
                            if (dataPoint.fuel.isNotEmpty() && !dataPoint.fuel.isBlank() && dataPoint.fuel != "--") {
                                binding.stoppageBinding.groupFuel.visibility = View.VISIBLE
                                binding.stoppageBinding.tvFuel.text = dataPoint.fuel
                                binding.stoppageBinding.tvFuelUnit.visibility = View.GONE
                                if (dataPoint.fuel.split(" ").size == 1) {
                                    binding.stoppageBinding.tvFuelUnit.visibility = View.VISIBLE
                                }
                            } else {
                                binding.stoppageBinding.groupFuel.visibility = View.GONE
                            }
                            binding.stoppageBinding.tvDataPointLocation.text = dataPoint.location
                            lastPosition = dataPoint.position()
                        }
                        "typeIdle"->{
                            val idleItem = it.idleItem
                            binding.stoppageBinding.tvCount.visibility = View.VISIBLE
                            binding.stoppageBinding.groupToll.visibility = View.GONE
                            binding.stoppageBinding.groupEventDetails.visibility = View.VISIBLE
                            binding.stoppageBinding.groupStopDetails.visibility = View.GONE
                            binding.stoppageBinding.groupOverview.visibility = View.GONE
                            binding.stoppageBinding.groupDriverInfo.visibility = View.VISIBLE

                            flagBackground?.let { bit->
                                bit.setTint(ContextCompat.getColor(this,R.color.playback_idle))
                                binding.stoppageBinding.tvCount.background = bit
                            }

                            binding.stoppageBinding.tvCount.text = idleItem.idleNo
                            binding.stoppageBinding.tvLocation.text = idleItem.location
                            binding.stoppageBinding.tvEventTitle.text = getString(R.string.idle) + " - "
                            binding.stoppageBinding.tvDuration.text = idleItem.duration
                            binding.stoppageBinding.tvStartTime.text = idleItem.startDateTime
                            binding.stoppageBinding.tvEndTime.text = idleItem.endDateTime
                            binding.stoppageBinding.tvEventTitle.setTextColor(ContextCompat.getColor(this,R.color.playback_idle))
                            binding.stoppageBinding.tvDriverInfo.text = idleItem.driverInfo

                            lastPosition = idleItem.position()
                        }
                        "typeLoad"->{
                            val load = it.loadEvent
                            binding.stoppageBinding.ivLoadEvent.visibility = View.VISIBLE
                            binding.stoppageBinding.groupToll.visibility = View.GONE
                            binding.stoppageBinding.groupEventDetails.visibility = View.VISIBLE
                            binding.stoppageBinding.groupStopDetails.visibility = View.GONE
                            binding.stoppageBinding.groupOverview.visibility = View.GONE
                            binding.stoppageBinding.groupDriverInfo.visibility = View.VISIBLE
                            binding.stoppageBinding.tvLocation.text = load.location
                            binding.stoppageBinding.tvDriverInfo.text = load.driverInfo

                            val s1 = load.startDate + " " + load.startTime + " - (" + load.startWeight +" "+ playbackItem.vehicleInfo?.loadUnit + ")"
                            val s2 = load.endDate + " " + load.endTime + " - (" + load.endWeight +" "+ playbackItem.vehicleInfo?.loadUnit + ")"
                            binding.stoppageBinding.tvStartTime.text = s1
                            binding.stoppageBinding.tvEndTime.text = s2
                            binding.stoppageBinding.tvCount.background = if (load.event.lowercase(Locale.ENGLISH) == "loading") {
                                ContextCompat.getDrawable(this, R.drawable.ic_loading)
                            } else {
                                ContextCompat.getDrawable(this, R.drawable.ic_unloading)
                            }
                            binding.stoppageBinding.tvEventTitle.text = it.loadEvent.event + " - "
                            binding.stoppageBinding.tvDuration.text = load.duration + "(" + load.weightDifference +" "+ playbackItem.vehicleInfo?.loadUnit + ")"
                            binding.stoppageBinding.tvEventTitle.setTextColor(ContextCompat.getColor(this,R.color.playback_load))

                            lastPosition = load.position()
                        }
                        "typeAlert"->{
                            val alert = it.alertDetail
                            binding.stoppageBinding.ivLoadEvent.visibility = View.VISIBLE
                            binding.stoppageBinding.groupToll.visibility = View.GONE
                            binding.stoppageBinding.groupEventDetails.visibility = View.VISIBLE
                            binding.stoppageBinding.groupStopDetails.visibility = View.GONE
                            binding.stoppageBinding.groupOverview.visibility = View.GONE
                            binding.stoppageBinding.groupDriverInfo.visibility = View.VISIBLE
                            val originalBitmap = alertIconProvider().createAlertIcon(alert.alertNo, 0, alert.type,false)
                            binding.stoppageBinding.ivLoadEvent.setImageBitmap(originalBitmap)
                            binding.stoppageBinding.tvLocation.text = alert.location
                            binding.stoppageBinding.tvDriverInfo.text = alert.driverInfo
                            binding.stoppageBinding.tvDuration.text = ""
                            if (alert.type.contains("Private_mode", true)) {
                                binding.stoppageBinding.tvEventTitle.text = alert.information
                            } else {
                                val alertInfo = if (alert.category in listOf(85, 86)) {
                                    alert.information
                                } else {
                                    alert.type
                                }
                                binding.stoppageBinding.tvEventTitle.text = alertInfo
                            }
                            binding.stoppageBinding.tvStartTime.text = "--"
                            binding.stoppageBinding.tvEndTime.text = alert.alertDateTime
                            binding.stoppageBinding.tvEventTitle.setTextColor(ContextCompat.getColor(this,R.color.playback_alert))

                            lastPosition = alert.position()

                            // Media buttons appear only when there is a video URL or at least one
                            // image link; otherwise the group stays hidden from the reset above.
                            // The three buttons open the download menu, the video player and the
                            // image gallery.
                            if (alert.videoUrl.isNotBlank() || alert.imageLink.isNotEmpty()) {
                                binding.stoppageBinding.groupAlertMedia.visibility = View.VISIBLE
                                binding.stoppageBinding.ivAlertEvent.setOnClickListener { imageView->
                                    onAlertEventClick(alert,imageView)
                                }
                                binding.stoppageBinding.ivAlertVideo.setOnClickListener { imageView->
                                    openAlertVideo(alert)
                                }
                                binding.stoppageBinding.ivAlertImage.setOnClickListener { imageView->
                                    onAlertImageClick(alert)
                                }
                            }
                        }
                        "typeInactive"->{
                            val inactive = it.inactiveItem
                            binding.stoppageBinding.tvCount.visibility = View.VISIBLE
                            binding.stoppageBinding.groupToll.visibility = View.GONE
                            binding.stoppageBinding.groupEventDetails.visibility = View.VISIBLE
                            binding.stoppageBinding.groupDriverInfo.visibility = View.VISIBLE

                            flagBackground?.let { bit->
                                bit.setTint(ContextCompat.getColor(this,R.color.playback_inactive))
                                binding.stoppageBinding.tvCount.background = bit
                            }

                            binding.stoppageBinding.tvCount.text = inactive.inactiveNo
                            binding.stoppageBinding.tvStartTime.text = inactive.inactiveDateTime
                            binding.stoppageBinding.tvEndTime.text = inactive.activeDateTime
                            binding.stoppageBinding.tvLocation.text = inactive.inactiveLocation
                            binding.stoppageBinding.tvEventTitle.text =  getString(R.string.inactive) + " - "
                            binding.stoppageBinding.tvDuration.text = inactive.duration
                            binding.stoppageBinding.tvEventTitle.setTextColor(ContextCompat.getColor(this,R.color.playback_inactive))
                            binding.stoppageBinding.tvDriverInfo.text = inactive.driverInfo
                            lastPosition = inactive.position()
                        }
                    }

                    // Above zoom level 15.6 the camera goes through zoomToLatLng; at or below it,
                    // through animateToLatLng.
                    if(getZoomLevel() > 15.6){
                        zoomToLatLng(lastPosition!!)
                    }else{
                        animateToLatLng(lastPosition!!)
                    }
            }catch (e:Exception){
                e.printStackTrace()
            }
                }
    }

    /**
     * Fires an ACTION_VIEW intent with the stop's latitude and longitude as the destination. Any
     * exception, such as no app handling the intent, is only printed.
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

    /**
     * Opens the raw/mp4 download menu for the alert's event id, anchored to the tapped view.
     */
    private fun onAlertEventClick(alert: TripWisePlaybackItem.Trip.Alert, view: View) {
        showEventMenu(alert.eventId, view)
    }

    /**
     * Starts the ADAS/DMS video player with the alert's video URL and time. The driverInfo text is
     * sent under the "vehicleId" key.
     */
    private fun openAlertVideo(alert: TripWisePlaybackItem.Trip.Alert) {
        val intent = Intent(this, AdasDmsVideoPlayer::class.java)
        intent.putExtra("videoUrl", alert.videoUrl)
        intent.putExtra("vehicleId", alert.driverInfo)
        intent.putExtra("eventTime", alert.alertDateTime)
        startActivity(intent)
    }

    /**
     * An alert with no image links shows a message instead of an empty gallery.
     */
    private fun onAlertImageClick(alert: TripWisePlaybackItem.Trip.Alert) {
        if (alert.imageLink.size > 0) {
            showAlertImages(alert)
        } else {
            showMessage(getString(R.string.ty))
        }
    }

    /**
     * Moves the playback state to path index progress. It does nothing for an empty path, for
     * progress equal to the path size, or while currentIndex lies outside the path. The seek
     * polyline ends up covering the points before progress.
     */
    private fun seekTo(progress: Int) {
        if (tripPaths.size > 0 && progress != tripPaths.size && currentIndex < tripPaths.size) {
            val startDistance = tripPaths[0].km
            // Read at the target index, so the marker and labels below show the point the bar was
            // moved to.
            val targetPath = tripPaths[progress]
            // A move to the same or an earlier index trims the polyline back. A later index
            // appends the points from currentIndex up to, but not including, progress.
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
            // The listener is detached so that setting progress here does not call seekTo again
            // through onProgressChanged.
            binding.seekBar.setOnSeekBarChangeListener(null)
            binding.seekBar.progress = currentIndex
            binding.seekBar.setOnSeekBarChangeListener(this)
            val currentLatLng = LatLng(targetPath.lat, targetPath.lon)

            // Fixed icons never rotate. Other icons use the point's angle, and when that is 0 the
            // angle is computed from the previous point with Utility.getAngle.
            if (Utility.isFixedIcon(vehicleType)) {
                mapZoom = 0.0f
            } else {
                bearingAngle = 0.5f
                mapZoom = targetPath.angle.toFloat()
                if (mapZoom == 0.0f) {
                    val previousLatLng = lastLatLng
                    if (previousLatLng != null && previousLatLng !== currentLatLng) {
                        mapZoom = Utility.getAngle(previousLatLng, currentLatLng)
                    }
                }
            }
            // The labels show the point's time in 12 or 24 hour form, its speed and unit, its
            // date, and the distance from the first point in the distance part of speedUnit.
            binding.labelNine.text = DateUtility.formatMillis(
                if (Utility.is24HourFormat()) "HH:mm" else "h:mm a",
                targetPath.millis
            ).lowercase(Locale.getDefault())
            binding.labelSeven.text = targetPath.speed
            binding.labelEight.text = speedUnit
            binding.labelFive.text = DateUtility.formatMillis("dd-MM-yyyy", targetPath.millis)
            binding.labelSix.text = "${String.format("%.2f", targetPath.km - startDistance)} ${
                speedUnit.split("/")[0]
            }"
            lastLatLng = currentLatLng
            // On the last index lastLatLng is cleared, so the angle of the next run's first point
            // is not computed from this run's end.
            if (tripPaths.size - 1 == currentIndex) {
                lastLatLng = null
            }
            // The vehicle icon follows the point's status, so the icon changes as the vehicle
            // stops and moves.
            val icon = getMarkerBitmap(animationManager.getCarImage(vehicleType, targetPath.status))

            if (currentMarker == null) {
                lastPathLatLng = tripPaths[0].position()
                lastStatus = tripPaths[0].status
                currentMarker = addMarker(targetPath.position(), icon, bearingAngle, bearingAngle)
            } else {
                lastPathLatLng = tripPaths[0].position()
                lastStatus = tripPaths[0].status
                rotateMarker(currentMarker!!, targetPath.position(), icon, mapZoom)
            }
            // At index 0 the camera is not moved, which keeps the fitted whole-path view.
            if (currentIndex != 0)
                animateCamera(currentLatLng)
        }
    }

    /**
     * Freezes the seek bar at currentIndex. Used when a load returns no points.
     */
    private fun disableSeekBar() {
        binding.seekBar.isEnabled = false
        binding.seekBar.progress = currentIndex
    }

    /**
     * Rebuilds all playback state for one trip. An empty tripPath fails at tripPaths[0], and the
     * catch below reports it. alLatLng must already be initialised.
     */
    private fun setPlayBackData(
        tripWisePlaybackItem: TripWisePlaybackItem,
        selectedTrip: TripWisePlaybackItem.Trip?, tripPath: ArrayList<TripWisePlaybackItem.Trip.Path>, isTripSelected: Boolean
    ) {
        // Order matters here: the seek bar and map objects are reset, the path is copied into
        // tripPaths and alLatLng, details are built, every layer is drawn, and only then are the
        // vehicle marker and labels set to the first point.
        try {
            binding.seekBar.isEnabled = true
            currentIndex = 0
            // Detached while progress is reset to 0, so that no seekTo runs against the old path.
            binding.seekBar.setOnSeekBarChangeListener(null)
            binding.seekBar.progress = currentIndex
            binding.seekBar.setOnSeekBarChangeListener(this)
            routePoints.clear()
            // Removes all existing markers and polylines, so every layer call below finds empty
            // lists and builds its markers fresh.
            refreshPlayback()
            lastLatLng = null
            alLatLng.clear()
            markerDetails.clear()
            dataPointMarkerDetails.clear()
            allMarkerDetails.clear()
            // Copied first, as callers may hand in tripPaths itself.
            val points = ArrayList(tripPath)
            tripPaths.clear()
            tripPaths.addAll(points)
            tripPaths.forEach { point ->
                alLatLng.add(point.position())
            }

            // createPlaybackDetails reads the first and last times of tripPaths, so tripPaths has
            // to be filled before this call.
            createPlaybackDetails(tripWisePlaybackItem, selectedTrip, isTripSelected)
            // Sorted by time before the flags are added, so the start flag is first and the end
            // flag last whatever their times.
            markerDetails.sortWith(PlaybackActivityV2SetDateComparator<Any>())

            // Add start and end markers
            markerDetails.add(0, PlayBackMarkerDetail(tripPaths[0].millis, "typeFlag", 1, tripPaths[0], "start"))
            markerDetails.add(PlayBackMarkerDetail(tripPaths.last().millis, "typeFlag", markerDetails.size, tripPaths.last(), "end"))
            allMarkerDetails.addAll(markerDetails)
            // The trips go back in as well, as the list is cleared above
            getTripWisePlayback()

            // Each layer call either toggles existing markers or builds new ones from the details.
            // Because refreshPlayback has just emptied every list, all layers are built here.
            showRoutes(showRoute)
            showAlertMarkers(isShowAlerts)
            drawIdleMarkers(showIdle)
            showInactiveMarkers(showInactive)
            showTollMarkers(showToll)
            showLoadMarkers(showLoad)
            // Data point markers are drawn only for a single opened trip.
            if (isTripSelected) {
                showDataPointMarkers(showDataPoints)
            }

            // Draws the stop and flag markers and puts the vehicle marker on the first path point.
            refreshMarkers()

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

            zoomToBounds(150, alLatLng, true)

            // The load option in the settings dialog is shown only when vehicleInfo reports
            // isLoadAttached; missing vehicle info hides it.
            settingsDialog?.apply {
                setLoadVisible(tripWisePlaybackItem.vehicleInfo?.isLoadAttached ?: false)
            }

            if (tripPaths.size > 0) {
                val tripWayPoints = tripPaths[0]
                val startDistance = tripPaths[0].km
                // Fixed icons get anchor and rotation 0; other icons get anchor 0.5 and the first
                // point's angle. A vehicle type containing "laptop" always gets anchor 0.5, even
                // with a fixed icon.
                bearingAngle = if (Utility.isFixedIcon(vehicleType)) 0.0f else 0.5f
                mapZoom = if (Utility.isFixedIcon(vehicleType)) 0.0f else tripWayPoints.angle.toFloat()
                if (vehicleType?.contains(
                        "laptop",
                        ignoreCase = true
                    ) == true
                ) bearingAngle = 0.5f

                val icon = getMarkerBitmap(animationManager.getCarImage(vehicleType, tripWayPoints.status))
                if (currentMarker == null) {
                    lastPathLatLng = tripWayPoints.position()
                    lastStatus = tripWayPoints.status
                    currentMarker = addMarker(tripWayPoints.position(), icon, bearingAngle, bearingAngle)
                } else {
                    lastPathLatLng = tripWayPoints.position()
                    lastStatus = tripWayPoints.status
                    rotateMarker(currentMarker!!, tripWayPoints.position(), icon, mapZoom)
                }
                binding.labelNine.text = DateUtility.formatMillis(
                    if (Utility.is24HourFormat()) "HH:mm" else "h:mm a",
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
            // The maximum is the last index, so progress spans every point: 120 points give 0 to
            // 119.
            binding.seekBar.max = tripPaths.size - 1
        } catch (e: Exception) {
            // Any failure above, including an empty path at tripPaths[0], hides the loader and
            // shows the exception message.
            showLoading(false)
            showMessage("error set play back${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Writes "from-date from-time - to-date to-time", in the app's date and time formats, into
     * both range labels.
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
     * Tints ivPlus with Z5 at the last index of markerDetails and ivMinus with Z5 at index 0;
     * every other arrow gets D4. With a single entry the last-index case wins, because it is
     * checked first.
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

    /**
     * Appends one typeTrip detail per trip, indexed at the current list size. It then runs
     * onTabSelected again for the selected tab so the list picks up the new entries.
     */
    private fun getTripWisePlayback() {
        try {
            for (i in playbackItem.trips.indices) {
                val trip = playbackItem.trips[i]
                allMarkerDetails.add(PlayBackMarkerDetail(trip.startMillis, "typeTrip", allMarkerDetails.size,trip, ""))
            }
            binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)?.let { onTabSelected(it) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Toggles existing alert markers. When none exist, it builds them from markerDetails, but only
     * when alerts are to be shown, using the current label state.
     */
    private fun showAlertMarkers(showAlert: Boolean) {
        try {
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

    /**
     * Toggles existing data point markers. When none exist and they are to be shown, it builds
     * them from dataPointMarkerDetails.
     */
    private fun showDataPointMarkers(showDataPoint: Boolean) {
        try {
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
     * Removes every marker list's map objects, including stops and flags in idleItems, and all
     * route polylines. The vehicle marker is kept.
     */
    private fun refreshPlayback() {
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

    /**
     * The area measurement button is visible for one project id only and hidden for all others.
     */
    private fun setAreaMeasurementVisibility() {
        binding.btnAreaMeasurement.changeVisibility(if (appModel.getProjectId() == 37) View.VISIBLE else View.GONE)
    }

    // Adds an HH:mm duration to the running total held in dateFilterValue.
    @Throws(ParseException::class)
    private fun addDurations(distance:String):String {
        // Both values are parsed as HH:mm in UTC, so their millisecond values are plain durations,
        // and the sum is formatted back as HH:mm. Example: "01:30" plus "00:45" is 5,400,000 plus
        // 2,700,000 ms, giving "02:15". Totals of 24 hours or more wrap, so "20:00" plus "05:00"
        // gives "01:00". The result is returned but not stored.
        val time = "00:00"
        val sdf = SimpleDateFormat("HH:mm",Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        if (dateFilterValue == ""){
            dateFilterValue = time
        }

        val time1 = sdf.parse(dateFilterValue)
        val time2 = sdf.parse(distance)
        val sum = time1.time + time2.time
        val date4 = Date(sum)
        val startDateAndTime = sdf.format(date4)

        return startDateAndTime
    }

    /**
     * Always removes the idle markers first. When idles are to be shown, it redraws only those at
     * or above idleValue and renumbers them from 1 inside one bulk update.
     */
    private fun drawIdleMarkers(showIdle: Boolean) {
        try {
            if (idleLabels.size > 0) {
                idleLabels.forEach {
                    removeMarker(it.first)
                }
                idleLabels.clear()
            }
            if (markerDetails.size > 0 && showIdle) {
                setBulkUpdate(true)
                var idleNo = 1
                val filterIdle =
                    markerDetails.filter { it.type.equals("typeIdle", true) && Utility.parseDuration(it.idleItem.duration) >= idleValue }
                for (item in filterIdle) {
                    item.idleItem.idleNo = idleNo.toString()
                    addIdleMarker(item, isDataLoaded)
                    idleNo++
                }
                setBulkUpdate(false)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            logMessage("error idle" + ex.message)
        }
    }

    @Throws(ParseException::class)
    private fun groupTripsByDate() {
        // Only neighbouring trips are compared, so playbackItem.trips must already be sorted by
        // start time, as loadTrips does first. An empty trip list leaves the previous totals in
        // place.
        if (playbackItem.trips.size > 0) {
            htDateWiseTripData.clear()
            dateFilterValue = ""
            var distance = 0F
            var tripCount = 0
            // This local count shadows the alertCount field and only totals alerts for the day
            // headers.
            var alertCount = 0


            for (i in playbackItem.trips.indices) {
                if (i == 0) {
                    tripCount++
                    distance += playbackItem.trips[i].totalDistance.toFloat()
                    alertCount += playbackItem.trips[i].alerts.size
                    dateFilterValue = addDurations(playbackItem.trips[i].totalDuration)
                } else {
                    // Example: trips A and B on one day and C on the next. Reaching C stores the
                    // totals of A and B (2 trips, summed distance, alerts and duration) under B's
                    // formatted start date, then restarts the totals from C.
                    if (playbackItem.trips[i].startDate == playbackItem.trips[i - 1].startDate) {
                        tripCount++
                        distance += playbackItem.trips[i].totalDistance.toFloat()
                        alertCount += playbackItem.trips[i].alerts.size
                        dateFilterValue = addDurations(playbackItem.trips[i].totalDuration)
                    } else {

                        htDateWiseTripData[DateUtility.formatMillis(
                            "dd-MM-yyyy",
                            playbackItem.trips[i - 1].startMillis
                        )] =
                            TripWisePlaybackItem.HeaderValues(
                                playbackItem.trips[i - 1].startDate,
                                tripCount,
                                distance,
                                alertCount,
                                dateFilterValue
                            )
                        distance = playbackItem.trips[i].totalDistance.toFloat()
                        tripCount = 1
                        alertCount = playbackItem.trips[i].alerts.size
                        dateFilterValue = ""
                        dateFilterValue = addDurations(playbackItem.trips[i].totalDuration)
                    }
                }

            }

            // The last run has no following date change, so it is stored here after the loop.
            htDateWiseTripData[DateUtility.formatMillis(
                "dd-MM-yyyy",
                playbackItem.trips[playbackItem.trips.size - 1].startMillis
            )] =
                TripWisePlaybackItem.HeaderValues(
                    playbackItem.trips[playbackItem.trips.size - 1].startDate,
                    tripCount,
                    distance,
                    alertCount,
                    dateFilterValue
                )
        }
    }

    /**
     * Toggles existing inactive markers. When none exist and they are to be shown, it builds one
     * for every inactive detail in a single bulk update.
     */
    private fun showInactiveMarkers(showInactive: Boolean) {
        try {
            if (inactiveLabels.size > 0) {
                inactiveLabels.forEach {
                    setMarkerVisibility(it.first, showInactive)
                }
            } else {
                if (markerDetails.size > 0 && showInactive) {
                    setBulkUpdate(true)
                    val filterInactive =
                        markerDetails.filter { it.type.equals("typeInactive", true) }
                    for (item in filterInactive) {
                        addInactiveMarker(item, isDataLoaded)
                    }
                    setBulkUpdate(false)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            logMessage("error inactive " + ex.message)
        }
    }

    //region Show Geofences

    private fun drawGeofences(arrayList: ArrayList<GeofenceDataBean>?) {
        // A null list throws at the !! and is only printed. Each geofence's points are converted
        // to LatLng and drawn with its name, type and colours.
        try {
            arrayList!!.forEach {
                val type = it.geotype
                val name = it.region
                val geoPoints: ArrayList<LatLng> = ArrayList<LatLng>()
                for (j in it.geopoint.indices) {
                    geoPoints.add(LatLng(it.geopoint[j].lat, it.geopoint[j].lon))
                }
                drawGeofence(
                    geoPoints,
                    name,
                    type,
                    it.fillColor,
                    it.strokeColor
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //endregion

    //region Show load/unload markers

    private fun showLoadMarkers(isShowLoad: Boolean) {
        // Toggles existing load markers. When none exist and they are to be shown, it builds one
        // for every load detail in a single bulk update.
        try {
            if (loadMarkers.size > 0) {
                loadMarkers.forEach {
                    setMarkerVisibility(it, isShowLoad)
                }
            } else {
                if (markerDetails.size > 0 && isShowLoad) {
                    setBulkUpdate(true)
                    val filterLoad =
                        markerDetails.filter { it.type.equals("typeLoad", true) }
                    for (item in filterLoad) {
                        addLoadMarker(item)
                    }
                    setBulkUpdate(false)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            logMessage("error in load marker" + ex.message)
        }
    }

    //endregion

    private fun createPlaybackDetails(
        tripWisePlaybackItem: TripWisePlaybackItem,
        selectedTrip: TripWisePlaybackItem.Trip?,
        tripSelected: Boolean
    ) {
        // Fills markerDetails and dataPointMarkerDetails from the response. Stoppages, inactive
        // periods and tolls are added only for the whole range; trip-level items come from every
        // trip or from the selected trip.
        pageCount = 0
        inactiveCount = 0
        alertCount = 0
        dataPointCount = 0
        idleCount = 0
        tollCount = 0
        loadCount = 0

        // Stoppages are sorted by arrival so that the first and last entries can be compared with
        // the path's start and end times.
        if (!tripSelected && tripWisePlaybackItem.stoppages.size > 0) {
            tripWisePlaybackItem.stoppages.sortWith(PlaybackActivityV2StoppageComparator<Any>())
            val start =
                tripWisePlaybackItem.stoppages[0].arrivalMillis
            val end =
                tripWisePlaybackItem.stoppages[tripWisePlaybackItem.stoppages.size - 1].arrivalMillis
            val tripStart =
                tripPaths[0].millis
            val tripEnd =
                tripPaths[tripPaths.size - 1].millis
            // Stoppages at the very start or end of the path are not shown
            if (start <= tripStart) {
                tripWisePlaybackItem.stoppages.removeAt(0)
            }
            if (end >= tripEnd) {
                tripWisePlaybackItem.stoppages.removeAt(tripWisePlaybackItem.stoppages.size - 1)
            }
            // Example: of 5 sorted stoppages, if the first arrives at or before the path start it
            // is dropped, and the other 4 are numbered 1 to 4.
            for (position in tripWisePlaybackItem.stoppages.indices) {
                pageCount++
                tripWisePlaybackItem.stoppages[position].stopNo = pageCount.toString()
                markerDetails.add(
                    PlayBackMarkerDetail(
                        tripWisePlaybackItem.stoppages[position].arrivalMillis,
                        "typeStop",
                        markerDetails.size,
                        tripWisePlaybackItem.stoppages[position],
                        tripWisePlaybackItem.stoppages[position].stopNo
                    )
                )
            }
        }

        if (!tripSelected && tripWisePlaybackItem.inactive.size > 0) {
            // Sorted before numbering, so inactive numbers follow time order.
            tripWisePlaybackItem.inactive.sortWith(PlaybackActivityV2InactiveComparator<Any>())
            for (position in tripWisePlaybackItem.inactive.indices) {
                inactiveCount++
                tripWisePlaybackItem.inactive[position].inactiveNo = inactiveCount.toString()
                markerDetails.add(
                    PlayBackMarkerDetail(
                        tripWisePlaybackItem.inactive[position].inactiveMillis,
                        "typeInactive",
                        markerDetails.size,
                        tripWisePlaybackItem.inactive[position],
                        tripWisePlaybackItem.inactive[position].inactiveNo
                    )
                )
            }
        }

        if (!tripSelected && tripWisePlaybackItem.tollInfo.size > 0) {
            // Tolls are sorted and numbered in the same way, starting at 1.
            tripWisePlaybackItem.tollInfo.sortWith(PlaybackActivityV2TollInfoComparator<Any>())
            for (position in tripWisePlaybackItem.tollInfo.indices) {
                tollCount++
                tripWisePlaybackItem.tollInfo[position].tollNo = tollCount.toString()
                markerDetails.add(
                    PlayBackMarkerDetail(
                        tripWisePlaybackItem.tollInfo[position].arrivalMillis,
                        "typeToll",
                        markerDetails.size,
                        tripWisePlaybackItem.tollInfo[position],
                        tripWisePlaybackItem.tollInfo[position].tollNo
                    )
                )
            }
        }

        // With no selected trip every trip contributes, and its numbers continue from the previous
        // trip.
        if (selectedTrip == null) {
            for (trip in tripWisePlaybackItem.trips) {
                addAlertMarkers(trip)
                addIdleMarkers(trip)
                addDataPointMarkers(trip)
                addLoadMarkers(trip)
            }
        } else {
            addAlertMarkers(selectedTrip)
            addIdleMarkers(selectedTrip)
            addDataPointMarkers(selectedTrip)
            addLoadMarkers(selectedTrip)
        }
    }

    private fun showEventMenu(eventId: String, view: View) {
        // Each menu choice asks the view model for a download in "raw" or "mp4" form and shows the
        // loader, which observeVideoDownload hides when the result arrives. Any other item is not
        // consumed.
        val contextThemeWrapper = ContextThemeWrapper(this, R.style.PopupMenuTheme)
        val popup = PopupMenu(contextThemeWrapper, view, Gravity.END)
        popup.inflate(R.menu.menu_event_download)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menuRaw -> mPlaybackViewModel.requestEventDownload(eventId, "raw")

                R.id.menuMp4 -> mPlaybackViewModel.requestEventDownload(eventId, "mp4")
                else -> return@setOnMenuItemClickListener false
            }

            showLoading()
            true
        }
        popup.show()
    }

    private fun drawPrivateRoute(pathItem: TripWisePlaybackItem.Trip.Path) {

        try {
            // Only two consecutive private points produce the thick private segment between them;
            // at that moment the run so far is also flushed in currentColor. The current point
            // then extends routePoints.
            val newPath = LatLng(pathItem.lat, pathItem.lon)
            if (lastLatLng == null) {
                routePoints.add(newPath)
            }
            if (lastLatLng != null) {
                if (pathItem.isPrivateMode && previousPrivateMode) {
                    alertMarkers2.add(addSegmentWithColorRes(lastLatLng!!, newPath, R.color.colorPrivateMode, 20))
                    alertMarkers2.add(
                        addPolyline(
                            currentColor,
                            6,
                            routePoints
                        )
                    )
                    routePoints.clear()
                }
                routePoints.add(newPath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun drawSpeedRoute(pathItem: TripWisePlaybackItem.Trip.Path) {
        try {
            // Keeps runs of one colour in routePoints. When a point's colour differs from
            // currentColor, a segment from the previous point in the old colour and the run so far
            // are drawn, and a new run begins with this point.
            val newPath = LatLng(pathItem.lat, pathItem.lon)
            if (lastLatLng == null) {
                routePoints.add(newPath)
            }
            if (isMeasureClosed) {
                if (pathItem.speed.toInt() >= speedThreshold) {
                    // On the first point of a run it returns here, since that point was already
                    // added above.
                    if (lastLatLng == null)
                        return
                    // Example with threshold 60 and the threshold mode on: at speeds 40, 50, 70
                    // the first two build a blue run; at 70 a blue segment from the second point
                    // and the blue run are drawn, the colour becomes red and the third point
                    // starts the red run.
                    if (currentColor != Color.RED && routePoints.size != 0) {
                        alertMarkers2.add(
                            addSegment(
                                lastLatLng!!,
                                newPath,
                                currentColor,
                                6
                            )
                        )
                        alertMarkers2.add(
                            addPolyline(
                                currentColor,
                                6,
                                routePoints
                            )
                        )
                        routePoints.clear()
                    }
                    currentColor = Color.RED
                } else {
                    if (lastLatLng == null)
                        return
                    if (currentColor != Color.BLUE && routePoints.size != 0) {
                        alertMarkers2.add(
                            addSegment(
                                lastLatLng!!,
                                newPath,
                                currentColor,
                                6
                            )
                        )
                        alertMarkers2.add(
                            addPolyline(
                                currentColor,
                                6,
                                routePoints
                            )
                        )
                        routePoints.clear()
                    }
                    currentColor = Color.BLUE
                }
            } else {
                if (pathItem.speed.toInt() <= speedThreshold) {
                    if (lastLatLng == null)
                        return
                    if (currentColor != Color.GREEN && routePoints.size != 0) {
                        alertMarkers2.add(
                            addSegment(
                                lastLatLng!!,
                                newPath,
                                currentColor,
                                6
                            )
                        )
                        alertMarkers2.add(
                            addPolyline(
                                currentColor,
                                6,
                                routePoints
                            )
                        )
                        routePoints.clear()
                    }
                    currentColor = Color.GREEN
                } else {
                    if (lastLatLng == null)
                        return
                    if (currentColor != Color.BLUE && routePoints.size != 0) {
                        alertMarkers2.add(
                            addSegment(
                                lastLatLng!!,
                                newPath,
                                currentColor,
                                6
                            )
                        )
                        alertMarkers2.add(
                            addPolyline(
                                currentColor,
                                6,
                                routePoints
                            )
                        )
                        routePoints.clear()
                    }
                    currentColor = Color.BLUE
                }
            }
            routePoints.add(newPath)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When route polylines exist they are only shown or hidden; otherwise the route is drawn, and
     * drawRoute itself draws nothing while showRoute is false.
     */
    private fun showRoutes(showRoute: Boolean) {
        try {
            if (alertMarkers2.size > 0) {
                alertMarkers2.forEach {
                    setPolylineVisibility(it, showRoute)
                }
            } else {
                drawRoute(showRoute)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logMessage("error route" + e.message)
        }
    }

    private fun addAlertMarkers(trip: TripWisePlaybackItem.Trip) {
        // Alerts are sorted by time and numbered continuously across trips. Each alert's index is
        // its position in markerDetails at insertion, which onAlertSelected later matches on.
        trip.alerts.sortWith(PlaybackActivityV2AlertComparator<Any>())
        for (position in trip.alerts.indices) {
            alertCount++
            trip.alerts[position].alertNo = alertCount.toString()
            trip.alerts[position].index = markerDetails.size
            markerDetails.add(
                PlayBackMarkerDetail(
                    trip.alerts[position].alertMillis,
                    "typeAlert",
                    markerDetails.size,
                    trip.alerts[position],
                    trip.alerts[position].alertNo
                )
            )
        }

        // Alerts attached to idle periods follow the trip's own alerts and continue the same
        // numbering.
        for (idle in trip.idle) {
            idle.alerts.sortWith(PlaybackActivityV2AlertMarkerComparator<Any>())
            for (position in idle.alerts.indices) {
                alertCount++
                idle.alerts[position].alertNo = alertCount.toString()
                idle.alerts[position].index = markerDetails.size
                markerDetails.add(
                    PlayBackMarkerDetail(
                        idle.alerts[position].alertMillis,
                        "typeAlert",
                        markerDetails.size,
                        idle.alerts[position],
                        idle.alerts[position].alertNo
                    )
                )
            }
        }


    }

    private fun showTollMarkers(showToll: Boolean) {
        // Toggles existing toll markers. When none exist and they are to be shown, it builds one
        // for every toll detail in a single bulk update.
        try {
            if (tollMarkers.size > 0) {
                tollMarkers.forEach {
                    setMarkerVisibility(it, showToll)
                }
            } else {
                if (markerDetails.size > 0 && showToll) {
                    setBulkUpdate(true)
                    val filterToll =
                        markerDetails.filter { it.type.equals("typeToll", true) }
                    for (item in filterToll) {
                        addTollMarker(item)
                    }
                    setBulkUpdate(false)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            logMessage("error inactive " + ex.message)
        }
    }

    //region Add Data Points Markers To Map

    private fun addDataPointMarkers(trip: TripWisePlaybackItem.Trip) {
        // Sorts the trip's own path in place and numbers the points continuously across trips. The
        // details go into dataPointMarkerDetails, not markerDetails.
        trip.path.sortWith(PlaybackActivityV2PathComparator<Any>())
        for (position in trip.path.indices) {
            dataPointCount++
            trip.path[position].dataPointNo = dataPointCount.toString()
            dataPointMarkerDetails.add(
                PlayBackMarkerDetail(
                    trip.path[position].millis,
                    "typeDataPoint",
                    dataPointMarkerDetails.size,
                    trip.path[position],
                    trip.path[position].location
                )
            )
        }
    }

    //endregion

    private fun handleConfigurationChange(newConfig: Configuration) {}

    /**
     * Start playback from current progress
     */
    private fun startPlayback() {
        // The route is hidden while playing and nothing redraws it here. Playback resumes from
        // playIndex, so a paused run continues where it stopped.
        if (tripPaths.size > 0) {
            showRoutes(false)
            val startKm = tripPaths[0].km
            // Forget the previous position when playing from the beginning
            if (playIndex == 0) {
                lastLatLng = null
            }

            try {
                // The timer's length is the current epoch time in milliseconds, so it keeps
                // ticking until it is cancelled. Each tick every animationDelay ms draws one
                // point.
                playTimer = object : CountDownTimer(System.currentTimeMillis(), animationDelay) {
                    override fun onFinish() {}

                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            // playIndex equal to the path size means the previous tick drew the
                            // last point, so this tick ends the run.
                            if (playIndex != tripPaths.size) {
                                val path = tripPaths[playIndex]
                                // Detach the listener so the programmatic update is not handled as a user seek
                                binding.seekBar.setOnSeekBarChangeListener(null)
                                binding.seekBar.progress = playIndex
                                binding.seekBar.setOnSeekBarChangeListener(this@PlaybackActivityV2)
                                val position = LatLng(path.lat, path.lon)
                                if (Utility.isFixedIcon(vehicleType)) {
                                    mapZoom = 0f
                                } else {
                                    bearingAngle = 0.5f
                                    mapZoom = path.angle.toFloat()
                                    // An angle of 0 falls back to the bearing from the previous
                                    // point, if there is one.
                                    if (mapZoom == 0f && lastLatLng != null && lastLatLng !== position) {
                                        mapZoom = Utility.getAngle(lastLatLng!!, position)
                                    }
                                }
                                val time = DateUtility.formatMillis(
                                    if (Utility.is24HourFormat()) "HH:mm" else "h:mm a",
                                    path.millis
                                )
                                binding.labelNine.text = time.lowercase(Locale.getDefault())
                                binding.labelSeven.text = path.speed
                                binding.labelEight.text = speedUnit
                                binding.labelFive.text = DateUtility.formatMillis("dd-MM-yyyy", path.millis)
                                val distance = String.format("%.2f", path.km - startKm)
                                binding.labelSix.text = "$distance ${speedUnit.split("/")[0]}"
                                currentLatLng = position
                                // Cleared on the last point, which makes restartPlayback skip its
                                // icon step after a finished run.
                                if (tripPaths.size - 1 == playIndex) {
                                    currentLatLng = null
                                }
                                val activity = this@PlaybackActivityV2
                                val bitmap = activity.loadMarkerBitmap(
                                    activity.getVehicleIconProvider().getStatusIcon(vehicleType, path.status)
                                )
                                if (currentMarker == null) {
                                    startLatLng = tripPaths[0].position()
                                    lastStatus = tripPaths[0].status
                                    currentMarker = addMarker(path.position(), bitmap, bearingAngle, bearingAngle)
                                } else {
                                    startLatLng = tripPaths[0].position()
                                    lastStatus = tripPaths[0].status
                                    rotateMarker(currentMarker!!, path.position(), bitmap, mapZoom)
                                }
                                lastLatLng = position
                                playIndex++
                                moveCameraTo(position)
                            } else {
                                // End of run: playback is reset and the timer stopped. Setting
                                // progress to 0 with the listener attached also calls seekTo(0).
                                playIndex = 0
                                isAnimating = false
                                binding.checkBox.isChecked = false
                                onPlaybackCompleted()
                                removeMarker(fromDate)
                                removeMarker(overlayMarker)
                                fromDate = null
                                overlayMarker = null
                                binding.seekBar.progress = 0
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }.start()
            } catch (e: Exception) {
                showToast("error in play ")
                e.printStackTrace()
            }
        } else {
            // With no points, the play state and distance label are reset and a no-data toast is
            // shown. seekTo(0) does nothing on an empty path.
            playIndex = 0
            isAnimating = false
            seekTo(0)
            binding.checkBox.isChecked = false
            binding.labelSix.text = "0.0 ${speedUnit.split("/")[0]}"
            stopTimer()
            showToast(getString(welratec.trakzee.R.string.no_data_found))
        }
    }

    private fun addIdleMarkers(trip: TripWisePlaybackItem.Trip) {
        // Idles are sorted by start time and numbered continuously across trips; drawIdleMarkers
        // and filterMarkers renumber them later.
        trip.idle.sortWith(PlaybackActivityV2IdleComparator<Any>())
        for (i in trip.idle.indices) {
            idleCount++
            trip.idle[i].idleNo = idleCount.toString()
            markerDetails.add(
                PlayBackMarkerDetail(
                    trip.idle[i].idleMillis,
                    "typeIdle",
                    markerDetails.size,
                    trip.idle[i],
                    trip.idle[i].idleNo
                )
            )
        }
    }

    /**
     * Cancels the most recent timer only. playTimer keeps its reference, so cancelling it again is
     * harmless.
     */
    private fun stopTimer() {
        playTimer?.let {
            it.cancel()
        }
    }

    private fun addLoadMarkers(trip: TripWisePlaybackItem.Trip) {
        // Load events are sorted by start time and numbered continuously across trips, with the
        // start time used as the detail's time.
        trip.loadEvent.sortWith(PlaybackActivityV2LoadComparator<Any>())
        for (i in trip.loadEvent.indices) {
            loadCount++
            trip.loadEvent[i].loadNo = loadCount.toString()
            markerDetails.add(
                PlayBackMarkerDetail(
                    trip.loadEvent[i].startTimeMillis,
                    "typeLoad",
                    markerDetails.size,
                    trip.loadEvent[i],
                    trip.loadEvent[i].loadNo
                )
            )
        }
    }

    private fun filterMarkers(
        showAlert: Boolean,
        showIdle: Boolean,
        showInactive: Boolean,
        showDataPoint: Boolean,
        showToll: Boolean,
        showLoad: Boolean,
        iStoppageGreaterThen: Int
    ) {
        // Rebuilds markerDetails from allMarkerDetails under the given flags and stop threshold.
        // Each kept detail's index is set to its new position, so indices always follow
        // markerDetails order.
        markerDetails.clear()
        var dataPointIndex = 1
        var loadIndex = 1
        var tollIndex = 1
        var idleIndex = 1
        var filterIndex = 0
        for (detail in allMarkerDetails) {
            // Details without a type are skipped. Types without a branch below, such as typeTrip,
            // are also left out of markerDetails.
            val type = detail.type ?: continue
            when (type) {
                "typeDataPoint" -> {
                    val dataPointItem = detail.dataPointItem
                    // Data point, load and toll numbers advance whether or not the kind is shown;
                    // idle numbers advance only for idles that are kept.
                    dataPointItem.dataPointNo = (dataPointIndex++).toString()
                    if (showDataPoint) {
                        dataPointMarkerDetails.add(detail)
                        detail.index = filterIndex
                        filterIndex++
                    }
                }
                "typeFlag" -> {
                    markerDetails.add(detail)
                    detail.index = filterIndex
                    filterIndex++
                }
                "typeIdle" -> {
                    // Example: with idleValue 10, idles parsing to 5, 12 and 30 keep only the last
                    // two, numbered 1 and 2.
                    if (showIdle && Utility.parseNumber(detail.idleItem.duration) >= idleValue) {
                        detail.idleItem.idleNo = idleIndex.toString()
                        markerDetails.add(detail)
                        detail.index = filterIndex
                        filterIndex++
                        idleIndex++
                    }
                }
                "typeLoad" -> {
                    val loadEvent = detail.loadEvent
                    loadEvent.loadNo = (loadIndex++).toString()
                    if (showLoad) {
                        markerDetails.add(detail)
                        detail.index = filterIndex
                        filterIndex++
                    }
                }
                "typeStop" -> {
                    val stopItem = detail.stopItem
                    // Stops named start, Continue or End are always kept; numbered stops are kept
                    // only when the parsed halt reaches the threshold.
                    if (stopItem.stopNo.equals("start", ignoreCase = true) ||
                        stopItem.stopNo.equals("Continue", ignoreCase = true) ||
                        stopItem.stopNo.equals("End", ignoreCase = true)
                    ) {
                        stopItem.stopNo = stopItem.stopNo
                        markerDetails.add(detail)
                        detail.index = filterIndex
                        filterIndex++
                    } else if (Utility.parseNumber(stopItem.halt) >= iStoppageGreaterThen) {
                        markerDetails.add(detail)
                        detail.index = filterIndex
                        filterIndex++
                    }
                }
                "typeToll" -> {
                    val tollItem = detail.tollItem
                    tollItem.tollNo = (tollIndex++).toString()
                    if (showToll) {
                        markerDetails.add(detail)
                        detail.index = filterIndex
                        filterIndex++
                    }
                }
                "typeAlert" -> {
                    if (showAlert) {
                        markerDetails.add(detail)
                        detail.index = filterIndex
                        filterIndex++
                    }
                }
                "typeInactive" -> {
                    if (showInactive) {
                        markerDetails.add(detail)
                        detail.index = filterIndex
                        filterIndex++
                    }
                }
            }
        }
        // Move the start flag to the front and the end flag to the back
        for (i in markerDetails.size - 1 downTo 0) {
            // Walks from the end, moving a start flag to the front and an end flag to the back.
            // Example: [A, start, B, end] stays the same at the end flag, then becomes [start, A,
            // B, end].
            val temp = markerDetails[i]
            if (temp.flagName.equals("start", ignoreCase = true)) {
                markerDetails.removeAt(i)
                markerDetails.add(0, temp)
            } else if (temp.flagName.equals("end", ignoreCase = true)) {
                markerDetails.removeAt(i)
                markerDetails.add(markerDetails.size, temp)
            }
        }
        // Redraws stop and flag markers from allMarkerDetails; minStopDuration still applies in
        // addStopMarker.
        refreshMarkers()
    }

    private fun loadTrips() {
        // Seconds of the end time are set to 0 before the request, so the range ends on a whole
        // minute.
        getToCalendar().set(Calendar.SECOND, 0)
        showLoading()
        lastLatLng = null
        playIndex = 0
        // Only playIndex and the seek bar are reset here. Everything else is reset when the
        // response arrives.
        binding.seekBar.progress = playIndex
        getApiService()
            .getReplay(
                getSessionHelper().userId,
                vehicleId,
                getSessionHelper().selectedProjectId,
                getFromCalendar().timeInMillis,
                getToCalendar().timeInMillis,
                if (fromTripDetail) "NO" else "YES"
            )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        // A previous response's points, alert markers and map objects are cleared
                        // before the new data is used.
                        if (tripMarkers.size > 0) {
                            tripPaths.clear()
                            tripMarkers.clear()
                            alertMarkers.clear()
                            refreshPlayback()
                        }
                        if (response.data != null) {
                            tripWisePlaybackAdapter.clearData()
                            response.data?.let {
                                playbackItem = it
                                it.vehicleInfo?.vehicleType?.let { type ->
                                    this@PlaybackActivityV2.vehicleType = type
                                }
                            }

                            // Every trip's path is appended in response order to both tripPaths
                            // and tripMarkers. tripMarkers keeps the whole range for the back
                            // branch of onClick.
                            for (trip in playbackItem.trips) {
                                for (path in trip.path) {
                                    tripPaths.add(path)
                                    tripMarkers.add(path)
                                }
                            }
                            // The summary labels are filled only when the response carries
                            // tripInfo; otherwise they keep their previous text.
                            playbackItem.tripInfo?.let { info ->
                                binding.tvDistance.text =
                                    info.distance.toString() + " " + speedUnit.split("/")[0]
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
                                // Trips are sorted by start time before grouping, because
                                // groupTripsByDate only compares neighbours.
                                Collections.sort(
                                    playbackItem.trips
                                ) { o1, o2 ->
                                    o1.startMillis.compareTo(
                                        o2.startMillis
                                    )
                                }
                                groupTripsByDate()
                                // Four tabs are rebuilt in fixed order: all, trips, idle, stop.
                                // getFilteredMarkers uses that order as positions 0 to 3.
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
                                // tripPaths itself is passed here, which is why setPlayBackData
                                // copies the list before clearing it.
                                setPlayBackData(
                                    playbackItem, null,
                                    tripPaths, false
                                )
                            } else {
                                // No points, or no data at all: the vehicle marker is hidden and
                                // the seek bar frozen.
                                if (currentMarker != null) {
                                    setMarkerVisible(currentMarker!!, false)
                                }
                                disableSeekBar()
                                showMessage(getString(R.string.no_data_found))
                            }
                        } else {
                            if (currentMarker != null) {
                                setMarkerVisible(
                                    currentMarker!!,
                                    false
                                )
                            }
                            disableSeekBar()
                            showMessage(getString(R.string.no_data_found))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    // Once a polyline holds more than 2000 points its points are moved to the
    // previous polyline and a new one is started.
    private fun drawPathPoint(position: LatLng) {
        // Appends a point to currentPolyline, creating the polyline on first use. The count grows
        // only on appends, so a split happens when a polyline reaches 2002 points.
        val polyline = currentPolyline
        if (polyline != null) {
            addPolylinePoint(position, polyline)
            polylinePointCount++
        } else {
            currentPolyline = addPolyline(polylineColor, 9, arrayListOf(position))
        }
        // On the first split there is no previousPolyline: the current points become a new
        // previousPolyline and a fresh currentPolyline starts at this position. Later splits
        // append the current points to previousPolyline instead.
        if (polylinePointCount > 2000) {
            previousPolyline?.let {
                val points = getPolylinePoints(currentPolyline)
                removePolyline(currentPolyline)
                addPolylinePoints(points, it)
                polylinePointCount = 0
                currentPolyline = null
                drawPathPoint(position)
            } ?: run {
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
        // Every detail's isShowAlert is set to the current alert flag before filtering, so the
        // adapter sees it on every entry.
        for (markerDetail in allMarkerDetails) {
            markerDetail.isShowAlert = isShowAlerts
        }
        // Tab 0 shows trips, idles, loads and stops (when stoppages are enabled); tab 1 trips; tab
        // 2 idles; tab 3 stops, or nothing when stoppages are disabled. Any other position gives
        // an empty list.
        return when (tabPosition) {
            0 -> if (isShowStoppage) {
                allMarkerDetails.filterTo(ArrayList()) {
                    it.type == "typeTrip" || it.type == "typeStop" ||
                            it.type == "typeIdle" || it.type == "typeLoad"
                }
            } else {
                allMarkerDetails.filterTo(ArrayList()) {
                    it.type == "typeTrip" || it.type == "typeIdle" || it.type == "typeLoad"
                }
            }
            1 -> allMarkerDetails.filterTo(ArrayList()) { it.type == "typeTrip" }
            2 -> allMarkerDetails.filterTo(ArrayList()) { it.type == "typeIdle" }
            3 -> if (isShowStoppage) {
                allMarkerDetails.filterTo(ArrayList()) { it.type == "typeStop" }
            } else {
                ArrayList()
            }
            else -> ArrayList()
        }
    }

    private fun refreshMarkers() {
        // Removes stops and flags, then walks allMarkerDetails to place stops (when stoppages are
        // enabled) and both flags. Reaching the start flag also shows the vehicle marker at that
        // flag with the first point's status icon and angle.
        if (idleItems.size > 0) {
            for (pair in idleItems) {
                removeMarker(pair.first)
            }
            idleItems.clear()
        }
        stopMarkerIndex = 0
        for (i in 0 until allMarkerDetails.size) {
            val detail = allMarkerDetails[i]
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
                        rotateMarker(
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
        // Uses this activity as the SectionCallback, so header titles and totals come from
        // getSectionTitle, isDateHeader and getSectionHeader.
        val stickyHeader = PlaybackTripStickyHeaderV2(
            R.layout.lay_playback_trip_header,
            resources.getDimensionPixelOffset(R.dimen.sticky_header_offset),
            resources.getDimensionPixelOffset(R.dimen.sticky_header_offset), true, this
        )
        binding.recyclerView.addItemDecoration(stickyHeader)
    }

    private fun onDateFilterResult(result: ActivityResult) {
        // A cancelled filter changes nothing. A missing from or to extra falls back to the current
        // time, and a missing position to 1.
        if (result.resultCode == RESULT_OK) {
            result.data?.let { intent ->
                getFromCalendar().timeInMillis =
                    intent.getLongExtra("from", Calendar.getInstance().timeInMillis)
                getToCalendar().timeInMillis =
                    intent.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = intent.getIntExtra("datePosition", 1)
                // The old range's duration total is dropped before the trips are reloaded and
                // grouped again.
                dateFilterValue = ""
                setTimingTitle()
                if (isInternetAvailable()) {
                    loadTrips()
                } else {
                    showNoInternet()
                }
                // The filter is logged only when the returned position exists in the filter list.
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
        // On success the result is cast to AdasVideoItem and its URL opened; on error
        // handleApiError shows the failure. The loader shown by showEventMenu is hidden in both
        // cases.
        mPlaybackViewModel.getVideoDownloadResult().observe(this, PlaybackActivityV2SamObserver { result ->
            hideLoading()
            if (result is Result.Success<*>) {
                Utility.openUrl(this, (result.data as AdasVideoItem).videoUrl)
            } else if (result is Result.Error) {
                result.handleApiError(this)
            }
        })
    }

    private fun clickPlayPause() {
        // Clicks the play checkbox in code, so the click goes through the same onClick listener as
        // a user tap.
        binding.checkBox.performClick()
    }

    // Closes the marker detail panel, or restores the default playback layout
    private fun onLayoutToggleClick() {
        // The first branch runs when no trip is open or no detail is shown: it leaves trip mode,
        // restores the toolbar and rebuilds the data from tripPaths. Otherwise only the detail
        // card closes, and the trip's playback controller comes back.
        if (!isBottomSheetExpanded || !(isAlertDetail || isDataPointDetail)) {
            val newConfig = resources.configuration
            handleConfigurationChange(newConfig)
            if (isBottomSheetExpanded) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            isBottomSheetExpanded = false
            canRestoreToolbar = true
            if (isShowAlerts || showInactive || showIdle || isShowStoppage) {
                binding.btnShowLabel.updateVisibility(View.VISIBLE)
            } else {
                binding.btnShowLabel.updateVisibility(View.GONE)
            }
            setAreaMeasurementVisibility()
            if (isBottomSheetExpanded) {
                binding.groupVehicleToolbar.updateVisibility(View.GONE)
                binding.btnAreaMeasurement.updateVisibility(View.GONE)
                binding.btnShowLabel.updateVisibility(View.GONE)
                binding.layPlaybackController.updateVisibility(View.VISIBLE)
            } else {
                if (canRestoreToolbar && isAnimating) {
                    binding.groupVehicleToolbar.updateVisibility(View.VISIBLE)
                    binding.btnAreaMeasurement.updateVisibility(View.VISIBLE)
                    binding.btnShowLabel.updateVisibility(View.VISIBLE)
                } else {
                    binding.groupVehicleToolbar.updateVisibility(View.VISIBLE)
                    binding.btnAreaMeasurement.updateVisibility(View.VISIBLE)
                }
                binding.layPlaybackController.updateVisibility(View.GONE)
            }
            binding.groupPlaybackIcons.updateVisibility(View.VISIBLE)
            binding.stoppageBinding.root.updateVisibility(View.GONE)
            // The timer is stopped and the marker reset before the data is rebuilt, so no tick
            // runs against a path being replaced.
            restartPlayback()
            setPlayBackData(playbackItem, null, tripPaths, false)
        } else {
            isAlertDetail = false
            isDataPointDetail = false
            binding.btnAreaMeasurement.updateVisibility(View.VISIBLE)
            if (isShowAlerts || showInactive || showIdle || isShowStoppage) {
                binding.btnShowLabel.updateVisibility(View.VISIBLE)
            } else {
                binding.btnShowLabel.updateVisibility(View.GONE)
            }
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior?.peekHeight = 0
            binding.stoppageBinding.root.updateVisibility(View.GONE)
            binding.layPlaybackController.updateVisibility(View.VISIBLE)
            binding.groupVehicleToolbar.updateVisibility(View.GONE)
            binding.btnAreaMeasurement.updateVisibility(View.GONE)
            binding.btnShowLabel.updateVisibility(View.GONE)
            binding.groupPlaybackIcons.updateVisibility(View.VISIBLE)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onCloseDetailClick(view: View) {
        onLayoutToggleClick()
    }

    private fun showMarkerDetail(markerDetail: PlayBackMarkerDetail) {
        // Hides the map buttons and the playback controller, collapses the sheet and shows the
        // detail card. markerIndex is set to the entry's position so the arrows step from there.
        isAlertDetail = isBottomSheetExpanded
        canRestoreToolbar = false
        binding.btnAreaMeasurement.updateVisibility(View.GONE)
        binding.btnShowLabel.updateVisibility(View.GONE)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior?.peekHeight = 0
        binding.stoppageBinding.root.updateVisibility(View.VISIBLE)
        binding.groupVehicleToolbar.updateVisibility(View.GONE)
        binding.btnAreaMeasurement.updateVisibility(View.GONE)
        binding.btnShowLabel.updateVisibility(View.GONE)
        binding.groupPlaybackIcons.updateVisibility(View.GONE)
        if (binding.layPlaybackController.visibility == View.VISIBLE) {
            binding.layPlaybackController.updateVisibility(View.GONE)
        }
        if (markerDetail.type == "typeDataPoint") {
            isAlertDetail = false
            isDataPointDetail = true
            binding.stoppageBinding.cardAlertDetail.visibility = View.GONE
            binding.stoppageBinding.cardDataPointDetail.visibility = View.VISIBLE
            // markerIndex becomes the position within dataPointMarkerDetails, not the marker's
            // own index. If no entry matches, markerIndex keeps its previous value.
            for (i in 0..<dataPointMarkerDetails.size) {
                if (dataPointMarkerDetails[i].index == markerDetail.index) {
                    markerIndex = i
                    break
                }
            }
            // Posted so that the card, which has just become visible, is laid out before its
            // height is read for the map padding.
            binding.stoppageBinding.cardDataPointDetail.post(Runnable { showDataPointDetail(markerDetail) })
        } else {
            isAlertDetail = true
            isDataPointDetail = false
            binding.stoppageBinding.cardAlertDetail.visibility = View.VISIBLE
            binding.stoppageBinding.cardDataPointDetail.visibility = View.GONE
            // Same lookup in markerDetails for alerts. A miss leaves markerIndex unchanged.
            for (i in 0..<markerDetails.size) {
                if (markerDetails[i].index == markerDetail.index) {
                    markerIndex = i
                    break
                }
            }
            setArrowButton()
            binding.stoppageBinding.cardAlertDetail.post(Runnable { showAlertDetail(markerDetail) })
        }
    }

    private fun showDataPointDetail(markerDetail: PlayBackMarkerDetail) {
        // Pads the map by the top card height plus 15, the side card width and the detail card
        // height before binding, so the camera move in bindMarkerDetail centres in the visible
        // area.
        setMapPadding(
            0, binding.cardEleven.height + 15, binding.cardNine.width, binding.stoppageBinding.cardDataPointDetail
                .height
        )
        bindMarkerDetail(markerDetail)
    }

    private fun showAlertDetail(markerDetail: PlayBackMarkerDetail) {
        // Same padding as the data point card, taken from the alert detail card's height.
        setMapPadding(
            0, binding.cardEleven.height + 15, binding.cardNine.width, binding.stoppageBinding.cardAlertDetail
                .height
        )
        bindMarkerDetail(markerDetail)
    }

    fun setPlaybackReady(isPlaybackReady: Boolean) {
        this.isPlaybackReady = isPlaybackReady
    }

    override fun onBaseMapReady() {
        // Only after the map is ready are padding, the marker click listener and geofences set up,
        // and then loadTrips runs. No trip data is requested before this point.
        setMapControlPadding(0, resources.getDimension(R.dimen.map_padding_top).toInt(), 0, 0)
        setMapPadding(
            0, binding.cardEleven.height + 15, binding.cardNine.width, binding.constraintTwo
                .height
        )
        // Taps on the vehicle marker are ignored; any other marker opens its detail.
        setMarkerClickListener { marker, markerDetail: PlayBackMarkerDetail ->
            if (marker != currentMarker) onMarkerSelected(markerDetail)
        }
        ViewModelProvider(this).get(GeofenceViewModel::class.java).getGeofenceList()
            .observe(this@PlaybackActivityV2, PlaybackActivityV2SamObserver { list ->
                @Suppress("UNCHECKED_CAST")
                val geoFenceList = list as ArrayList<GeofenceDataBean>
                hideLoading()
                // Geofences are drawn only when the list is non-empty and the rights check for
                // "3194" passes.
                if (geoFenceList.size > 0 && checkRights("3194").second) {
                    drawGeofences(geoFenceList)
                }
            })
        initMapControls()
        loadTrips()
    }

    private fun addAlertMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean) {
        // Draws an alert marker with its number and type icon, with a label when showToolTip is
        // set, and records it with its detail in alertMarkers. A failure skips only this marker.
        val alert = markerDetail.alertDetail
        try {
            val o = addMarker(
                markerDetail, alert.position(),
                getMarkerIconProvider().getAlertIcon(alert.alertNo, 0, alert.type, showToolTip), 0.5f, 0.5f, 0.0f
            )
            alert.marker = o
            alertMarkers.add(Pair(o, markerDetail))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addDataPointMarker(markerDetail: PlayBackMarkerDetail) {
        // Draws a data point marker with the shared data point icon and keeps it in
        // dataPointMarkers for toggling.
        val dataPointItem = markerDetail.dataPointItem
        try {
            val o = addMarker(
                markerDetail, dataPointItem.position(), getMarkerIconProvider().getDataPointIcon(), 0.5f, 0.5f, 0.0f
            )
            dataPointItem.marker = o
            dataPointMarkers.add(o)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showAlertImages(alert: TripWisePlaybackItem.Trip.Alert) {
        // Converts each image link into an ImagePathItem with its file name and URL, and opens the
        // gallery sheet with them.
        val imagePathItemList = ArrayList(alert.imageLink.map { ImagePathItem().apply {
            this.fileName = it.fileName
            this.fileLink = it.fileUrl
        } })
        MaintenanceDetailGalleryBottomSheetDialog(
            this, imagePathItemList
        ).show()
    }

    /**
     * Header title for a list position, as reported by the trip adapter.
     */
    override fun getSectionTitle(position: Int): String? = tripWisePlaybackAdapter.getHeaderTitle(position)

    /**
     * Position 0 always starts a header; any later position starts one when its date, formatted as
     * dd-MM-yyyy, differs from the previous item's.
     */
    override fun isDateHeader(position: Int): Boolean =
        position == 0 || DateUtility.formatDate(
            "dd-MM-yyyy", tripWisePlaybackAdapter.getTripItem(position).date
        ) != DateUtility.formatDate(
            "dd-MM-yyyy", tripWisePlaybackAdapter.getTripItem(position - 1).date
        )

    override fun onShowDataPoints(showDataPoints: Boolean) {
        if (showDataPoints) {
            logEvent("playback_setting", "playback_show_data_points")
        }
        // Only the flag is stored. Data point markers follow it the next time a trip is opened or
        // filterMarkers runs.
        this.showDataPoints = showDataPoints
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTripClick(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) {
        // Enters trip mode for the tapped trip. tripSelected true skips stoppages, inactive
        // periods and tolls and draws data points. The secondary list shows the trip's alerts or a
        // no-data view, and the summary labels are filled.
        binding.root.transitionToEnd()
        isBottomSheetExpanded = true
        canRestoreToolbar = false
        bottomSheetBehavior?.peekHeight = 0
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        applyVisibility(binding.btnAreaMeasurement, View.GONE)
        applyVisibility(binding.btnAreaMeasurement, View.GONE)
        applyVisibility(binding.btnShowLabel, View.GONE)
        // The trip's own path list is passed; setPlayBackData copies it into tripPaths.
        setPlayBackData(tripWisePlaybackItem, trip, trip.path, true)
        applyVisibility(binding.layPlaybackController, View.VISIBLE)
        applyVisibility(binding.groupVehicleToolbar, View.GONE)
        applyVisibility(binding.stoppageBinding.root, View.GONE)
        applyVisibility(binding.btnAreaMeasurement, View.GONE)
        applyVisibility(binding.btnShowLabel, View.GONE)
        applyVisibility(binding.constraintLayout15, View.GONE)
        applyVisibility(binding.constraintLayout16, View.VISIBLE)
        binding.recyclerViewSecondary.adapter = playbackMoreAlertAdapter
        if (trip.alerts.size > 0) {
            playbackMoreAlertAdapter.updateItems(trip.alerts)
            binding.recyclerViewSecondary.visibility = View.VISIBLE
            binding.noDataBindingSecondary.llNoData.visibility = View.GONE
        } else {
            binding.noDataBindingSecondary.llNoData.visibility = View.VISIBLE
            binding.recyclerViewSecondary.visibility = View.GONE
        }
        binding.tvTripDuration.text = trip.totalDuration
        binding.tvTripDistance.text = "${trip.totalDistance} ${speedUnit.split("/")[0]}"
        binding.tvAvgSpeed.text = "${trip.avgSpeed} $speedUnit"
        binding.tvAlertCount.text = "${trip.noOfAlert} ${getString(R.string.D6)}"
        binding.tvDriverInfo.text = trip.driverInfo
        binding.tvTripLabel.text = getString(R.string.JF)
        binding.tvTripTime.text = "${trip.date} ${trip.startTime} - ${trip.endTime}"
    }

    override fun onShowRoute(isShowRoute: Boolean) {
        if (isShowRoute) {
            logEvent("playback_setting", "playback_show_route")
        }
        // Redraws between a bulk update start and end, so the toggle reaches the map in one
        // update.
        beforeSettingChange()
        this.showRoute = isShowRoute
        showRoutes(isShowRoute)
        afterSettingChange()
    }

    override fun onShowAlert(isShowAlert: Boolean) {
        // The label button stays visible while any of alerts, inactive, idle or stoppage display
        // is on.
        if (!isShowAlert && !showInactive && !showIdle && !isShowStoppage) {
            applyVisibility(binding.btnShowLabel, View.GONE)
        } else {
            applyVisibility(binding.btnShowLabel, View.VISIBLE)
        }
        if (isShowAlert) {
            logEvent("playback_setting", "playback_show_alerts")
        }
        beforeSettingChange()
        this.isShowAlerts = isShowAlert
        // markerIndex is reset because filterMarkers rebuilds markerDetails and old positions no
        // longer match.
        markerIndex = 0
        filterMarkers(isShowAlert,showIdle,showInactive,showDataPoints,showToll,showLoad,minStopDuration)
        showAlertMarkers(isShowAlert)
        afterSettingChange()
    }
    override fun onAlertItemClick(item: TripWisePlaybackItem.Trip.Alert, position: Int) {
        // The alert's index is its markerDetails position at insertion, and onAlertSelected
        // searches by that value.
        onAlertSelected(item.index)
    }
    override fun onAlertSelected(selectedAlertIndex: Int) {
        binding.root.transitionToEnd()
        applyVisibility(binding.btnAreaMeasurement, View.GONE)
        applyVisibility(binding.btnShowLabel, View.GONE)
        // Alerts hidden by the alert filter are not in markerDetails, so the search finds nothing
        // and no detail opens.
        if (markerDetails.isNotEmpty()) {
            val alertMarker = markerDetails.find {
                it.type.equals("typeAlert",true) && it.alertDetail.index == selectedAlertIndex
            }
            alertMarker?.let {
                showMarkerDetail(it)
            }
        }
    }
    override fun onShowInactive(isShowInactive: Boolean) {
        if (!isShowAlerts && !showInactive && !showIdle && !isShowStoppage) {
            applyVisibility(binding.btnShowLabel, View.GONE)
        } else {
            applyVisibility(binding.btnShowLabel, View.VISIBLE)
        }
        if (isShowInactive) {
            logEvent("playback_setting", "playback_show_inactive")
        }
        beforeSettingChange()
        // Sets the flag, rebuilds markerDetails, then toggles or builds the inactive markers.
        this.showInactive = isShowInactive
        filterMarkers(isShowAlerts,showIdle,isShowInactive,showDataPoints,showToll,showLoad,minStopDuration)
        showInactiveMarkers(isShowInactive)
        markerIndex = 0
        afterSettingChange()
    }

    override fun onIdleChange(
        isShowIdle: Boolean,
        idleValue: Int
    ) {
        if (!isShowAlerts && !showInactive && !showIdle && !isShowStoppage) {
            applyVisibility(binding.btnShowLabel, View.GONE)
        } else {
            applyVisibility(binding.btnShowLabel, View.VISIBLE)
        }
        if (isShowIdle) {
            logEvent("playback_setting", "playback_show_idle")
        }
        beforeSettingChange()
        // Both the flag and the minimum duration are stored before filtering, because
        // drawIdleMarkers reads idleValue from the field.
        this.showIdle = isShowIdle
        this.idleValue = idleValue
        filterMarkers(isShowAlerts,isShowIdle,showInactive,showDataPoints,showToll,showLoad,minStopDuration)
        drawIdleMarkers(isShowIdle)
        markerIndex = 0
        afterSettingChange()
    }
    override fun onShowToll(isShowToll: Boolean) {
        if (isShowToll) {
            logEvent("playback_setting", "playback_show_toll")
        }
        beforeSettingChange()
        // Sets the flag, rebuilds markerDetails, then toggles or builds the toll markers.
        this.showToll = isShowToll
        filterMarkers(isShowAlerts,showIdle,showInactive,showDataPoints,isShowToll,showLoad,minStopDuration)
        showTollMarkers(isShowToll)
        markerIndex = 0
        afterSettingChange()
    }

    override fun onShowPlanRoute(isShowPlan: Boolean) {
    }

    override fun onShowLoad(isShowLoad: Boolean) {
        if (isShowLoad) {
            logEvent("playback_setting", "playback_show_load")
        }
        // Sets the flag, rebuilds markerDetails, then toggles or builds the load markers.
        this.showLoad = isShowLoad
        beforeSettingChange()
        filterMarkers(isShowAlerts,showIdle,showInactive,showDataPoints,showToll,isShowLoad,minStopDuration)
        showLoadMarkers(isShowLoad)
        markerIndex = 0
        afterSettingChange()
    }

    override fun onStoppageChange(
        stoppageValue: Int,
        isShowStoppage: Boolean
    ) {
        if (!this.isShowAlerts && !showInactive && !showIdle && !this.isShowStoppage) {
            applyVisibility(binding.btnShowLabel, View.GONE)
        } else {
            applyVisibility(binding.btnShowLabel, View.VISIBLE)
        }
        if (isShowStoppage) {
            logEvent("playback_setting", "playback_show_stoppage")
        }
        // The new threshold is stored before redrawing, because addStopMarker reads
        // minStopDuration from the field.
        this.isShowStoppage = isShowStoppage
        beforeSettingChange()
        this.minStopDuration=stoppageValue
        filterMarkers(isShowAlerts,showIdle,showInactive,showDataPoints,showToll,showLoad,stoppageValue)
        refreshMarkers()
        markerIndex = 0
        afterSettingChange()
    }

    override fun onSpeedChange(
        isApplySpeed: Boolean,
        isSpeedGreater: Boolean,
        checkValue: String
    ) {
        if (isApplySpeed) {
            logEvent("playback_setting", "playback_apply_speed")
        }
        val closed: Boolean
        // An empty value falls back to defaultSpeedLimit, while any other text goes through toInt
        // and throws if it is not a whole number. Turning speed off sets the threshold to 0 and
        // the mode to green-below.
        this.speedThreshold = if (isApplySpeed) {
            closed = isSpeedGreater
            checkValue.let { speedValue ->
                if (speedValue.equals("", ignoreCase = true)) {
                    defaultSpeedLimit
                } else {
                    speedValue.toInt()
                }
            }
        } else {
            closed = false
            0
        }
        isMeasureClosed = closed
        applySpeed = isApplySpeed
        // All route polylines are removed and drawn again with the new colouring; a hidden route
        // stays hidden.
        removePolylines()
        drawRoute(showRoute)
    }

    override fun onSensorChange(
        isShowSensor: Boolean,
        sensorId: String,
        sensorColor: String
    ) {
        if (isShowSensor) {
            logEvent("playback_setting", "playback_show_sensor")
        }
        // Stores the sensor choice and redraws the route with it; sensorColor is parsed only when
        // a sensor segment is drawn.
        this.isShowSensor = isShowSensor
        this.sensorId = sensorId
        this.sensorColor = sensorColor
        removePolylines()
        drawRoute(showRoute)
    }

    fun getDefaultSpeedLimit(): Int {
        return defaultSpeedLimit
    }

    override fun onMarkerSelected(markerDetail: PlayBackMarkerDetail) {
        // Called for map marker taps through the listener set in onBaseMapReady. It collapses the
        // sheet and opens the detail.
        bottomSheetBehavior?.peekHeight = 0
        binding.root.transitionToEnd()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        applyVisibility(binding.btnAreaMeasurement, View.GONE)
        applyVisibility(binding.btnShowLabel, View.GONE)
        showMarkerDetail(markerDetail)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab!=null){
            // The tab position is stored in selectedMarkerIndex before the list is built, so
            // getSectionHeader reports the new tab.
            selectedMarkerIndex = tab.position
            var tripItemList = getFilteredMarkers(tab.position)
            if (tripItemList.size > 1) {
                // Lists of two or more items are sorted by date; the adapter then gets the list,
                // and an empty list shows the no-data view.
                tripItemList.sortWith(PlaybackActivityV2TabDateComparator<Any>())
            }
            tripWisePlaybackAdapter.setTripData(playbackItem,tripItemList)
            if (tripItemList.size > 0) {
                binding.recyclerView.smoothScrollToPosition(0)
                binding.noDataBinding.llNoData.visibility = View.GONE
                binding.noDataBinding.root.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            } else {
                binding.noDataBinding.llNoData.visibility = View.VISIBLE
                binding.noDataBinding.root.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun getContentLayoutId() = R.id.Fq

    override fun getSectionHeader(position: Int): Pair<Int, Map<String, String>> {
        // Looks up the day totals by the trip's date formatted as dd-MM-yyyy. Distance uses
        // "#.##", so 15.456 shows as "15.46" and 15.0 as "15". A missing day gives an empty map.
        val key = DateUtility.formatDate(
            "dd-MM-yyyy",
            tripWisePlaybackAdapter.getTrip(position).date
        )
        if (htDateWiseTripData.containsKey(key)) {
            htDateWiseTripData[key]?.let {
                val totalDistance = it.distanceCount
                val tripCount = "${it.timeCount} ${getString(R.string.fo)}"
                val tripAlert = "${it.alertsCount} ${getString(R.string.S6)}"
                val map: MutableMap<String, String> = Hashtable()
                map["totalTripDuration"] = tripCount
                map["totalTripDistance"] = "${
                    DecimalFormat("#.##").format(
                        totalDistance
                    )
                } ${speedUnit.split("/")[0]}"
                map["totalTripAlert"] = tripAlert
                return Pair(selectedMarkerIndex, map)
            }
        }
        val map: MutableMap<String, String> = Hashtable()
        return Pair(selectedMarkerIndex, map)
    }

    override fun onBackPressed() {
        // The specification card is shown only when a non-zero "secondaryVehicleId" extra was
        // passed.
        if (lastTripIndex != 0) {
            applyVisibility(binding.cardObjectSpecification, View.VISIBLE)
        } else {
            applyVisibility(binding.cardObjectSpecification, View.GONE)
        }
        // The result is set on every back press, so the caller receives it whenever the activity
        // finally closes.
        setResult(RESULT_OK, Intent().putExtra("playbackConfigChange", isPlaybackReady))

        // If the bottom sheet is not collapsed, collapse it first
        if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            // Close the alert or data point detail and return to the selected trip
            if (isBottomSheetExpanded && (isAlertDetail || isDataPointDetail)) {
                isAlertDetail = false
                isDataPointDetail = false
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                bottomSheetBehavior?.peekHeight = 0
                binding.stoppageBinding.root.visibility=View.GONE
                applyVisibility(binding.layPlaybackController, View.VISIBLE)
                applyVisibility(binding.groupVehicleToolbar, View.GONE)
                applyVisibility(binding.btnAreaMeasurement, View.GONE)
                applyVisibility(binding.btnShowLabel, View.GONE)
                zoomToBounds(150, alLatLng, true)
            } else {

                // Leave the selected trip and restore the vehicle toolbar
                if (!canRestoreToolbar) {
                    handleConfigurationChange(resources.configuration)
                    if (isBottomSheetExpanded) {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    isBottomSheetExpanded = false
                    canRestoreToolbar = true

                    if (!isShowAlerts && !showInactive && !showIdle && !isShowStoppage) {
                        applyVisibility(binding.btnShowLabel, View.GONE)
                    } else {
                        applyVisibility(binding.btnShowLabel, View.VISIBLE)
                    }
                    setAreaMeasurementVisibility()
                    applyVisibility(binding.layPlaybackController, View.GONE)
                    applyVisibility(binding.groupVehicleToolbar, View.VISIBLE)
                    binding.stoppageBinding.root.visibility = View.GONE
                    restartPlayback()

                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Handles the clicks of every view that has this activity as its listener.
     */
    override fun onClick(v: View) {


        when (v.id) {
            R.id.btnShowLabel -> {
                // Flips the label state and redraws the icons of every alert, idle, stop and
                // inactive marker with or without labels. Flag entries in idleItems have a null
                // detail and are skipped.
                isDataLoaded = !isDataLoaded
                binding.fabToggleSecondary.setChecked(isDataLoaded)

                alertMarkers.forEach { (marker, detailItem) ->
                    val item = detailItem as? PlayBackMarkerDetail
                    updateMarkerIcon(
                        marker,
                        imageHelper.getAlertIcon(
                            item?.alertDetail?.alertNo ?: "",
                            0,
                            item?.alertDetail?.type ?: "",
                            isDataLoaded
                        )
                    )
                }
                idleLabels.forEach { (marker, detailItem) ->
                    val item = detailItem as? PlayBackMarkerDetail
                    updateMarkerIcon(
                        marker,
                        imageHelper.getIdleIcon(
                            item?.idleItem?.idleNo,
                            item?.idleItem?.duration,
                            isDataLoaded
                        )
                    )
                }
                idleItems.forEach { (marker, detailItem) ->
                    if (detailItem != null) {
                        val item = detailItem as? PlayBackMarkerDetail
                        updateMarkerIcon(
                            marker,
                            imageHelper.getStopIcon(
                                item?.stopItem?.stopNo.toString(),
                                item?.stopItem?.duration?.totalDuration ?: "--",
                                isDataLoaded
                            )
                        )
                    }
                }
                inactiveLabels.forEach { (marker, detailItem) ->
                    val item = detailItem as? PlayBackMarkerDetail
                    updateMarkerIcon(
                        marker,
                        imageHelper.getInactiveIcon(
                            item?.inactiveItem?.inactiveNo.toString(),
                            item?.inactiveItem?.duration,
                            isDataLoaded
                        )
                    )
                }
            }

            R.id.btnStartPlayback -> {
                // Enters playback mode and restarts from the first point. 8 equals View.GONE. The
                // play click is posted so it runs after this handler returns.
                if (tripPaths.isNotEmpty()) {
                    canRestoreToolbar = false
                    statusBarHelper.setStatusBarColor(this, R.color.colorPlaybackStatusBar)
                    bottomSheetBehavior?.peekHeight = 0
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    binding.btnAreaMeasurement.changeVisibility(8)
                    binding.btnShowLabel.changeVisibility(8)
                    binding.layPlaybackController.changeVisibility(View.VISIBLE)
                    binding.groupVehicleToolbar.changeVisibility(8)
                    binding.btnAreaMeasurement.changeVisibility(8)
                    binding.btnShowLabel.changeVisibility(8)
                    restartPlayback()
                    val context = this
                    Handler(Looper.getMainLooper()).post {
                        clickPlayPause()
                    }
                    binding.cardObjectSpecification.changeVisibility(8)
                } else
                    showMessage(getString(R.string.no_playback_data))
            }

            R.id.btnDateFilter -> {
                // The date filter opens only when the screen was not reached from trip detail; it
                // receives the current range and its options, and its result goes to
                // onDateFilterResult.
                if (!fromTripDetail) {
                    dateFilterLauncher.launch(
                        Intent(this, ReportDateDialogFilter::class.java)
                            .putExtra("from", fromCalendar.time.time)
                            .putExtra("to", toCalendar.time.time)
                            .putExtra("showTime", true)
                            .putExtra("showInterval", false)
                            .putExtra("playbackDateRange", true)
                            .putExtra("isFromSingleVehicle", true)
                            .putExtra("datePosition", datePosition)
                    )

                }
            }

            R.id.imgSetting ->
                settingsDialog?.show()

            // The video channel list opens with the vehicle, its IMEI and the current range, but
            // only while online.
            R.id.cardSpecification ->
                if (isInternetAvailable())
                    startActivity(
                        Intent(this, PlaybackVideoChannelListActivity::class.java)
                            .putExtra("toolTipModel", selectedVehicle)
                            .putExtra("vehicle_id", vehicleId)
                            .putExtra("imeiNo", imeiNo)
                            .putExtra("from", fromCalendar.time.time)
                            .putExtra("to", toCalendar.time.time)
                    )
                else
                    showNoInternet()

            R.id.btnAreaMeasurement -> {
                // Hands the path, speed threshold and colour mode to the measurement screen
                // through static Constants fields. areaPoints is cleared first so no earlier
                // points remain.
                Constants.areaPoints.clear()
                val i = Intent(this, AreaMeasurementActivity::class.java)
                Constants.areaPoints.addAll(this.tripPaths)
                Constants.speedThreshold = speedThreshold
                Constants.isMeasureClosed = isMeasureClosed
                startActivity(i)
            }

            R.id.change_map -> {
                // After the map type changes, the map is refreshed and playback restarted.
                MapChangeSheet {
                    refreshMapType()
                    restartPlayback()
                }.show(supportFragmentManager, "MapChange")
            }

            R.id.btnRestoreMapType -> {
                pendingPair?.let {
                    setMapType(it.second)
                }
            }

            R.id.T8 -> {
                // Switches between the vehicle from the "vehicleId" extra and the one from
                // "secondaryVehicleId", flips fabToggle to match and reloads the range for the
                // chosen vehicle.
                if (binding.fabToggle.isChecked()) {
                    binding.fabToggle.setChecked(false)
                    this.vehicleId = this.getIntent().getIntExtra("vehicleId", 0)
                } else {
                    binding.fabToggle.setChecked(true)
                    this.vehicleId = this.getIntent().getIntExtra("secondaryVehicleId", 0)
                }
                loadTrips()
            }

            R.id.imgPrevious -> {
                // Stepping back from position 1 reaches 0, so the minus arrow is greyed first. At
                // 0 nothing happens.
                if (markerIndex == 1) {
                    binding.stoppageBinding.ivMinus.setColorFilter(
                        ContextCompat.getColor(
                            this,
                            R.color.colorArrowDisabled
                        )
                    )
                }

                if (markerIndex > 0) {
                    binding.stoppageBinding.ivPlus.setColorFilter(
                        ContextCompat.getColor(
                            this, R.color.colorArrowEnabled
                        )
                    )
                    markerIndex -= 1

                    // The list follows the open card: markerDetails for alert details,
                    // dataPointMarkerDetails for data point details.
                    val item = if (isAlertDetail) {
                         markerDetails[markerIndex]
                    } else {
                         dataPointMarkerDetails[markerIndex]
                    }
                    bindMarkerDetail(item)
                } else
                    return
            }

            R.id.imgNext -> {

                // Example with 5 entries: at index 3 a press greys the plus arrow and moves to 4;
                // at 4 a press does nothing.
                val size = if (!isAlertDetail) dataPointMarkerDetails.size - 2 else markerDetails.size - 2
                val maxIndex = if (!isAlertDetail) dataPointMarkerDetails.size-1 else markerDetails.size - 1

                if (markerIndex == size) {
                    binding.stoppageBinding.ivPlus.setColorFilter(
                        ContextCompat.getColor(
                            this,
                            R.color.colorArrowDisabled
                        )
                    )
                }
                if (markerIndex < maxIndex) {
                    binding.stoppageBinding.ivMinus.setColorFilter(
                        ContextCompat.getColor(
                            this, R.color.colorArrowEnabled
                        )
                    )
                    markerIndex += 1
                    val item = if (isAlertDetail) {
                        markerDetails[markerIndex]
                    } else {
                        dataPointMarkerDetails[markerIndex]
                    }
                    bindMarkerDetail(item)
                } else
                    return
            }

            R.id.S2 -> {
                // Flips isAnimating. Pausing cancels the timer; resuming starts it from playIndex
                // and moves the motion layout to its end state. Either way the controller is shown
                // and the toolbar and detail card are hidden.
                binding.layPlaybackController.changeVisibility(View.VISIBLE)
                binding.groupVehicleToolbar.changeVisibility(View.GONE)
                binding.btnAreaMeasurement.changeVisibility(View.GONE)
                binding.btnShowLabel.changeVisibility(View.GONE)
                binding.stoppageBinding.root.changeVisibility(View.GONE)
                if (this.isAnimating) {
                    this.isAnimating = false
                    stopTimer()
                } else {
                    this.isAnimating = true
                    startPlayback()
                    binding.root.transitionToEnd()
                }
            }

            // Leaves playback mode and restores the trip view
            R.id.btnBack -> {
                // Leaves playback: the timer and marker are reset, the toolbar and date filter
                // (unless from trip detail) come back, and the data is rebuilt from tripMarkers,
                // the whole range.
                stopTimer()
                restartPlayback()
                canRestoreToolbar = true
                handleConfigurationChange(resources.configuration)
                setAreaMeasurementVisibility()

                if (!fromTripDetail)
                    binding.btnDateFilter.changeVisibility(View.VISIBLE)
                else
                    binding.btnDateFilter.changeVisibility(View.GONE)
                binding.layPlaybackController.changeVisibility(View.GONE)
                binding.groupVehicleToolbar.changeVisibility(View.VISIBLE)
                binding.btnAreaMeasurement.changeVisibility(View.VISIBLE)
                binding.btnShowLabel.changeVisibility(View.VISIBLE)

                binding.constraintLayout15.changeVisibility(View.VISIBLE)
                binding.constraintLayout16.changeVisibility(View.GONE)
                binding.stoppageBinding.root.changeVisibility(View.GONE)

                if (isBottomSheetExpanded) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                isBottomSheetExpanded = false
                binding.labelTwentyEight.text = headerText
                binding.labelTwo.text = headerText
                setTimingTitle()
                setPlayBackData(playbackItem, null, tripMarkers, false)
                // With canRestoreToolbar now true and isBottomSheetExpanded false, onBackPressed
                // closes the activity unless the sheet is not collapsed, in which case it only
                // collapses it.
                onBackPressed()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // handleConfigurationChange runs only when the sheet's peek height is not 0, and also when
        // there is no sheet behaviour.
        if (bottomSheetBehavior?.peekHeight != 0)
            handleConfigurationChange(newConfig)
    }


    /**
     * Reads the extras, sets the screen up, creates the lists and adapters, then applies the saved
     * playback settings. No data is requested here; onBaseMapReady starts the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        accentColor = ContextCompat.getColor(applicationContext, R.color.colorAccent)

        // Fullscreen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The status bar is hidden through the insets controller from Android 11, and through
            // the fullscreen window flag below that.
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // Initialize ViewModel
        mPlaybackViewModel = ViewModelProvider(this).get(PlaybackViewModel::class.java)
        mPlaybackSettingItem = PlaybackSettingItem()
        PlaybackActivityV2.instance = this

        // Get intent extras
        intent?.let {
            vehicleId = it.getIntExtra("vehicleId", 0)
            imeiNo = it.getLongExtra("imeiNo", 0)
            vehicleType = it.getStringExtra("vehicleType")
            headerText = it.getStringExtra("vehicleNo") ?: ""
            speedUnit =  it.getStringExtra("speedUnit") ?: getString(R.string.km_hrs)
            lastTripIndex = it.getIntExtra("secondaryVehicleId", 0)

            if (lastTripIndex != 0) {
                applyVisibility(binding.cardObjectSpecification, View.VISIBLE)
            } else {
                applyVisibility(binding.cardObjectSpecification, View.GONE)
            }

            // Missing range extras default to 0, which is the epoch start.
            getCalendarTo().setTimeInMillis(it.getLongExtra("to", 0))
            getCalendarFrom().setTimeInMillis(it.getLongExtra("from", 0))

            binding.labelTwentyEight.text = headerText
            binding.labelTwo.text = headerText
            setTimingTitle()

            datePosition = it.getIntExtra("datePosition", 1)

            // Check if called from trip detail
            fromTripDetail = it.getBooleanExtra("fromTripDetail", false)
            if (!fromTripDetail) {
                selectedVehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra("toolTipModel", SingleVehicleOptionItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem
                }
            }

            if (!fromTripDetail) {
                applyVisibility(binding.btnDateFilter, View.VISIBLE)
            } else {
                applyVisibility(binding.btnDateFilter, View.GONE)
            }
        }

        onConfigurationChanged(resources.configuration)

        VTSApplication.getInstance().inject(this)
        // alLatLng must exist before setPlayBackData runs, which it does only after the map is
        // ready.
        alLatLng = ArrayList()

        // The label button is hidden only when alerts, inactive, idle and stoppage display are all
        // off.
        if (!isShowAlerts && !showInactive && !showIdle && !isShowStoppage) {
            applyVisibility(binding.btnShowLabel, View.GONE)
        } else {
            applyVisibility(binding.btnShowLabel, View.VISIBLE)
        }

        setAreaMeasurementVisibility()

        tripItems = ArrayList()
        markerDetails = ArrayList()
        dataPointMarkerDetails = ArrayList()
        loadItems = ArrayList()
        idleItems = ArrayList()
        alertMarkers = ArrayList()
        idleLabels = ArrayList()
        htDateWiseTripData = Hashtable()
        alertMarkers2 = ArrayList()
        playbackMoreAlertAdapter = PlaybackMoreAlertAdapterV2(this)
        tripWisePlaybackAdapter = PlaybackTripAdapterV2(this, this, speedUnit)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = tripWisePlaybackAdapter

        settingsDialog =
            DialogPlaybackSettingsV2(this, R.style.PlaybackSettingsDialog, speedUnit).apply {
                setClickListener(this@PlaybackActivityV2)
            }



        setToolbarTitle(getString(R.string.route_preview))
        setToolbarBackground(R.color.toolbar_background)
        setToolbarNavigationIcon(R.drawable.ic_back)
        setToolbarTitleColor(R.color.toolbar_title)

        binding.fabToggleSecondary.setChecked(isDataLoaded)

        binding.stoppageBinding.stoppageButton.setOnClickListener(this)
        binding.stoppageBinding.speedButton.setOnClickListener(this)
        binding.stoppageBinding.colorButton.setOnClickListener(this)
        binding.stoppageBinding.ivMinus.setOnClickListener(this)
        binding.stoppageBinding.ivPlus.setOnClickListener(this)
        binding.checkBox.setOnClickListener(this)
        binding.cardThree.setOnClickListener(this)
        binding.imageOne.setOnClickListener(this)
        binding.btnDateFilter.setOnClickListener(this)
        binding.cardNine.setOnClickListener(this)
        binding.btnAreaMeasurement.setOnClickListener(this)
        binding.btnShowLabel.setOnClickListener(this)
        binding.layMapButtons.setOnClickListener(this)
        binding.fabToggle.setOnClickListener(this)
        binding.cardSpecification.setOnClickListener(this)

        addStickyHeader()


        binding.imageOne.setOnClickListener { onBackClick(it) }
        binding.stoppageBinding.layoutToggle.setOnClickListener { onLayoutToggleClick() }

        mPlaybackViewModel.setPlaybackSetting(getSessionHelper().playBackSettings)

        // playBackSettings must hold a JSON object, since asJsonObject throws otherwise. Nested
        // keys such as "stoppage" or "speed" are read only when their parent flag key is present.
        val jsonObject = JsonParser.parseString(getSessionHelper().playBackSettings)
                .asJsonObject

        if (jsonObject.has("show_stoppage")) {
            isShowStoppage = jsonObject.get("show_stoppage").asBoolean
            mPlaybackSettingItem.showStoppage = isShowStoppage

            if (jsonObject.has("stoppage")) {
                minStopDuration = jsonObject.get("stoppage").asInt
                mPlaybackSettingItem.stoppage = minStopDuration
            }
        }

        if (jsonObject.has("apply_speed")) {
            applySpeed = jsonObject.get("apply_speed").asBoolean
            mPlaybackSettingItem.applySpeed = applySpeed

            if (jsonObject.has("speed")) {
                speedThreshold = jsonObject.get("speed").asInt
                mPlaybackSettingItem.speed = speedThreshold
                defaultSpeedLimit = speedThreshold
            }

            if (jsonObject.has("speed_type")) {
                val speedTypeValue = jsonObject.get("speed_type").asInt
                // Any non-zero "speed_type" selects the red-above mode; 0 selects green-below.
                isMeasureClosed = speedTypeValue != 0
                mPlaybackSettingItem.speedType = speedTypeValue
            }
        }

        // Alert
        if (jsonObject.has("show_alert")) {
            isShowAlerts = jsonObject.get("show_alert").asBoolean
            mPlaybackSettingItem.showAlert = isShowAlerts
        }


        if (jsonObject.has("show_idle")) {
            showIdle = jsonObject.get("show_idle").asBoolean
            mPlaybackSettingItem.showIdle = showIdle

            if (jsonObject.has("idle")) {
                idleValue = jsonObject.get("idle").asInt
                mPlaybackSettingItem.idle = idleValue
            }
        }


        if (jsonObject.has("apply_sensor")) {
            isShowSensor = jsonObject.get("apply_sensor").asBoolean
            mPlaybackSettingItem.showSensor = isShowSensor

            if (jsonObject.has("sensor_type")) {
                mPlaybackSettingItem.sensorId = jsonObject.get("sensor_type").asString
                sensorId = mPlaybackSettingItem.sensorId
            }

            if (jsonObject.has("sensor_pathcolor")) {
                mPlaybackSettingItem.sensorColor = jsonObject.get("sensor_pathcolor").asString
                sensorColor = mPlaybackSettingItem.sensorColor
            }
        }

        if (jsonObject.has("show_inactive")) {
            showInactive = jsonObject.get("show_inactive").asBoolean
            mPlaybackSettingItem.showInactive = showInactive
        }

        if (jsonObject.has("show_tollinfo")) {
            showToll = jsonObject.get("show_tollinfo").asBoolean
            mPlaybackSettingItem.showToll = showToll
        }

        if (jsonObject.has("show_route")) {
            showRoute = jsonObject.get("show_route").asBoolean
            mPlaybackSettingItem.showRoute = showRoute
        }

        if (jsonObject.has("show_datapoints")) {
            showDataPoints = jsonObject.get("show_datapoints").asBoolean
            mPlaybackSettingItem.showdatapoints = showDataPoints
        }

        if (jsonObject.has("show_load")) {
            showLoad = jsonObject.get("show_load").asBoolean
            mPlaybackSettingItem.showLoad = showLoad
        }

        // The collected settings are published to the view model so the settings dialog can show
        // them.
        mPlaybackViewModel.getPlaybackSettingData().value = mPlaybackSettingItem

        binding.tabLayout.addOnTabSelectedListener(this)
        // Markers are refreshed on every speed change. The route is redrawn only while playback is
        // animating. The event logs the speed factor followed by "X".
        binding.expandableFab.setOnSpeedClick { speed ->
            setAnimationDuration(speed)
            refreshMarkers()
            if (isAnimating) {
                refreshRoute()
            }
            logEvent("playback_speed", "${speed}X")
        }

        pendingPair = getMapButtonState()
        // pendingPair decides whether the map buttons are visible; the restore button later
        // applies its map type.
        binding.layMapButtons.setVisibility(if (pendingPair!!.first) View.VISIBLE else View.GONE)

        observeVideoDownload()
    }

    /**
     * Bottom sheet listener. activity must be set before the first callback, because it is
     * lateinit.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        lateinit var activity: PlaybackActivityV2

        // Map buttons are hidden while the sheet is dragged or expanded and shown again once it collapses
        override fun onStateChanged(bottomSheetView: View, newState: Int) {
            when (newState) {
                // While the sheet is dragged or expanded the map buttons are hidden; once it
                // collapses they come back, with the label button shown only while some label kind
                // is enabled.
                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_EXPANDED -> if (activity.isFirstLoad) {
                    applyVisibility(activity.binding.btnAreaMeasurement, View.GONE)
                    applyVisibility(activity.binding.btnShowLabel, View.GONE)
                }

                BottomSheetBehavior.STATE_COLLAPSED -> if (activity.isFirstLoad) {
                    applyVisibility(activity.binding.btnAreaMeasurement, View.VISIBLE)
                    if (activity.isShowAlerts || activity.showInactive || activity.showIdle || activity.isShowStoppage) {
                        applyVisibility(activity.binding.btnShowLabel, View.VISIBLE)
                    } else {
                        applyVisibility(activity.binding.btnShowLabel, View.GONE)
                    }
                }
            }
        }

        override fun onSlide(bottomSheetView: View, newState: Float) {}
    }

    /**
     * Runs for user moves and for progress set in code alike, which is why code that sets progress
     * detaches the listener first.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) =
        seekTo(progress)

    override fun onDestroy() {
        // The launcher is unregistered and the timer cancelled, so no tick runs after the activity
        // is gone.
        dateFilterLauncher.unregister()
        stopTimer()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A changed map provider restarts the activity with the same intent; a changed map type
        // only reloads the map.
        if (getCurrentMapProvider() != VTSApplication.getInstance().getMapProvider()) {
            finish()
            startActivity(intent)
            setCurrentMapProvider(VTSApplication.getInstance().getMapProvider())
        }
        if (getCurrentMapType() != getSessionHelper().getMapType()) {
            getMapButtonState()
            reloadMap()
            setCurrentMapType(getSessionHelper().getMapType())
        }
    }

    /**
     * Touching the seek bar pauses the timer. Releasing it restarts the timer only while
     * isAnimating is set.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) = stopTimer()

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (isAnimating) startPlayback()
    }

    // Wraps each marker toggle, so that its marker changes reach the map as one update.
    private fun beforeSettingChange() = setBulkUpdate(true)

    private fun afterSettingChange() = setBulkUpdate(false)

    // The timer never finishes by itself: it is stopped once the last point has been drawn.
    private fun onPlaybackCompleted() = stopTimer()

    // speed is the factor picked on the speed button: 2 plays twice as fast as 1.
    private fun setAnimationDuration(speed: Int) {
        // Integer division: speed 1 gives 250 ms, 2 gives 125 and 3 gives 83. Speed 0 throws
        // ArithmeticException. A running timer keeps its old interval until it is restarted.
        animationDelay = 250L / speed
    }

    // Restarts the running timer, so that a new speed takes effect at once.
    private fun refreshRoute() {
        // A new timer starts from the current playIndex, so playback continues from the same point
        // at the new speed.
        stopTimer()
        startPlayback()
    }

}
