package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import java.util.Hashtable
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(),
    View.OnClickListener, DialogPlaybackSettings.ClickIntegration,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener {

    private var tripWisePlaybackItem: TripWisePlaybackItem = TripWisePlaybackItem()
    /**
     * This must be assigned before buildDateWiseTripData runs on a non-empty trip list, or the
     * clear call throws.
     */
    private lateinit var htDateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>
    private var markerDetails: ArrayList<Any> = arrayListOf()
    private lateinit var vehicleType: String
    private var speedUnit = "km/h"
    private var dateFilterText = ""
    private var defaultIdleDuration = "00:00"
    private var idleAlertCount = 0

    // Groups consecutive trips by start date and stores per-day header totals
    private fun buildDateWiseTripData() {
        // With no trips the map is left as it was, and the final flush below always has a last
        // trip to read.
        if (tripWisePlaybackItem.trips.size <= 0) {
            return
        }
        htDateWiseTripData.clear()
        val trips = tripWisePlaybackItem.trips
        var tripCount = 0
        var totalAlerts = 0
        var Idle_Alerts = 0
        var totalDistance = 0.0f
        val size = trips.size
        for (i in 0 until size) {
            // Trips are grouped only while their start dates are consecutive. A date that appears
            // again later writes over its earlier header, because both use the same dd-MM-yyyy
            // key.
            if (i != 0 && trips[i].startDate != trips[i - 1].startDate) {
                // A day whose trips had no idle entries leaves this empty, so it is stored as
                // 00:00.
                if (defaultIdleDuration == "") {
                    defaultIdleDuration = "00:00"
                }
                htDateWiseTripData[DateUtility.formatMillis(
                    "dd-MM-yyyy",
                    trips[i - 1].startMillis
                )] = TripWisePlaybackItem.HeaderValues(
                    trips[i - 1].startDate,
                    tripCount,
                    totalDistance,
                    totalAlerts,
                    dateFilterText,
                    Idle_Alerts,
                    0,
                    defaultIdleDuration
                )
                // The counters restart from the current trip, which opens the new day, so the
                // count starts at 1 rather than 0.
                tripCount = 1
                totalDistance = trips[i].totalDistance.toFloat().toDouble().toFloat()
                totalAlerts = trips[i].alerts.size
                dateFilterText = ""
                dateFilterText = addToEndTime(trips[i].totalDuration)
                var index = 0
                Idle_Alerts = 0
                while (index < trips[i].idle.size) {
                    Idle_Alerts += trips[i].idle[index].alerts.size
                    index++
                }
                defaultIdleDuration = ""
                var j = 0
                while (j < trips[i].idle.size) {
                    defaultIdleDuration = addToStartTime(trips[i].idle[j].duration)
                    j++
                }
            } else {
                totalAlerts += trips[i].alerts.size
                tripCount++
                totalDistance += trips[i].totalDistance.toFloat()
                dateFilterText = addToEndTime(trips[i].totalDuration)
                var idleAlerts = 0
                var index = 0
                while (index < trips[i].idle.size) {
                    idleAlerts += trips[i].idle[index].alerts.size
                    index++
                }
                Idle_Alerts += idleAlerts
                var j = 0
                while (j < trips[i].idle.size) {
                    defaultIdleDuration = addToStartTime(trips[i].idle[j].duration)
                    j++
                }
            }
        }
        // The last day never reaches a date change inside the loop, so its totals are written
        // here.
        htDateWiseTripData[DateUtility.formatMillis(
            "dd-MM-yyyy",
            trips[size - 1].startMillis
        )] = TripWisePlaybackItem.HeaderValues(
            trips[size - 1].startDate,
            tripCount,
            totalDistance,
            totalAlerts,
            dateFilterText,
            Idle_Alerts,
            0,
            defaultIdleDuration
        )
    }

    private fun drawGeofences(arrayList: ArrayList<GeofenceDataBean>?) {
        try {
            // A null list throws here and is caught, so nothing is drawn. An error partway through
            // keeps the geofences already drawn.
            for (i in arrayList!!) {
                val geotype = i.geotype
                val longLatList = ArrayList<LatLng>()
                val pointsList = i.geopoint
                for (point in pointsList) {
                    // LatLng takes latitude first, then longitude.
                    longLatList.add(LatLng(point.lat, point.lon))
                }
                val region = i.region
                drawGeofence(longLatList, region, geotype, i.fillColor, i.strokeColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
