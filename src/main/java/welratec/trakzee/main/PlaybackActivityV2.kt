package welratec.trakzee.main

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapter
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV2Binding
import welratec.trakzee.extension.loadBitmap
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem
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
         * Holds the most recently assigned activity. Reading it before any assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivityV2
    }

    private val dateFilterLauncher: ActivityResultLauncher<Intent>

    private lateinit var playbackViewModel: PlaybackViewModel

    private var imeiNo: Long = 0
    private var vehicleId = 0
    private var isFirstLoad = true
    private var cachedSelectionIndex = 0

    private var selectedMarkerIndex = 0
    private var playbackItem = TripWisePlaybackItem()
    private var tripWisePlaybackAdapter: PlaybackTripAdapterV2? = null
    private var dateWiseTripData: Hashtable<String, ArrayList<TripWisePlaybackItem.Trip>>? = null

    private var currentMarker: Any? = null
    private var currentLatLng: LatLng? = null

    private var headerText: String = ""
    private var vehicleType: String? = null
    private var isAnimating = false

    private var moreAlertAdapter: PlaybackMoreAlertAdapterV2? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var playbackSettingItem: PlaybackSettingItem? = null
    private var settingsDialog: DialogPlaybackSettingsV2? = null

    private var sensorColor = ""
    private var sensorId = ""
    private var pendingPair: Pair<Any, PlayBackMarkerDetail?>? = null
    private var isSeekEnabled = false
    private var previousPrivateMode = false

    private var lastTripIndex = 0

    private var selectedVehicle: SingleVehicleOptionItem? = null
    private var overlayMarker: Any? = null
    private var datePosition = 1
    private var applySpeed = true
    private var currentIndex = 0
    private var playIndex = 0
    private var flagIndex = 0
    private var playTimer: CountDownTimer? = null
    private var isMeasureClosed = true
    private var mapZoom = 0f
    private var isDataLoaded = false
    private var isMapReady = false
    private var isPlaybackPaused = false
    private var isUserSeeking = false
    private var isTripSelected = false
    private var isSettingsChanged = false

    // Counts
    private var pageCount = 0
    private var alertCount = 0
    private var dataPointCount = 0
    private var idleCount = 0
    private var inactiveCount = 0
    private var loadCount = 0
    private var tollCount = 0

    // Data lists
    private var tripItems = ArrayList<TripWisePlaybackItem.Trip>()
    private var allMarkerDetails = ArrayList<PlayBackMarkerDetail>()
    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    private var dataPointMarkerDetails = ArrayList<PlayBackMarkerDetail>()
    private lateinit var alLatLng: ArrayList<LatLng>
    private var alPlaybackTripPath = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var idleItems = ArrayList<Pair<Any, PlayBackMarkerDetail?>>()
    private var alertList = ArrayList<TripWisePlaybackItem.Trip.Alert>()
    private var tripPathList: ArrayList<Any>? = null

    // Settings
    private var bearingAngle = 0f
    private var idleValue = 0
    private var minStopDuration = 0
    private var speedThreshold = 0
    private var speedUnit = "km/h"
    private var defaultSpeedLimit = 0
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
    private var animationDelay = 250L

    private var currentColor = Color.BLUE
    private var lastLatLng: LatLng? = null
    private var fromDate: Any? = null
    private var lastPathLatLng: LatLng? = null
    private var lastStatus = ""
    private var accentColor = 0

    // All marker lists
    private var alertMarkers = ArrayList<Any?>()
    private var idleLabels = ArrayList<Pair<Any, PlayBackMarkerDetail>>()
    private var inactiveLabels = ArrayList<Pair<Any, PlayBackMarkerDetail>>()
    private var loadMarkers = ArrayList<Any>()
    private var tollMarkers = ArrayList<Any>()
    private var dataPointMarkers = ArrayList<Any>()
    private var alertMarkers2 = ArrayList<Any>()
    private val routePoints = ArrayList<LatLng>()
    /**
     * Places a text label for the flag. Any exception is printed and swallowed, so the flag is
     * left without a marker.
     */
    private fun addFlagMarker(markerDetail: PlayBackMarkerDetail) {
        try {
            val flag = markerDetail.flagItem
            // An anchor of (0, 1) puts the label's bottom-left corner on the flag position, so the
            // label extends up and to the right.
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
            // Flags are stored with a null detail, so code reading idleItems must accept a null
            // second value.
            idleItems.add(marker to null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addIdleMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean) {
        with(markerDetail.idleItem) {
            try {
                // An anchor of (0.5, 0.5) centres the icon on the idle position.
                val marker = placeMarker(
                    markerDetail,
                    position(),
                    markerIcons().idleIcon(idleNo, duration, showToolTip),
                    0.5f,
                    0.5f,
                    0f
                )
                this.marker = marker
                idleLabels.add(marker to markerDetail)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun addInactiveMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean) {
        with(markerDetail.inactiveItem) {
            try {
                // Inactive icons are also centred on their position, and each marker is kept with
                // its detail in inactiveLabels.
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
        // All drawn polylines and segments go into alertMarkers2, so removePolylines can later
        // take them all off the map.
        try {
            // An empty path, or a false showRoute argument, draws nothing. The parameter decides
            // this, not the showRoute field.
            if (alPlaybackTripPath.size <= 0) return
            if (!showRoute) return
            if (isShowSensor) {
                alPlaybackTripPath.forEachIndexed { index, pathItem ->
                    val lastLatLng =
                        LatLng(pathItem.lat, pathItem.lon)
                    // Speed colouring example with speedThreshold 60. When isMeasureClosed is
                    // true, speed 60 or more is red and anything lower stays blue. When it is
                    // false, speed 60 or less is green and anything higher stays blue.
                    if (applySpeed) {
                        currentColor = Color.BLUE
                        if (isMeasureClosed) {
                            if (pathItem.speed.toInt() >= speedThreshold) currentColor =
                                Color.RED
                        } else if (pathItem.speed.toInt() <= speedThreshold) currentColor =
                            Color.GREEN
                    } else currentColor = Color.BLUE
                    if (!pathItem.isPrivateMode) {
                        // The sensor is matched by comparing its id as a string with sensorId. If
                        // no sensor matches, the value is false.
                        val isSensor =
                            pathItem.sensorInfo.find { it.id.toString() == sensorId }?.sensorValue
                                ?: false
                        if (isSensor) drawSensorSegment(pathItem) else drawSpeedRoute(pathItem)
                    } else {
                        drawPrivateRoute(pathItem)
                    }
                    // After each point, lastLatLng holds the previous point, which the draw
                    // helpers use as the start of the next segment.
                    this.lastLatLng = lastLatLng
                    previousPrivateMode = pathItem.isPrivateMode
                    // Set only after the point is drawn, so while the next point is drawn
                    // isSeekEnabled means "the previous point had the sensor on".
                    isSeekEnabled =
                        pathItem.sensorInfo.find { it.id.toString() == sensorId }?.sensorValue
                            ?: false
                    // On the last point, the tracking state is reset and the remaining points in
                    // routePoints are drawn as one final polyline. routePoints is then cleared so
                    // the next call starts empty.
                    if ((alPlaybackTripPath.size - 1) == index) {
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
                if (applySpeed) {
                    alPlaybackTripPath.forEachIndexed { index, pathItem ->
                        val lastLatLng =
                            LatLng(pathItem.lat, pathItem.lon)
                        // In this branch the colour is worked out once, from the first point, and
                        // every later segment uses it.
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
                        if ((alPlaybackTripPath.size - 1) == index) {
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
                    // Without speed colouring, every point goes through drawPrivateRoute and the
                    // route is blue.
                    currentColor = Color.BLUE
                    alPlaybackTripPath.forEachIndexed { index, _ ->
                        drawPrivateRoute(alPlaybackTripPath[index])
                        lastLatLng = (alPlaybackTripPath[index]).position()
                        previousPrivateMode = alPlaybackTripPath[index].isPrivateMode
                        if ((alPlaybackTripPath.size - 1) == index) {
                            lastLatLng = null
                            previousPrivateMode = false
                            if (alPlaybackTripPath[index].isPrivateMode && previousPrivateMode) {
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

    private fun addStopMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean = false) {
        with(markerDetail.stopItem) {
            // Utility.parseHalt runs outside the try, so only failures while placing the marker
            // are caught.
            val diff = Utility.parseHalt(halt)
            try {
                // Stops shorter than minStopDuration get no marker and are not counted.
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
                    // flagIndex counts only the stops that were actually placed.
                    flagIndex++
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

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

    private fun removePolylines() {
        // Each stored polyline or segment is removed from the map. The list is then cleared so the
        // same objects are not removed again on a later call.
        if (alertMarkers2.size > 0) {
            alertMarkers2.forEach { removeMarker(it) }

            alertMarkers2.clear()
        }
    }

    /**
     * Rewinds playback to the first path point and starts the animation again from the beginning.
     */
    private fun restartPlayback() {
        playIndex = 0
        lastLatLng = null
        // The marker icon and heading are reset to the first point's status and angle only when a
        // marker and its position exist and the path has points.
        if (currentLatLng != null && currentMarker != null) {
            if (alPlaybackTripPath.size > 0) {
                lastPathLatLng = (alPlaybackTripPath[0]).position()
                lastStatus = (alPlaybackTripPath[0]).status
                val rotatedBitmap = loadBitmap(
                    this,
                    markerIcons().statusIcon(vehicleType, lastStatus)
                )
                rotateMarker(
                    currentMarker!!,
                    currentLatLng!!,
                    rotatedBitmap,
                    (alPlaybackTripPath[0]).angle.toFloat()
                )
            }
        }
        isAnimating = false
        binding.checkBox.isChecked = false
        // Both extra markers are removed and set to null so later calls never act on markers that
        // are already gone.
        removeMarker(fromDate)
        removeMarker(overlayMarker)
        fromDate = null
        overlayMarker = null
        // The timer is stopped before startAnimation restarts playback.
        stopTimer()
        try {
            startAnimation(150, alLatLng, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Adds a sensor-coloured segment from the previous point when the sensor stays on.
    private fun drawSensorSegment(pathItem: TripWisePlaybackItem.Trip.Path) {
        // An unparsable sensorColor makes Color.parseColor throw. The exception is caught here,
        // and the rest of this point's drawing is skipped.
        try {
            val lastLatLng = LatLng(pathItem.lat, pathItem.lon)

            // The first point, with no previous point, only starts the pending run in routePoints.
            if (this.lastLatLng == null) {
                routePoints.add(lastLatLng)
            }

            if (this.lastLatLng != null) {
                val isSensor =
                    pathItem.sensorInfo.find { it.id.toString() == sensorId }?.sensorValue
                        ?: false

                // A coloured segment is drawn only when the sensor is on for both the previous
                // point and this one.
                if (isSensor && isSeekEnabled) {
                    alertMarkers2.add(
                        drawSegment(
                            this.lastLatLng!!, lastLatLng, Color.parseColor(
                                sensorColor
                            )
                        )
                    )
                    // The pending run is drawn in currentColor before it is cleared, so that part
                    // of the path is not lost.
                    alertMarkers2.add(addPolyline(currentColor, 6, routePoints))
                    routePoints.clear()
                }

                // The current point always starts or extends the pending run, so the next segment
                // joins up with it.
                routePoints.add(lastLatLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
