package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.text.DecimalFormat
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.toggleVisibility
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(ActivityPlaybackV3Binding::inflate),
    View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener {

    // ---------------------------------------------------------------------
    // FIELDS
    // ---------------------------------------------------------------------

    private var appliedSpeed = 0

    private var isAlertDetailShown = false

    private var markerIndex = 0

    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapterV2
    /**
     * Always holds the decoration currently attached to rvTripList, so it can be removed before
     * the next one is added. It must be set before the first tab change.
     */
    private lateinit var currentItemDecoration: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderStop: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderIdle: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderRunning: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderAll: PlaybackTripStickyHeaderV2
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var isBottomSheetVisible = true
    private var isDataLoaded = false
    private var isPanelExpanded = false
    private lateinit var htDateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>
    private var pageIndex = 0
    private var isPlaybackStarted = false

    private var minHaltSeconds = 0
    private var idleMinutes = 0
    private var mapZoomLevel = 0

    private var pathItems: ArrayList<Any> = arrayListOf()
    private var markerDetails: ArrayList<PlayBackMarkerDetail> = arrayListOf()
    private var dataPoints: ArrayList<Any> = arrayListOf()
    private var playbackItems: ArrayList<Any> = arrayListOf()

    private var isAboveSpeedLimit = true
    private var applySpeed = true

    private var speedUnit = "km/h"

    private var showStops = true
    private var showAlert = true
    private var showInactive = true
    private var showToll = true
    private var showLoad = true

    private var tripWisePlaybackItem = TripWisePlaybackItem()

    // ---------------------------------------------------------------------
    // TRIP HANDLING
    // ---------------------------------------------------------------------

    override fun showTripDetail(tripWisePlaybackItem: TripWisePlaybackItem,
        trip: TripWisePlaybackItem.Trip
    ) {
        // Only the first tap acts while the trip view is hidden. Further taps while it is showing
        // do nothing until it is hidden again.
        if (binding.layTripView.root.visibility != View.VISIBLE) {
            isPanelExpanded = true
            isBottomSheetVisible = false
            bottomSheetBehavior?.W0(0)
            bottomSheetBehavior?.b(BottomSheetBehavior.STATE_COLLAPSED)
            hideMapControls()
            binding.layTripView.root.visibility = View.VISIBLE
            WindowInsetsControllerCompat(window, binding.root).a(WindowInsetsCompat.Type.e())
            // The scroll is posted so that it runs after the container made visible above has been
            // laid out. Without this there is no measured list to scroll.
            binding.layTripView.tripContainer.post {
                scrollToTrip(tripWisePlaybackItem, trip)
            }
        }
    }

    override fun onAlertItemClick(item: TripWisePlaybackItem.Trip.Alert, position: Int) {
        showAlertDetail(item.index)
    }

    override fun onMarkerDetailClick(markerDetail: PlayBackMarkerDetail) {
        bottomSheetBehavior?.W0(0)
        bottomSheetBehavior?.b(BottomSheetBehavior.STATE_COLLAPSED)
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        showMarkerDetail(markerDetail)
    }

    // ---------------------------------------------------------------------
    // FILTERS - ALERTS / IDLE / INACTIVE
    // ---------------------------------------------------------------------

    override fun onAlertFilterChanged(isShowAlert: Boolean) {
        // The button stays visible while any one of alerts, inactive, idle or stops is on. It uses
        // the incoming alert value because showAlert is not yet updated.
        binding.btnShowLabel.visibility = if (isShowAlert || showInactive || showIdle || showStops) View.VISIBLE else View.GONE
        if (isShowAlert) {
            logEvent("playback_setting", "playback_show_alerts")
        }
        // Playback is paused while the marker filters are rebuilt and resumed afterwards. It
        // restarts from marker 0 because the filtered set has changed.
        pausePlayback()
        showAlert = isShowAlert
        markerIndex = 0
        applyMarkerFilters(isShowAlert, showIdle, showInactive, isShowDataPoints, showToll, showLoad, minHaltSeconds)
        applyAlertMarkers(isShowAlert)
        resumePlayback()
    }

    override fun showAlertDetail(selectedAlertIndex: Int) {
        isAlertDetailShown = true
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        toggleVisibility(
            binding.layPlaybackTripDetailData.root, false, this.window
        )
        // If no alert marker has this index, nothing is shown. The label buttons and the detail
        // panel stay hidden anyway.
        markerDetails.firstOrNull {
            it.type.equals("typeAlert", ignoreCase = true) &&
                    it.alertDetail.index == selectedAlertIndex
        }?.let {
            showMarkerDetail(it)
        }
    }

    override fun onIdleFilterChanged(isShowIdle: Boolean, idleValue: Int) {
        binding.btnShowLabel.visibility = if (showAlert || showInactive || showIdle || showStops) View.VISIBLE else View.GONE
        if (isShowIdle) {
            logEvent("playback_setting", "playback_show_idle")
        }
        pausePlayback()
        showIdle = isShowIdle
        idleMinutes = idleValue
        applyMarkerFilters(showAlert, isShowIdle, showInactive, isShowDataPoints, showToll, showLoad, minHaltSeconds)
        applyIdleMarkers(isShowIdle)
        markerIndex = 0
        resumePlayback()
    }

    override fun onInactiveFilterChanged(isShowInactive: Boolean) {
        binding.btnShowLabel.visibility =
            if (showAlert || showInactive || showIdle || showStops) View.VISIBLE else View.GONE
        if (isShowInactive) {
            logEvent("playback_setting", "playback_show_inactive")
        }
        pausePlayback()
        showInactive = isShowInactive
        applyMarkerFilters(showAlert, showIdle, isShowInactive, isShowDataPoints, showToll, showLoad, minHaltSeconds)
        applyInactiveMarkers(isShowInactive)
        markerIndex = 0
        resumePlayback()
    }

    override fun onStoppageFilterChanged(stoppageValue: Int, isShowStoppage: Boolean) {
        binding.btnShowLabel.visibility = if (showAlert || showInactive || showIdle || showStops) View.VISIBLE else View.GONE
        if (isShowStoppage) {
            logEvent("playback_setting", "playback_show_stoppage")
        }
        showStops = isShowStoppage
        pausePlayback()
        minHaltSeconds = stoppageValue
        applyMarkerFilters(showAlert, showIdle, showInactive, isShowDataPoints, showToll, showLoad, stoppageValue)
        redrawMarkers()
        markerIndex = 0
        resumePlayback()
    }

    // ---------------------------------------------------------------------
    // FILTERS - TOLL / LOAD / PLAN
    // ---------------------------------------------------------------------

    override fun onTollFilterChanged(isShowToll: Boolean) {
        // Toll and load filters leave the label button as it is. Only alert, idle, inactive and
        // stop filters affect it.
        if (isShowToll) {
            logEvent("playback_setting", "playback_show_toll")
        }
        pausePlayback()
        showToll = isShowToll
        applyMarkerFilters(showAlert, showIdle, showInactive, isShowDataPoints, isShowToll, showLoad, minHaltSeconds)
        updateTollMarkers(isShowToll)
        markerIndex = 0
        resumePlayback()
    }

    override fun onLoadFilterChanged(isShowLoad: Boolean) {
        if (isShowLoad) {
            logEvent("playback_setting", "playback_show_load")
        }
        showLoad = isShowLoad
        pausePlayback()
        applyMarkerFilters(showAlert, showIdle, showInactive, isShowDataPoints, showToll, isShowLoad, minHaltSeconds)
        applyLoadMarkers(isShowLoad)
        markerIndex = 0
        resumePlayback()
    }

    override fun onPlanFilterChanged(isShowPlan: Boolean) {
    }

    // ---------------------------------------------------------------------
    // FILTERS - SENSOR / ROUTE / SPEED
    // ---------------------------------------------------------------------

    override fun onSensorFilterChanged(isShowSensor: Boolean, sensorId: String, sensorColor: String) {
        if (isShowSensor) {
            logEvent("playback_setting", "playback_show_sensor")
        }
        this.isShowSensor = isShowSensor
        this.sensorId = sensorId
        this.sensorColor = sensorColor
        // Old route lines are cleared first so the redraw does not stack on top of them. Playback
        // is not paused here.
        clearPolylines()
        drawRoute(isShowRoute)
    }

    override fun onRouteFilterChanged(isShowRoute: Boolean) {
        if (isShowRoute) {
            logEvent("playback_setting", "playback_show_route")
        }
        pausePlayback()
        this.isShowRoute = isShowRoute
        drawRoute2(isShowRoute)
        resumePlayback()
    }

    override fun onSpeedFilterChanged(isApplySpeed: Boolean, isSpeedGreater: Boolean, checkValue: String) {
        if (isApplySpeed) {
            logEvent("playback_setting", "playback_apply_speed")
        }
        // The above/below choice only counts while speed filtering is on. Otherwise it is forced
        // to false.
        val isAboveLimit = if (isApplySpeed) isSpeedGreater else false
        if (isApplySpeed) {
            // The speed threshold is stored in mapZoomLevel. An empty value falls back to
            // appliedSpeed, and a non-numeric value makes toInt() throw. When speed filtering is
            // off the threshold is 0.
            mapZoomLevel = if (checkValue.equals("", ignoreCase = true)) {
                appliedSpeed
            } else {
                checkValue.toInt()
            }
        } else {
            mapZoomLevel = 0
        }
        isAboveSpeedLimit = isAboveLimit
        applySpeed = isApplySpeed
        clearPolylines()
        drawRoute(isShowRoute)
    }

    // ---------------------------------------------------------------------
    // UI INTERACTION
    // ---------------------------------------------------------------------

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            pageIndex = it.g()
            val filteredItems = filterMarkersByTab(it.g())
            // Items are sorted by date, oldest first, so consecutive rows share a day and the
            // sticky header groups them.
            filteredItems.sortBy { item -> item.date }
            when (pageIndex) {
                0 -> {
                    // Each branch removes the old sticky header before adding the new one, so only
                    // one header draws at a time. Tab indices outside 0..3 keep the current
                    // header.
                    binding.layTripList.rvTripList.removeItemDecoration(currentItemDecoration)
                    currentItemDecoration = playbackTripStickyHeaderAll
                    binding.layTripList.rvTripList.addItemDecoration(playbackTripStickyHeaderAll)
                }

                1 -> {
                    binding.layTripList.rvTripList.removeItemDecoration(currentItemDecoration)
                    currentItemDecoration = playbackTripStickyHeaderRunning
                    binding.layTripList.rvTripList.addItemDecoration(playbackTripStickyHeaderRunning)
                }

                2 -> {
                    binding.layTripList.rvTripList.removeItemDecoration(currentItemDecoration)
                    currentItemDecoration = playbackTripStickyHeaderIdle
                    binding.layTripList.rvTripList.addItemDecoration(playbackTripStickyHeaderIdle)
                }

                3 -> {
                    binding.layTripList.rvTripList.removeItemDecoration(currentItemDecoration)
                    currentItemDecoration = playbackTripStickyHeaderStop
                    binding.layTripList.rvTripList.addItemDecoration(playbackTripStickyHeaderStop)
                }
            }
            tripWisePlaybackAdapter.updateData(tripWisePlaybackItem, filteredItems)
            if (filteredItems.size > 0) {
                binding.layTripList.rvTripList.smoothScrollToPosition(0)
                binding.layTripList.tvNoData.visibility = View.GONE
            } else {
                binding.layTripList.tvNoData.visibility = View.VISIBLE
            }
        }
    }

    override fun p1(tab: TabLayout.Tab?) = Unit

    override fun getContentLayoutId(): Int = R.id.playback_content
    private var isShowRoute = true
    private var isShowDataPoints = true
    private var showIdle = true
    private var isShowSensor = true
    private var sensorColor: String = ""
    private var sensorId: String = ""

    /**
     * The launcher is registered as a field so that registration happens before the activity
     * starts, as the Activity Result API requires.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onDateFilterResult(
            activity = this,
            result = result
        )
    }

    override fun getSectionHeader(position: Int): Pair<Int, Map<String?, String?>> {
        // The "dd-MM-yyyy" date of the row is the key into htDateWiseTripData. That map must be
        // filled before headers are drawn.
        val date =
            DateUtility.formatDate("dd-MM-yyyy", tripWisePlaybackAdapter.getItem(position).date)
        htDateWiseTripData[date]?.let {
            val totalDuration = it.timeCount.toString() + " " + getString(R.string.time_unit)
            val totalAlert = it.alertsCount.toString() + " " + getString(R.string.alerts)
            val totalIdleAlert =
                it.idleAlertCount.toString() + " " + getString(R.string.alerts)
            val totalStop = it.totalAlert.toString() + " " + getString(R.string.alerts)
            val stopTime = it.idleDuration.toString() + " " + getString(R.string.time_unit)
            val distanceDecimal = DecimalFormat("#.##")
            // Only the distance part of the speed unit is kept, for example "km/h" becomes "km".
            val unit = speedUnit.split("/")[0]
            // Two decimals at most, with trailing zeros dropped: 12.3456 gives "12.35" and 3.0
            // gives "3".
            val totalDistance = distanceDecimal.format(it.distanceCount) + " " + unit

            val meta: MutableMap<String?, String?> = Hashtable<String?, String?>()
            meta.put("totalTripDuration", totalDuration)
            meta.put("totalTripDistance", totalDistance)
            meta.put("totalTripAlert", totalAlert)
            meta.put("totalIdleAlerts", totalIdleAlert)
            // The "totalAlerts" key carries the header's totalAlert count.
            meta.put("totalAlerts", totalStop)
            meta.put("IdleDuration", stopTime)

            return Pair(pageIndex, meta)
        }
        // A day with no header data gets an empty map, still paired with the current tab index.
        val meta: MutableMap<String?, String?> = Hashtable<String?, String?>()
        return Pair(pageIndex, meta)
    }
}
