package welratec.trakzee.main

import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapter
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV2Binding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettingsV2
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

/**
 * Map screen that replays a vehicle's trips, with markers for stops, idle, inactive, toll, load,
 * alerts and data points, and routes coloured by speed or private mode.
 */
class PlaybackActivityV2 : BaseMapActivity<ActivityPlaybackV2Binding>(), View.OnClickListener,
    DialogPlaybackSettingsV2.ClickIntegration, PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener, PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener,PlaybackMoreAlertAdapter.OnMoreAlertRecycleItemClick {

    private lateinit var mPlaybackViewModel: PlaybackViewModel
    private lateinit var htDateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>
    private var latLngList: ArrayList<*>? = null

    private var isDataLoaded = false
    private var lastLatLng: LatLng? = null
    private var previousPrivateMode = false
    private var dataPointCount: Int = 0
    private var idleValue: Int = 0
    private var pageCount = 0
    private var inactiveCount = 0
    private var alertCount = 0
    private var idleCount = 0
    private var tollCount: Int = 0
    private var loadCount: Int = 0
    private var speedThreshold = 0

    private var tripPaths = java.util.ArrayList<TripWisePlaybackItem.Trip.Path>()

    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    private var dataPointMarkerDetails = ArrayList<Any?>()


    private var alertMarkers = ArrayList<Any?>()
    private var idleLabels = ArrayList<Pair<Any?, Any?>>()
    private var inactiveLabels = ArrayList<Pair<Any?, Any?>>()
    private var tollMarkers = ArrayList<Any?>()
    private var loadMarkers = ArrayList<Any?>()

    private var alertMarkers2 = ArrayList<Any?>()
    private val routePoints = ArrayList<LatLng>()
    private var isMeasureClosed: Boolean = true
    private var currentColor: Int = Color.BLUE
    private var playbackItem:TripWisePlaybackItem = TripWisePlaybackItem()

    private var dateFilterValue: String = ""

    // Adds an HH:mm duration to the running total held in dateFilterValue.
    @Throws(ParseException::class)
    private fun addDurations(distance:String):String {
        val time = "00:00"
        // Parsed in UTC so "00:00" is 0 ms and each "HH:mm" value turns into its plain duration in
        // millis. In any other zone the offset would be counted once per operand.
        val sdf = SimpleDateFormat("HH:mm",Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        // An empty total is seeded with "00:00" so the first trip of a date parses. Example:
        // "01:10" + "00:50" gives "02:00".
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
     * Idle markers are always removed and rebuilt instead of hidden, because the idleValue filter
     * decides which ones exist. Numbers are reassigned 1..n over the filtered set only.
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
                // Marker additions are grouped between setBulkUpdate(true) and
                // setBulkUpdate(false).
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

    /**
     * Builds one header per start date. Trips with the same startDate must be adjacent, because a
     * header is written only when startDate differs from the previous trip. A later run with the
     * same dd-MM-yyyy key overwrites the earlier header.
     */
    @Throws(ParseException::class)
    private fun groupTripsByDate() {
        if (playbackItem.trips.size > 0) {
            htDateWiseTripData.clear()
            var distance = 0F
            var tripCount = 0
            // This local shadows the alertCount field, so header totals don't disturb the marker
            // numbering.
            var alertCount = 0


            for (i in playbackItem.trips.indices) {
                if (i == 0) {
                    tripCount++
                    distance += playbackItem.trips[i].totalDistance.toFloat()
                    alertCount += playbackItem.trips[i].alerts.size
                    dateFilterValue = addDurations(playbackItem.trips[i].totalDuration)
                } else {
                    if (playbackItem.trips[i].startDate == playbackItem.trips[i - 1].startDate) {
                        tripCount++
                        distance += playbackItem.trips[i].totalDistance.toFloat()
                        alertCount += playbackItem.trips[i].alerts.size
                        dateFilterValue = addDurations(playbackItem.trips[i].totalDuration)
                    } else {

                        // The date just ended is stored under the previous trip's day. After that,
                        // every counter restarts from the current trip alone.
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
                        // The total is cleared first so addDurations starts the new date from
                        // "00:00" and doesn't carry over the previous date's duration.
                        dateFilterValue = ""
                        dateFilterValue = addDurations(playbackItem.trips[i].totalDuration)
                    }
                }

            }

            // The last date has no following date change, so it is written after the loop.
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

    private fun showInactiveMarkers(showInactive: Boolean) {
        try {
            // Once inactive markers exist, later calls only toggle their visibility. They are
            // created the first time they are shown.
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
        try {
            // A null list ends in the catch and draws nothing.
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
        try {
            // Load markers are created on first show and toggled afterwards.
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
        // Numbering restarts on every build, so stop, alert and toll numbers start at 1 for the
        // data being shown.
        pageCount = 0
        inactiveCount = 0
        alertCount = 0
        dataPointCount = 0
        idleCount = 0
        tollCount = 0
        loadCount = 0

        if (!tripSelected && tripWisePlaybackItem.stoppages.size > 0) {
            tripWisePlaybackItem.stoppages.sortedWith(compareBy { it.arrivalMillis })
            val start =
                tripWisePlaybackItem.stoppages[0].arrivalMillis
            val end =
                tripWisePlaybackItem.stoppages[tripWisePlaybackItem.stoppages.size - 1].arrivalMillis
            // tripPaths must not be empty here, because its first and last millis bound the
            // stoppage trimming.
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
            for (position in tripWisePlaybackItem.stoppages.indices) {
                pageCount++
                tripWisePlaybackItem.stoppages[position].stopNo = pageCount.toString()
                // The index passed is markerDetails.size before the add, which equals the item's
                // position in markerDetails.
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

        // Stoppages, inactive periods and tolls are added only when no single trip is selected.
        if (!tripSelected && tripWisePlaybackItem.inactive.size > 0) {
            tripWisePlaybackItem.inactive.sortedWith(compareBy { it.inactiveMillis })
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
            tripWisePlaybackItem.tollInfo.sortedWith(compareBy { it.arrivalMillis })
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

        // Alert, idle, data point and load markers cover every trip when selectedTrip is null,
        // otherwise only that trip.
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
            val newPath = LatLng(pathItem.lat, pathItem.lon)
            // The first point of a route is added here. Later points are added after the segment
            // check below.
            if (lastLatLng == null) {
                routePoints.add(newPath)
            }
            if (lastLatLng != null) {
                // When both this point and the previous one are private, the link between them is
                // drawn 20 wide in the private colour. The points gathered so far are drawn as one
                // polyline and then cleared. previousPrivateMode and lastLatLng are not updated
                // here.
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
            val newPath = LatLng(pathItem.lat, pathItem.lon)
            if (lastLatLng == null) {
                routePoints.add(newPath)
            }
            // With isMeasureClosed, speed >= speedThreshold is red and slower is blue. Otherwise
            // speed <= speedThreshold is green and faster is blue. speed.toInt() drops the
            // fraction, so 59.9 compares as 59.
            if (isMeasureClosed) {
                if (pathItem.speed.toInt() >= speedThreshold) {
                    // For the first point the early return skips the add at the end, so it is
                    // stored only once, by the block above.
                    if (lastLatLng == null)
                        return
                    // On a colour change, the link from lastLatLng to this point and the points
                    // gathered so far are drawn in the old colour. The list is then restarted, so
                    // each polyline has a single colour.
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
            // The current point always opens or extends the run of the colour just chosen.
            routePoints.add(newPath)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showRoutes(showRoute: Boolean) {
        try {
            // Polylines already drawn are reused and only toggled. The route is drawn only when
            // none exist.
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
        trip.alerts.sortedWith(compareBy { it.alertMillis })
        // alertCount is not reset per trip, so numbers run on across trips, then through idle
        // alerts. Example: 2 trip alerts and 1 idle alert give 1, 2, 3.
        for (position in trip.alerts.indices) {
            alertCount++
            trip.alerts[position].alertNo = alertCount.toString()
            // The stored index is the alert's position in markerDetails, recorded before the add.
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

        for (idle in trip.idle) {
            idle.alerts.sortedWith(compareBy { it.alertMillis })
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
        try {
            // Toll markers are created on first show and only toggled afterwards.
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
        trip.path.sortedWith(compareBy { it.millis })
        for (position in trip.path.indices) {
            dataPointCount++
            trip.path[position].dataPointNo = dataPointCount.toString()
            // Data points go to their own list, so their index is a position in
            // dataPointMarkerDetails, not in markerDetails. Their label is the location, not the
            // number.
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

}
