package welratec.trakzee.main

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.text.DecimalFormat
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapter
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV2Binding
import welratec.trakzee.extension.applyVisibility
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.DialogPlaybackSettingsV2
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV2(
) : BaseMapActivity<ActivityPlaybackV2Binding>(ActivityPlaybackV2Binding::inflate),
    View.OnClickListener, DialogPlaybackSettingsV2.ClickIntegration,
    PlaybackTripStickyHeaderV2.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener,
    PlaybackMoreAlertAdapter.OnMoreAlertRecycleItemClick {

    private var minStopDuration = 0
    private var idleValue = 0
    private var speedThreshold = 0
    private var defaultSpeedLimit = 0
    private var sensorColor = ""
    private var isMeasureClosed = true
    private var sensorId = ""
    private var playbackItem = TripWisePlaybackItem()
    private var tripItems = ArrayList<TripWisePlaybackItem>()
    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    private var speedUnit = "km/h"
    private var isShowAlerts: Boolean = true
    private var isShowStoppage: Boolean = true
    private var showRoute = true
    private var showDataPoints = true
    private var showIdle = true
    private var isShowSensor: Boolean = true
    private var showInactive = true
    private var showToll = true
    private var showLoad = true
    private var applySpeed = true
    private val routePoints = ArrayList<LatLng>()
    private var currentIndex = 0
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var lastTripIndex = 0
    private var isBottomSheetExpanded: Boolean = false

    private var isAlertDetail: Boolean = false
    private var isDataPointDetail: Boolean = false
    private var canRestoreToolbar: Boolean = true
    private var isMapReady: Boolean = false
    private var currentMarker: Any? = null
    private var selectedObject: Any? = null

    private lateinit var alLatLng: ArrayList<LatLng>
    private var cachedSelectionIndex: Int = 0
    private var selectedMarkerIndex: Int = 0
    private lateinit var htDateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>

    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapterV2
    private lateinit var playbackMoreAlertAdapter: PlaybackMoreAlertAdapterV2

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity is started.
     */
    private val dateFilterLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onDateFilterResult(this, result)
    }

    /**
     * Opening a trip collapses the sheet, swaps the vehicle toolbar for the playback controller
     * and fills the trip summary. It sets isBottomSheetExpanded and clears canRestoreToolbar,
     * which onBackPressed later uses to return to the trip list.
     */
    override fun onTripClick(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) {
        binding.root.D0()
        isBottomSheetExpanded = true
        canRestoreToolbar = false
        bottomSheetBehavior?.W0(0)
        bottomSheetBehavior?.b(BottomSheetBehavior.STATE_COLLAPSED)
        applyVisibility(binding.btnAreaMeasurement, View.GONE)
        applyVisibility(binding.btnAreaMeasurement, View.GONE)
        applyVisibility(binding.btnShowLabel, View.GONE)
        setPlayBackData(tripWisePlaybackItem, trip, trip.path, true)
        applyVisibility(binding.layPlaybackController, View.VISIBLE)
        applyVisibility(binding.groupVehicleToolbar, View.GONE)
        applyVisibility(binding.layPlaybackStoppage.root, View.GONE)
        applyVisibility(binding.btnAreaMeasurement, View.GONE)
        applyVisibility(binding.btnShowLabel, View.GONE)
        applyVisibility(binding.constraintLayout15, View.GONE)
        applyVisibility(binding.constraintLayout16, View.VISIBLE)
        binding.rvRunningTripAlerts.adapter = playbackMoreAlertAdapter
        if (trip.alerts.size > 0) {
            playbackMoreAlertAdapter.updateItems(trip.alerts)
            binding.rvRunningTripAlerts.visibility = View.VISIBLE
            binding.panelNoData.noDataView.visibility = View.GONE
        } else {
            binding.panelNoData.noDataView.visibility = View.VISIBLE
            binding.rvRunningTripAlerts.visibility = View.GONE
        }
        binding.tvTripDuration.text = trip.totalDuration
        // The distance unit is the part of speedUnit before "/", so "km/h" gives "km". A unit with
        // no "/" is used whole.
        binding.tvTripDistance.text = "${trip.totalDistance} ${speedUnit.split("/")[0]}"
        binding.tvAvgSpeed.text = "${trip.avgSpeed} $speedUnit"
        binding.tvAlertCount.text = "${trip.noOfAlert} ${getString(R.string.D6)}"
        binding.tvDriverInfo.text = trip.driverInfo
        binding.tvTripLabel.text = getString(R.string.JF)
        binding.tvTripTime.text = "${trip.date} ${trip.startTime} - ${trip.endTime}"
    }

    override fun onRouteChanged(isShowRoute: Boolean) {
        if (isShowRoute) {
            logEvent("playback_setting", "playback_show_route")
        }
        beforeSettingChange()
        this.showRoute = isShowRoute
        showRoutes(isShowRoute)
        afterSettingChange()
    }

    override fun onAlertChanged(isShowAlert: Boolean) {
        // The label button is hidden only when alerts, inactive, idle and stoppage markers are all
        // off. Any one of them left on keeps it visible.
        if (!isShowAlert && !showInactive && !showIdle && !isShowStoppage) {
            applyVisibility(binding.btnShowLabel, View.GONE)
        } else {
            applyVisibility(binding.btnShowLabel, View.VISIBLE)
        }
        if (isShowAlert) {
            logEvent("playback_setting", "playback_show_alerts")
        }
        // Every marker toggle is wrapped in beforeSettingChange and afterSettingChange. Keep new
        // state changes between the two calls.
        beforeSettingChange()
        this.isShowAlerts = isShowAlert
        // The marker set has just been re-filtered, so the position restarts at the first marker.
        currentIndex = 0
        // The new value is passed for the toggled type and the stored fields for the rest, so the
        // other filters keep their current state.
        filterMarkers(isShowAlert,showIdle,showInactive,showDataPoints,showToll,showLoad,minStopDuration)
        showAlertMarkers(isShowAlert)
        afterSettingChange()
    }
    override fun onAlertItemClick(item: TripWisePlaybackItem.Trip.Alert, position: Int) {
        // The match uses the alert's own index, not its position in the adapter.
        onAlertSelected(item.index)
    }
    override fun onAlertSelected(selectedAlertIndex: Int) {
        binding.root.D0()
        applyVisibility(binding.btnAreaMeasurement, View.GONE)
        applyVisibility(binding.btnShowLabel, View.GONE)
        if (markerDetails.isNotEmpty()) {
            // Only the first alert-type marker with that index is shown. The type match ignores
            // case, and no match shows nothing.
            val alertMarker = markerDetails.find {
                it.type.equals("typeAlert",true) && it.alertDetail.index == selectedAlertIndex
            }
            alertMarker?.let {
                showMarkerDetail(it)
            }
        }
    }
    override fun onInactiveChanged(isShowInactive: Boolean) {
        if (!isShowAlerts && !showInactive && !showIdle && !isShowStoppage) {
            applyVisibility(binding.btnShowLabel, View.GONE)
        } else {
            applyVisibility(binding.btnShowLabel, View.VISIBLE)
        }
        if (isShowInactive) {
            logEvent("playback_setting", "playback_show_inactive")
        }
        beforeSettingChange()
        this.showInactive = isShowInactive
        filterMarkers(isShowAlerts,showIdle,isShowInactive,showDataPoints,showToll,showLoad,minStopDuration)
        showInactiveMarkers(isShowInactive)
        currentIndex = 0
        afterSettingChange()
    }

    override fun onIdleChanged(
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
        this.showIdle = isShowIdle
        this.idleValue = idleValue
        filterMarkers(isShowAlerts,isShowIdle,showInactive,showDataPoints,showToll,showLoad,minStopDuration)
        drawIdleMarkers(isShowIdle)
        currentIndex = 0
        afterSettingChange()
    }
    override fun onTollChanged(isShowToll: Boolean) {
        if (isShowToll) {
            logEvent("playback_setting", "playback_show_toll")
        }
        beforeSettingChange()
        this.showToll = isShowToll
        filterMarkers(isShowAlerts,showIdle,showInactive,showDataPoints,isShowToll,showLoad,minStopDuration)
        showTollMarkers(isShowToll)
        currentIndex = 0
        afterSettingChange()
    }

    override fun onPlanRouteChanged(isShowPlan: Boolean) {
    }

    override fun onLoadChanged(isShowLoad: Boolean) {
        if (isShowLoad) {
            logEvent("playback_setting", "playback_show_load")
        }
        this.showLoad = isShowLoad
        beforeSettingChange()
        filterMarkers(isShowAlerts,showIdle,showInactive,showDataPoints,showToll,isShowLoad,minStopDuration)
        showLoadMarkers(isShowLoad)
        currentIndex = 0
        afterSettingChange()
    }

    override fun onStoppageChanged(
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
        this.isShowStoppage = isShowStoppage
        beforeSettingChange()
        // Kept in a field so later filterMarkers calls from other toggles reuse the same stop
        // duration.
        this.minStopDuration=stoppageValue
        filterMarkers(isShowAlerts,showIdle,showInactive,showDataPoints,showToll,showLoad,stoppageValue)
        refreshMarkers()
        currentIndex = 0
        afterSettingChange()
    }

    override fun onSpeedChanged(
        isApplySpeed: Boolean,
        isSpeedGreater: Boolean,
        checkValue: String
    ) {
        if (isApplySpeed) {
            logEvent("playback_setting", "playback_apply_speed")
        }
        val closed: Boolean
        // An empty checkValue falls back to defaultSpeedLimit, and any other value must be an
        // integer string or toInt() throws. With speed applied, "80" gives a threshold of 80 and
        // isMeasureClosed takes isSpeedGreater. With speed off, the threshold is 0 and
        // isMeasureClosed is false.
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
        // Speed and sensor settings only take effect when the route is drawn, so the old polylines
        // are cleared first and the route is redrawn with showRoute.
        removePolylines()
        drawRoute(showRoute)
    }

    override fun onSensorChanged(
        isShowSensor: Boolean,
        sensorId: String,
        sensorColor: String
    ) {
        if (isShowSensor) {
            logEvent("playback_setting", "playback_show_sensor")
        }
        this.isShowSensor = isShowSensor
        this.sensorId = sensorId
        this.sensorColor = sensorColor
        // Same clear-then-redraw as the speed setting, so the route picks up the new sensor id and
        // colour.
        removePolylines()
        drawRoute(showRoute)
    }

    fun getDefaultSpeedLimit(): Int {
        return defaultSpeedLimit
    }

    override fun onMarkerSelected(markerDetail: PlayBackMarkerDetail) {
        bottomSheetBehavior?.W0(0)
        binding.root.D0()
        bottomSheetBehavior?.b(BottomSheetBehavior.STATE_COLLAPSED)
        applyVisibility(binding.btnAreaMeasurement, View.GONE)
        applyVisibility(binding.btnShowLabel, View.GONE)
        showMarkerDetail(markerDetail)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab!=null){
            // Stored so getSectionHeader can report which tab the headers belong to.
            selectedMarkerIndex = tab.g()
            var tripItemList = getTripsForTab(tab.g())
            // Trips are ordered by fullStartDateTime ascending, so scrolling to position 0 shows
            // the earliest trip.
            if (tripItemList.size > 1) {
                tripItemList.sortBy { it.fullStartDateTime }
            }
            tripWisePlaybackAdapter.setTripData(playbackItem,tripItemList)
            if (tripItemList.size > 0) {
                binding.rvPlaybackTrips.smoothScrollToPosition(0)
                binding.panelTripNoData.noDataView.visibility = View.GONE
                binding.layNoData.visibility = View.GONE
                binding.rvPlaybackTrips.visibility = View.VISIBLE
            } else {
                binding.panelTripNoData.noDataView.visibility = View.VISIBLE
                binding.layNoData.visibility = View.VISIBLE
                binding.rvPlaybackTrips.visibility = View.GONE
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override val contentLayoutId: Int
        get() = R.id.Fq

    override fun getSectionHeader(position: Int): Pair<Int, Map<String, String>> {
        val key = DateUtility.formatDate(
            "dd-MM-yyyy",
            tripWisePlaybackAdapter.getTrip(position).date
        )
        // A header is found only when the trip date, formatted as dd-MM-yyyy, matches a key in
        // htDateWiseTripData. Otherwise an empty map is returned with the same tab index.
        if (htDateWiseTripData.containsKey(key)) {
            htDateWiseTripData[key]?.let {
                val totalDistance = it.distanceCount
                val tripCount = "${it.timeCount} ${getString(R.string.fo)}"
                val tripAlert = "${it.alertsCount} ${getString(R.string.S6)}"
                val map: MutableMap<String, String> = Hashtable()
                map["totalTripDuration"] = tripCount
                // "#.##" keeps at most two decimals and drops trailing zeros, so 12.3456 shows as
                // "12.35" and 3.0 as "3".
                map["totalTripDistance"] = "${
                    DecimalFormat("#.##").format(
                        totalDistance
                    )
                } ${speedUnit.split("/")[0]}"
                map["totalTripAlert"] = tripAlert
                // The first element is the tab position stored in onTabSelected, not a list
                // position.
                return Pair(selectedMarkerIndex, map)
            }
        }
        val map: MutableMap<String, String> = Hashtable()
        return Pair(selectedMarkerIndex, map)
    }

    override fun onBackPressed() {
        // A lastTripIndex of 0 hides the object specification card.
        if (lastTripIndex != 0) {
            applyVisibility(binding.cardObjectSpecification, View.VISIBLE)
        } else {
            applyVisibility(binding.cardObjectSpecification, View.GONE)
        }
        // The result is set on every back press, including ones that only collapse the sheet or
        // close a detail.
        setResult(RESULT_OK, Intent().putExtra("playbackConfigChange", isMapReady))

        // If the bottom sheet is not collapsed, collapse it first
        if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior?.b(BottomSheetBehavior.STATE_COLLAPSED)
        } else {
            // Close the alert or data point detail and return to the selected trip
            if (isBottomSheetExpanded && (isAlertDetail || isDataPointDetail)) {
                isAlertDetail = false
                isDataPointDetail = false
                bottomSheetBehavior?.b(BottomSheetBehavior.STATE_COLLAPSED)
                bottomSheetBehavior?.W0(0)
                binding.layPlaybackStoppage.root.visibility=View.GONE
                applyVisibility(binding.layPlaybackController, View.VISIBLE)
                applyVisibility(binding.groupVehicleToolbar, View.GONE)
                applyVisibility(binding.btnAreaMeasurement, View.GONE)
                applyVisibility(binding.btnShowLabel, View.GONE)
                // Zooms back to the whole trip path with a 150 padding after a marker detail is
                // closed.
                zoomToBounds(150, alLatLng, true)
            } else {

                // Leave the selected trip and restore the vehicle toolbar
                if (!canRestoreToolbar) {
                    handleConfigurationChange(resources.configuration)
                    // isBottomSheetExpanded is set when a trip is opened, so leaving the trip
                    // reopens the full sheet.
                    if (isBottomSheetExpanded) {
                        bottomSheetBehavior?.b(BottomSheetBehavior.STATE_EXPANDED)
                    }
                    isBottomSheetExpanded = false
                    canRestoreToolbar = true

                    if (!isShowAlerts && !showInactive && !showIdle && !isShowStoppage) {
                        applyVisibility(binding.btnShowLabel, View.GONE)
                    } else {
                        applyVisibility(binding.btnShowLabel, View.VISIBLE)
                    }
                    updateAreaMeasurementVisibility()
                    applyVisibility(binding.layPlaybackController, View.GONE)
                    applyVisibility(binding.groupVehicleToolbar, View.VISIBLE)
                    binding.layPlaybackStoppage.root.visibility = View.GONE
                    restartPlayback()

                } else {
                    // The activity is left only when the sheet is collapsed, no detail is open and
                    // no trip is selected.
                    super.onBackPressed()
                }
            }
        }
    }
}
