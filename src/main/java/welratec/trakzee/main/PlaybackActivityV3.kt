package welratec.trakzee.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.toBitmap
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener, SeekBar.OnSeekBarChangeListener,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback {

    private var settingsDialog: DialogPlaybackSettings? = null
    /**
     * Registering in a property initializer meets the requirement that registerForActivityResult
     * be called before the activity is started.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    private var routeColor: Int = Color.BLUE
    private var accentColor: Int = 0

    private var bearing: Float = 0f
    private var isAutoFitBounds: Boolean = true
    private var previousLatLng: LatLng? = null
    private var isRouteLoaded = false
    private var sensorColor: String = ""
    private val markerItems: ArrayList<LatLng> = ArrayList()

    private var wasPrivateMode: Boolean = false

    private var defaultIdleDuration: String = "00:00"
    private var vehicleId: Int = 0
    private var secondaryVehicleId: Int = 0
    private var imeiNo: Long = 0L
    private var alertCounter = 0

    private var dateFilterText: String = ""

    private lateinit var playbackViewModel: PlaybackViewModel

    private var selectedDate = ""

    private var alertList = ArrayList<Any>()
    private var stoppageList = ArrayList<Any>()
    private var pathItems = ArrayList<Any>()
    private var markerDetails = ArrayList<Any>()
    private var dataPointMarkerDetails = ArrayList<Any>()
    private var allMarkerDetails = ArrayList<Any>()
    private var pendingMarkers = ArrayList<Pair<Any?, Any?>>()
    private var alertMarkers = ArrayList<Pair<Any?, Any?>>()
    private var idleMarkers = ArrayList<Pair<Any?, Any?>>()
    private var inactiveMarkers = ArrayList<Pair<Any?, Any?>>()
    private var alertList2: ArrayList<Any>? = null
    private var tollMarkers = ArrayList<Any?>()
    private var dataPointMarkers = ArrayList<Any?>()
    private var loadMarkers = ArrayList<Any?>()
    private var dataPoints = ArrayList<Any?>()
    private var vehicleMarker: Any? = null
    private var endMarker: Any? = null
    private var startLatLng: LatLng? = null
    private var endMarker2: Any? = null
    private var markerPair: Pair<Any?, Any?>? = null
    private var highlightIndex = 0
    private var isPlaying = false

    private lateinit var alLatLng: ArrayList<LatLng>

    private var loadCounter = 0
    private var playIndex = 0
    private var selectedVehicle: SingleVehicleOptionItem? = null
    private var playTimer: CountDownTimer? = null

    private var isPlaybackPaused = false

    private var sensorId: String = ""

    private var vehicleType: String? = null
    private var vehicleStatus: String = ""
    private var minHaltSeconds: Int = 0
    private var pendingAlertCount: Int = 0
    private var idleAlertCount: Int = 0
    private var idleMinutes = 0
    private var drawnCount: Int = 0
    private var trackingIndex = 0
    private var pageIndex = 0

    private var appliedSpeed = 0
    private var mapZoomLevel = 0
    private var currentTripIndex = 0
    private var lastTouchY: Float = 0f
    private var activeStickyHeader: PlaybackTripStickyHeaderV2? = null
    private var stickyHeaderStop: PlaybackTripStickyHeaderV2? = null
    private var stickyHeaderIdle: PlaybackTripStickyHeaderV2? = null
    private var headerIdle: PlaybackTripStickyHeaderV2? = null
    private var headerInactive: PlaybackTripStickyHeaderV2? = null
    private var moreAlertAdapter: PlaybackMoreAlertAdapterV2? = null
    private var tripAdapter: PlaybackTripAdapterV2? = null

    private var markerCache: Hashtable<String, Bitmap>? = null

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var isShowRoute: Boolean = true
    private var isAboveLimitHighlight = true
    private var applySpeed = true
    private var vehiclePosition: LatLng? = null
    private var isShowDataPoints = true
    private var isShowSensor = true

    private var datePosition = 1
    private var playbackSettingItem: PlaybackSettingItem? = null
    private var dataPointDetailShown = false

    private var alertDetailShown = false
    private var showAlert = true

    private var showIdle = true
    private var totalIdles = 0

    private var animationDelay = 250L

    private var isPanelExpanded = false
    private var speedUnit = "km/h"

    private var showStops = true
    private var showToll = true
    private var showLoad = true
    private var showInactive = true

    private var isShowPlaybackDetail = false

    private var isAlertViewShow = false
    private var isDataPointViewShow = false
    private var tripWisePlaybackItem = TripWisePlaybackItem()

    private var stopCount: Int = 0

    companion object {

        /**
         * Reading this before an instance has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivityV3
    }

    private fun addPathMarker(item: PlayBackMarkerDetail) {
        val dataPointItem = item.dataPointItem
        try {
            val marker = addMarker(
                item,
                dataPointItem.position(),
                iconFactory().dataPointIcon(),
                0.5f,
                0.5f,
                0f
            )
            dataPointItem.marker = marker
            dataPointMarkers.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addFlagMarker(item: PlayBackMarkerDetail) {
        try {
            val marker = addMarker(
                item,
                item.flagItem.position(),
                iconFactory().flagIcon(item.flagName),
                0f,
                1f,
                0f
            )

            item.flagItem.marker = marker
            // The second element is null, unlike stop entries in the same list.
            pendingMarkers.add(Pair(marker, null))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addIdleMarker(item: PlayBackMarkerDetail, showToolTip: Boolean) {
        val idleItem = item.idleItem
        try {
            val marker = addMarker(
                item,
                idleItem.position(),
                iconFactory().idleIcon(idleItem.idleNo, idleItem.duration, showToolTip),
                0.5f,
                0.5f,
                0f
            )
            idleItem.marker = marker
            idleMarkers.add(Pair(marker, item))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addInactiveMarker(item: PlayBackMarkerDetail, showToolTip: Boolean) {
        val inactiveItem = item.inactiveItem
        try {
            val marker = addMarker(
                item,
                inactiveItem.position(),
                iconFactory().inactiveIcon(
                    inactiveItem.inactiveNo, inactiveItem.duration,
                    showToolTip
                ),
                0.5f,
                0.5f,
                0f
            )
            inactiveItem.marker = marker
            inactiveMarkers.add(Pair(marker, item))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addLoadMarker(item: PlayBackMarkerDetail) {
        val loadItem = item.loadEvent
        try {
            // Lowercasing with Locale.ENGLISH keeps "LOADING" matching under locales such as
            // Turkish, where the default rule would map 'I' to a dotless i. Any other event value
            // gets the unloading icon.
            val isLoading = loadItem.event.lowercase(Locale.ENGLISH) == "loading"
            val marker = addMarker(
                item,
                loadItem.position(),
                iconFactory().loadIcon(isLoading),
                0.5f,
                0.5f,
                0f
            )
            loadItem.marker = marker
            loadMarkers.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun drawRoute(showRoute: Boolean) {
        try {
            if (pathItems.size > 0) {
                if (showRoute) {
                    if (isShowSensor) {
                        for (i in pathItems.indices) {
                            val pathItem = pathItems.get(i) as TripWisePlaybackItem.Trip.Path
                            val nextLatLng = LatLng(pathItem.lat, pathItem.lon)

                            if (applySpeed) {
                                routeColor = Color.BLUE
                                // Speed is truncated before comparing. With a threshold of 60, a
                                // speed of 60.9 becomes 60: it turns red in above-limit mode and
                                // green in below-limit mode. Every other speed stays blue.
                                if (isAboveLimitHighlight) {
                                    if (pathItem.speed.toInt() >= mapZoomLevel) {
                                        routeColor = Color.RED
                                    }
                                } else {
                                    if (pathItem.speed.toInt() <= mapZoomLevel) {
                                        routeColor = Color.GREEN
                                    }
                                }
                            } else {
                                routeColor = Color.BLUE
                            }

                            if (!pathItem.isPrivateMode) {
                                // The sensor is matched by comparing the id's string form to
                                // sensorId. A path with no matching entry counts as sensor off.
                                if (pathItem.sensorInfo.firstOrNull { it.id.toString() == sensorId }?.sensorValue == true) {
                                    drawPathSegment(pathItem)
                                } else {
                                    drawStandardPathSegment(pathItem)
                                }
                            } else {
                                drawPrivatePathSegment(pathItem)
                            }

                            previousLatLng = nextLatLng
                            wasPrivateMode = pathItem.isPrivateMode
                            // This is set only after the current point is drawn, so the next
                            // drawPathSegment call sees the previous point's sensor state. A
                            // sensor-coloured piece is split off only when two consecutive points
                            // both have the sensor on.
                            isRouteLoaded =
                                pathItem.sensorInfo.firstOrNull { it.id.toString() == sensorId }?.sensorValue
                                    ?: false

                            // The last point flushes whatever is still buffered as a final
                            // polyline and clears the buffer, so the next drawRoute starts empty.
                            if (pathItems.size - 1 == i) {
                                previousLatLng = null
                                wasPrivateMode = false
                                isRouteLoaded = false

                                val rendered: Any? = if (pathItem.isPrivateMode && wasPrivateMode) {
                                    drawPolylineRes(R.color.G2, 20, markerItems)
                                } else {
                                    if (pathItem.sensorInfo.firstOrNull { it.id.toString() == sensorId }?.sensorValue == true && isRouteLoaded) {
                                        // Color.parseColor throws IllegalArgumentException for a
                                        // string it does not recognise. sensorColor must therefore
                                        // hold a colour such as "#RRGGBB", or the catch below ends
                                        // the whole draw.
                                        drawPolyline(Color.parseColor(sensorColor), 6, markerItems)
                                    } else {
                                        drawPolyline(routeColor, 6, markerItems)
                                    }
                                }

                                // Every drawn polyline is kept in dataPoints so that
                                // clearPolylines can remove it later.
                                dataPoints.add(rendered)
                                markerItems.clear()
                            }
                        }
                    } else {
                        if (applySpeed) {
                            for (i in pathItems.indices) {
                                val pathItem = pathItems.get(i) as TripWisePlaybackItem.Trip.Path
                                val nextLatLng = LatLng(pathItem.lat, pathItem.lon)

                                // In this branch the colour comes from the first point only and is
                                // reused for every later segment.
                                if (i == 0) {
                                    routeColor = Color.BLUE
                                    if (isAboveLimitHighlight) {
                                        if (pathItem.speed.toInt() >= mapZoomLevel) {
                                            routeColor = Color.RED
                                        }
                                    } else {
                                        if (pathItem.speed.toInt() <= mapZoomLevel) {
                                            routeColor = Color.GREEN
                                        }
                                    }
                                }

                                if (pathItem.isPrivateMode) {
                                    drawPrivatePathSegment(pathItem)
                                } else {
                                    drawStandardPathSegment(pathItem)
                                }

                                previousLatLng = nextLatLng
                                wasPrivateMode = pathItem.isPrivateMode

                                if (pathItems.size - 1 == i) {
                                    previousLatLng = null
                                    wasPrivateMode = false

                                    val rendered: Any? = if (pathItem.isPrivateMode && wasPrivateMode) {
                                        drawPolylineRes(R.color.G2, 20, markerItems)
                                    } else {
                                        drawPolyline(routeColor, 6, markerItems)
                                    }

                                    dataPoints.add(rendered)
                                    markerItems.clear()
                                }
                            }
                        } else {
                            // With speed colouring and sensor colouring both off, every point is
                            // passed to drawPrivatePathSegment and the route is flushed in plain
                            // blue.
                            routeColor = Color.BLUE
                            for (i in pathItems.indices) {
                                val pathItem = pathItems.get(i) as TripWisePlaybackItem.Trip.Path
                                drawPrivatePathSegment(pathItem)
                                previousLatLng = (pathItems.get(i) as TripWisePlaybackItem.Trip.Path).position()
                                wasPrivateMode = (pathItems.get(i) as TripWisePlaybackItem.Trip.Path).isPrivateMode

                                if (pathItems.size - 1 == i) {
                                    previousLatLng = null
                                    wasPrivateMode = false

                                    val rendered: Any? = if ((pathItems.get(i) as TripWisePlaybackItem.Trip.Path).isPrivateMode && wasPrivateMode) {
                                        drawPolylineRes(R.color.G2, 20, markerItems)
                                    } else {
                                        drawPolyline(routeColor, 6, markerItems)
                                    }

                                    dataPoints.add(rendered)
                                    markerItems.clear()
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun addStopMarker(item: PlayBackMarkerDetail, showToolTip: Boolean = false) {
        val stopItem = item.stopItem
        val duration = Utility.toSeconds(stopItem.halt)
        val stopNo = stopItem.stopNo
        try {
            // Stops shorter than minHaltSeconds get no marker and are not counted. drawnCount
            // therefore counts only stops that were actually placed.
            if (duration >= minHaltSeconds) {
                val marker = addMarker(
                    item,
                    stopItem.position(),
                    iconFactory().stopIcon(stopNo, stopItem.totalDuration, showToolTip),
                    0.5f,
                    0.5f,
                    0f
                )
                stopItem.marker = marker
                // Stop markers keep their detail item as the second element. Flag markers share
                // this list with null there, so readers of pendingMarkers must allow a null
                // second.
                pendingMarkers.add(Pair(marker, item))
                drawnCount++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addTollMarker(item: PlayBackMarkerDetail) {
        val tollItem = item.tollItem
        try {
            val marker = addMarker(
                item,
                tollItem.position(),
                iconFactory().tollIcon(tollItem.tollNo),
                0.5f,
                0.5f,
                0f
            )
            tollItem.marker = marker
            tollMarkers.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every tracked marker is removed from the map before its list is cleared, so a redraw does
     * not stack duplicates. For the paired lists, only the first element is a map object.
     */
    private fun clearMarkers() {
        if (pendingMarkers.size > 0) {
            for (it in pendingMarkers) {
                removeMarker(it.first)
            }
            pendingMarkers.clear()
        }
        if (alertMarkers.size > 0) {
            for (item in alertMarkers) {
                removeMarker(item.first)
            }
            alertMarkers.clear()
        }
        if (idleMarkers.size > 0) {
            for (item in idleMarkers) {
                removeMarker(item.first)
            }
            idleMarkers.clear()
        }
        if (inactiveMarkers.size > 0) {
            for (item in inactiveMarkers) {
                removeMarker(item.first)
            }
            inactiveMarkers.clear()
        }
        if (tollMarkers.size > 0) {
            for (item in tollMarkers) {
                removeMarker(item)
            }
            tollMarkers.clear()
        }
        if (dataPointMarkers.size > 0) {
            for (item in dataPointMarkers) {
                removeMarker(item)
            }
            dataPointMarkers.clear()
        }
        if (loadMarkers.size > 0) {
            for (item in loadMarkers) {
                removeMarker(item)
            }
            loadMarkers.clear()
        }
        // Route polylines are cleared together with markers, so the map and dataPoints stay in
        // step.
        clearPolylines()
    }

    private fun clearPolylines() {
        if (dataPoints.size > 0) {
            for (polyline in dataPoints) {
                removePolyline(polyline)
            }
            dataPoints.clear()
        }
    }

    // Converts an "HH:mm" string to minutes; returns 0 when it cannot be parsed
    private fun parseDuration(idleMinute: String): Int {
        var Seconds = 0
        try {
            // "2:5" gives 125 and "02:15:30" gives 135, since parts after the minutes are ignored.
            // Text without a colon fails on t[1] and returns 0.
            val t = idleMinute.split(":")
            val hour = t[0].toInt()
            val minute = t[1].toInt()
            Seconds = (hour * 60 + minute)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Seconds;
    }

    private fun resetPlayback() {
        playIndex = 0
        previousLatLng = null
        // The vehicle marker is only moved back when it already exists, its position is known and
        // the route has at least one point. Its icon and angle come from the first path point.
        if (vehiclePosition != null && vehicleMarker != null) {
            if (pathItems.size > 0) {
                startLatLng = (pathItems.get(0) as TripWisePlaybackItem.Trip.Path).position()
                vehicleStatus = (pathItems.get(0) as TripWisePlaybackItem.Trip.Path).status
                val bitmap = toBitmap(
                    iconFactory().statusIcon(vehicleType, (pathItems.get(0) as TripWisePlaybackItem.Trip.Path).status)
                )
                placeVehicleMarker(
                    vehicleMarker!!,
                    vehiclePosition!!,
                    bitmap,
                    (pathItems.get(0) as TripWisePlaybackItem.Trip.Path).angle.toFloat()
                )
            }
        }
        isPlaying = false
        binding().layoutPlaybackControl.cbPlayPause.isChecked = false
        // The end markers are nulled after removal, so a second reset does not try to remove them
        // again.
        removePolyline(endMarker)
        removePolyline(endMarker2)
        endMarker = null
        endMarker2 = null
        cancelTimer()
        try {
            // alLatLng is lateinit. If reset runs before it is assigned, the access throws and is
            // caught here, and the camera simply stays where it is.
            fitRouteBounds(150, alLatLng, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(ParseException::class)
    private fun addToStartTime(time: String): String {
        // Parsing "HH:mm" in UTC makes each Date's epoch millis equal to that clock time as a
        // duration, so the two values can be added directly. For example, "01:30" + "00:45" is
        // 5,400,000 + 2,700,000 = 8,100,000 ms, which formats as "02:15". Sums past a day wrap
        // around: "23:00" + "02:00" gives "01:00".
        val timeZone = TimeZone.getTimeZone("UTC")
        val oldFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        oldFormat.timeZone = timeZone
        // An empty default is replaced in the field itself, so later calls also see "00:00". A
        // value that is not in "HH:mm" form makes parse throw ParseException to the caller.
        if (defaultIdleDuration == "") {
            defaultIdleDuration = "00:00"
        }
        val a = oldFormat.parse(defaultIdleDuration)
        val b = oldFormat.parse(time)
        val d = a.time + b.time

        val newTimeStr: String = oldFormat.format(Date(d))
        return newTimeStr
    }

    private fun drawPathSegment(pathItem: TripWisePlaybackItem.Trip.Path) {
        try {
            val nextLatLng = LatLng(pathItem.lat, pathItem.lon)
            // The first point of a route only seeds the buffer. Every later point is appended
            // after any sensor piece has been split off.
            if (previousLatLng == null) {
                markerItems.add(nextLatLng)
            }
            previousLatLng?.let {
                // A piece in the sensor colour is drawn only when both this point and the previous
                // one have the sensor on. The points buffered so far are flushed as one polyline
                // in routeColor, and the buffer restarts at this point.
                if (pathItem.sensorInfo.firstOrNull { it.id.toString() == sensorId }?.sensorValue == true && isRouteLoaded) {
                    val polyline = drawColoredSegment(it, nextLatLng, Color.parseColor(sensorColor))
                    dataPoints.add(polyline)
                    val rendered = drawPolyline(routeColor, 6, markerItems)
                    dataPoints.add(rendered)
                    markerItems.clear()
                }
                markerItems.add(nextLatLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(ParseException::class)
    private fun addToEndTime(time: String): String {
        val oldFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val timeZone = TimeZone.getTimeZone("UTC")
        oldFormat.timeZone = timeZone
        // Same UTC duration addition as addToStartTime, based on dateFilterText. An empty filter
        // is stored back as "00:00".
        if (dateFilterText == "") {
            dateFilterText = "00:00"
        }

        val a = oldFormat.parse(dateFilterText)
        val b = oldFormat.parse(time)
        val d = a.time + b.time
        val newTimeStr: String = oldFormat.format(Date(d))
        return newTimeStr
    }

}
