package welratec.trakzee.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.reports.adas.AdasDmsVideoPlayer
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

// Trip playback screen: marker and path data, speed and private-mode route colouring,
// and marker detail actions.
class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener {
    private var trackingIndex: Int = 0
    private var routeColor: Int = Color.BLUE
    private var tripWisePlaybackItem = TripWisePlaybackItem()
    private var isAboveLimitHighlight = true
    private var alertCounter: Int = 0
    private var currentTripIndex: Int = 0
    private var highlightIndex: Int = 0
    private var idleAlertCount: Int = 0
    private var totalIdles: Int = 0
    private var loadCounter: Int = 0
    private var markerCache: Hashtable<Any, Any>? = null


    private var tripAdapter: PlaybackTripAdapterV2? = null
    private var moreAlertAdapter: PlaybackMoreAlertAdapterV2? = null
    private var vehicleMarker: Any? = null
    private var previousLatLng: LatLng? = null

    private var mapZoomLevel: Int = 0
    private var wasPrivateMode = false

    private var pathItems = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    private var dataPointMarkerDetails = ArrayList<PlayBackMarkerDetail>()
    private var inactiveMarkers = ArrayList<Any>()
    private var dataPointMarkers = ArrayList<Any>()
    private var loadMarkers = ArrayList<Any>()


    private var dataPoints = ArrayList<Any>()
    private val markerItems = ArrayList<LatLng>()

    private fun createPlaybackDetails(
        trip: TripWisePlaybackItem,
        selectedTrip: TripWisePlaybackItem.Trip?,
        tripSelected: Boolean,
    ) {
        // Every counter restarts at zero, so numbering begins at 1 on each rebuild; markerDetails
        // is appended to, not cleared, here.
        trackingIndex = 0
        idleAlertCount = 0
        alertCounter = 0
        currentTripIndex = 0
        totalIdles = 0
        highlightIndex = 0
        loadCounter = 0

        // Stoppages, inactive periods and tolls are numbered only when no trip is selected;
        // alerts, idles, data points and loads are always built.
        if (!tripSelected && trip.stoppages.isNotEmpty()) {
            // The sort must come first so that index 0 and the last index hold the earliest and
            // latest arrivals checked below. This also reads pathItems[0], so pathItems must not
            // be empty here.
            trip.stoppages.sortWith(compareBy { it.arrivalMillis })
            val firstStop = trip.stoppages[0].arrivalMillis
            val lastStop = trip.stoppages[trip.stoppages.size - 1].arrivalMillis
            val firstPath = pathItems[0].millis
            val lastPath = pathItems[pathItems.size - 1].millis
            // Drop stoppages lying at or beyond the start and end of the path
            if (firstStop <= firstPath) trip.stoppages.removeAt(0)
            if (lastStop >= lastPath) trip.stoppages.removeAt(trip.stoppages.size - 1)
            // The stops left after trimming are numbered from 1 in arrival order, for example
            // three stops get "1", "2" and "3".
            for (i in 0 until trip.stoppages.size) {
                highlightIndex += 1
                trip.stoppages[i].stopNo = "$highlightIndex"
                // The index passed is markerDetails.size before the add, so each entry's index
                // equals its own position in markerDetails.
                markerDetails.add(
                    PlayBackMarkerDetail(
                        trip.stoppages[i].arrivalMillis,
                        "typeStop", markerDetails.size, trip.stoppages[i], trip.stoppages[i].stopNo
                    )
                )
            }
        }

        if (!tripSelected && trip.inactive.isNotEmpty()) {
            trip.inactive.sortWith(compareBy { it.inactiveMillis })
            for (i in 0 until trip.inactive.size) {
                // trackingIndex numbers inactive periods only, independent of the stop numbering.
                trackingIndex += 1
                trip.inactive[i].inactiveNo = "$trackingIndex"
                markerDetails.add(
                    PlayBackMarkerDetail(
                        trip.inactive[i].inactiveMillis,
                        "typeInactive", markerDetails.size, trip.inactive[i], trip.inactive[i].inactiveNo
                    )
                )
            }
        }

        if (!tripSelected && trip.tollInfo.isNotEmpty()) {
            trip.tollInfo.sortWith(compareBy { it.arrivalMillis })
            for (i in 0 until trip.tollInfo.size) {
                // idleAlertCount numbers toll entries here, separately from stops and inactive
                // periods.
                idleAlertCount += 1
                trip.tollInfo[i].tollNo = "$idleAlertCount"
                markerDetails.add(
                    PlayBackMarkerDetail(
                        trip.tollInfo[i].arrivalMillis,
                        "typeToll", markerDetails.size, trip.tollInfo[i], trip.tollInfo[i].tollNo
                    )
                )
            }
        }

        if (selectedTrip == null) {
            // The counters are not reset between trips, so with no trip selected the numbering
            // runs on across all trips; for example, trip 1 with 2 alerts and trip 2 with 1 gives
            // "1", "2", "3".
            for (itemTrip in trip.trips) {
                getAlertMarkerDetails(itemTrip)
                getIdleMarkerDetails(itemTrip)
                getDataPointMarkerDetails(itemTrip)
                addLoadMarkers(itemTrip)
            }
        } else {
            getAlertMarkerDetails(selectedTrip)
            getIdleMarkerDetails(selectedTrip)
            getDataPointMarkerDetails(selectedTrip)
            addLoadMarkers(selectedTrip)
        }
    }

    private fun toggleStopDistance(dataItem: PlayBackMarkerDetail, view: View) {
        if (binding().layPlaybackStoppage.groupDistance.isVisible) {
            binding().layPlaybackStoppage.groupDistance.visibility = View.GONE
            binding().layPlaybackStoppage.distanceArrow.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_expand_more, 0
            )
            if (dataItem.type == "typeStop") binding().layPlaybackStoppage.lyDistanceDetail.visibility =
                View.GONE
        } else {
            binding().layPlaybackStoppage.groupDistance.visibility = View.VISIBLE
            binding().layPlaybackStoppage.distanceArrow.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_expand_less, 0
            )
            if (dataItem.type == "typeStop") binding().layPlaybackStoppage.lyDistanceDetail.visibility =
                View.VISIBLE
        }
    }

    private fun addRoutePoint(tripPath: TripWisePlaybackItem.Trip.Path) {
        try {
            val latLng = LatLng(tripPath.lat, tripPath.lon)
            // The first point only seeds markerItems. previousLatLng is read but never advanced in
            // this method.
            if (previousLatLng == null) markerItems.add(latLng)
            if (previousLatLng != null) {
                // A wide private-mode segment is drawn only when both this point and the previous
                // state are private. The points gathered so far are then flushed as one polyline
                // in routeColor, and collection starts again from this point.
                if (tripPath.isPrivateMode && wasPrivateMode) {
                    val segment = addRouteSegmentWithColorRes(previousLatLng!!, latLng, R.color.private_mode_route, 20)
                    this.dataPoints.add(segment)
                    val polyline = addRoutePolyline(routeColor, 6, markerItems)
                    this.dataPoints.add(polyline)
                    markerItems.clear()
                }
                markerItems.add(latLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun toggleDataPointDetail(view: View) {
        if (binding().layPlaybackStoppage.groupDataPointMoreDetail.isVisible) {
            binding().layPlaybackStoppage.groupDataPointMoreDetail.visibility = View.GONE
            binding().layPlaybackStoppage.dataPointArrow.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_expand_more,
                0
            )
        } else {
            binding().layPlaybackStoppage.groupDataPointMoreDetail.visibility = View.VISIBLE
            binding().layPlaybackStoppage.dataPointArrow.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_expand_less,
                0
            )
        }
    }

    // Starts a new coloured polyline whenever the point's speed band changes
    private fun addSpeedColoredRoute(tripPath: TripWisePlaybackItem.Trip.Path) {
        try {
            val latLng = LatLng(tripPath.lat, tripPath.lon)
            if (previousLatLng == null) markerItems.add(latLng)
            val segment: Any
            val polyline: Any
            // mapZoomLevel is the speed threshold here. In the first mode, speed at or above it is
            // red and below it is blue. In the other mode, speed at or below it is green and above
            // it is blue. An exact match is red in the first mode and green in the second.
            if (isAboveLimitHighlight) {
                if (tripPath.speed.toInt() >= mapZoomLevel) {
                    // The first point is seeded above and returns before routeColor changes, so no
                    // band is set from it.
                    if (previousLatLng == null) return
                    // On a band change, the previous-to-current step is drawn in the old colour
                    // and the gathered points are flushed, then the new colour starts at this
                    // point. For example, with a threshold of 60 and speeds 50, 55, 70: points 1
                    // and 2 are flushed blue, the step from 2 to 3 is blue, and red starts at
                    // point 3.
                    if (routeColor != Color.RED) {
                        if (markerItems.size != 0) {
                            segment = addRouteSegment(previousLatLng!!, latLng, routeColor, 6)
                            this.dataPoints.add(segment)
                            polyline = addRoutePolyline(routeColor, 6, markerItems)
                            this.dataPoints.add(polyline)
                            markerItems.clear()
                        }
                    }
                    routeColor = Color.RED
                    markerItems.add(latLng)
                } else {
                    if (previousLatLng == null) return
                    if (routeColor != Color.BLUE) {
                        if (markerItems.size != 0) {
                            segment = addRouteSegment(previousLatLng!!, latLng, routeColor, 6)
                            this.dataPoints.add(segment)
                            polyline = addRoutePolyline(routeColor, 6, markerItems)
                            this.dataPoints.add(polyline)
                            markerItems.clear()
                        }
                    }
                    routeColor = Color.BLUE
                    markerItems.add(latLng)
                }
            } else if (tripPath.speed.toInt() <= mapZoomLevel) {
                if (previousLatLng == null) return
                if (routeColor != Color.GREEN) {
                    if (markerItems.size != 0) {
                        segment = addRouteSegment(previousLatLng!!, latLng, routeColor, 6)
                        this.dataPoints.add(segment)
                        polyline = addRoutePolyline(routeColor, 6, markerItems)
                        this.dataPoints.add(polyline)
                        markerItems.clear()
                    }
                }
                routeColor = Color.GREEN
                markerItems.add(latLng)
            } else {
                if (previousLatLng == null) return
                if (routeColor != Color.BLUE) {
                    if (markerItems.size != 0) {
                        segment = addRouteSegment(previousLatLng!!, latLng, routeColor, 6)
                        this.dataPoints.add(segment)
                        polyline = addRoutePolyline(routeColor, 6, markerItems)
                        this.dataPoints.add(polyline)
                        markerItems.clear()
                    }
                }
                routeColor = Color.BLUE
                markerItems.add(latLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openStopDirections(dataItem: TripWisePlaybackItem.Stoppage, view: View) {
        try {
            // The catch also covers a device with no app able to handle the maps VIEW intent.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "http://maps.google.com/maps?daddr=" + dataItem.lat + "," + dataItem.lon
                    )
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getAlertMarkerDetails(itemTrip: TripWisePlaybackItem.Trip) {
        // Alerts get a stored index equal to their markerDetails position, so an alert can find
        // its own entry.
        itemTrip.alerts.sortWith(compareBy { it.alertMillis })
        for (i in 0 until itemTrip.alerts.size) {
            alertCounter += 1
            itemTrip.alerts[i].alertNo = "$alertCounter"
            itemTrip.alerts[i].index = markerDetails.size
            markerDetails.add(
                PlayBackMarkerDetail(
                    itemTrip.alerts[i].alertMillis,
                    "typeAlert", markerDetails.size, itemTrip.alerts[i], itemTrip.alerts[i].alertNo
                )
            )
        }
        // Idle alerts continue the same alertCounter after the trip's own alerts. The idles are
        // walked in their incoming order, because getIdleMarkerDetails sorts them only afterwards.
        for (idleTrip in itemTrip.idle) {
            idleTrip.alerts.sortWith(compareBy { it.alertMillis })
            for (i in 0 until idleTrip.alerts.size) {
                alertCounter += 1
                idleTrip.alerts[i].alertNo = "$alertCounter"
                idleTrip.alerts[i].index = markerDetails.size
                markerDetails.add(
                    PlayBackMarkerDetail(
                        idleTrip.alerts[i].alertMillis,
                        "typeAlert",
                        markerDetails.size,
                        idleTrip.alerts[i],
                        idleTrip.alerts[i].alertNo
                    )
                )
            }
        }
    }

    private fun openAdasVideo(dataItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        val intent = Intent(this, AdasDmsVideoPlayer::class.java)
        intent.putExtra("videoUrl", dataItem.videoUrl)
        intent.putExtra("vehicleId", dataItem.driverInfo)
        intent.putExtra("eventTime", dataItem.alertDateTime)
        startActivity(intent)
    }

    private fun getDataPointMarkerDetails(itemTrip: TripWisePlaybackItem.Trip) {
        // The path is sorted in place, so later readers of itemTrip.path see it ordered by millis.
        itemTrip.path.sortWith(compareBy { it.millis })
        for (i in 0 until itemTrip.path.size) {
            currentTripIndex += 1
            itemTrip.path[i].dataPointNo = "$currentTripIndex"
            // Data points go to a separate list, and their index is their position in
            // dataPointMarkerDetails, not in markerDetails.
            dataPointMarkerDetails.add(
                PlayBackMarkerDetail(
                    itemTrip.path[i].millis,
                    "typeDataPoint",
                    dataPointMarkerDetails.size,
                    itemTrip.path[i],
                    itemTrip.path[i].location
                )
            )
        }
    }

    private fun onAlertDetailClick(dataItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        val eventId = dataItem.eventId
        val buttonView = view
        showPlaybackPopupMenu(eventId, buttonView)
    }

    private fun getIdleAlertMarkerDetails(itemAlert: TripWisePlaybackItem.Trip.Idle) {
        itemAlert.alerts.sortWith(compareBy { it.alertMillis })
        // This shares alertCounter with getAlertMarkerDetails, so calling both for one idle would
        // number its alerts twice.
        for (i in 0 until itemAlert.alerts.size) {
            alertCounter += 1
            itemAlert.alerts[i].alertNo = "$alertCounter"
            itemAlert.alerts[i].index = markerDetails.size
            markerDetails.add(
                PlayBackMarkerDetail(
                    itemAlert.alerts[i].alertMillis,
                    "typeAlert", markerDetails.size, itemAlert.alerts[i], itemAlert.alerts[i].alertNo
                )
            )
        }
    }

    private fun onAlertImageClick(dataItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        // An empty image list shows a toast instead of the image view.
        if (dataItem.imageLink.size > 0) showAlertImages(dataItem)
        else showToast(getString(R.string.no_image_available))
    }

    private fun getIdleMarkerDetails(itemTrip: TripWisePlaybackItem.Trip) {
        itemTrip.idle.sortWith(compareBy { it.idleMillis })
        for (i in 0 until itemTrip.idle.size) {
            totalIdles += 1
            itemTrip.idle[i].idleNo = "$totalIdles"
            markerDetails.add(
                PlayBackMarkerDetail(
                    itemTrip.idle[i].idleMillis,
                    "typeIdle", markerDetails.size, itemTrip.idle[i], itemTrip.idle[i].idleNo
                )
            )
        }
    }
}
