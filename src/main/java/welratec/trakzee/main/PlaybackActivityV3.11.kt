package welratec.trakzee.main

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.applyNavigationBarMargin
import welratec.trakzee.extension.applyStatusBarMargin
import welratec.trakzee.extension.setSlideVisibility
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

/**
 * Playback screen for one vehicle. It combines the map, a bottom sheet with the trip-wise list, a
 * slide-in detail panel for a trip, idle or stoppage entry, and the playback controller. The class
 * itself is the listener for clicks, the settings dialog, alert rows, sticky headers, the seek
 * bar, trip rows and tabs.
 */
class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(),
    View.OnClickListener, DialogPlaybackSettings.ClickIntegration,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener {

    private var appliedSpeed = 0
    private var initialRange: Pair<*, *>? = null
    private lateinit var playbackMoreAlertAdapter: PlaybackMoreAlertAdapterV2
    private var settingsDialog: DialogPlaybackSettings? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isPlaying = false
    private var vehicleId = 0
    private var secondaryVehicleId = 0
    private var isFromTripDetail = false
    private var imeiNo: Long = 0
    private var vehicleType: String? = null
    private var selectedVehicle: SingleVehicleOptionItem? = null
    private var tripCount = 0
    private var currentTripIndex = 0
    private lateinit var mPlaybackViewModel: PlaybackViewModel
    private lateinit var mPlaybackSettingItem: PlaybackSettingItem
    private lateinit var markerCache: Hashtable<Any, Any>
    private lateinit var alertList2: ArrayList<Any>
    private lateinit var alLatLng: ArrayList<Any>
    private var firstLoad = false
    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapterV2
    private var minHaltSeconds = 0
    private var idleMinutes = 0
    private var endMarker2: Any? = null
    private var mapZoomLevel = 0
    private var codeBlueColor = 0
    private var vehicleNo: String = ""
    private var alertList = ArrayList<Any>()
    private var inactiveMarkers = ArrayList<Any>()
    private var tollMarkers = ArrayList<Any>()
    private var stoppageList = ArrayList<Any>()
    private var alMarkerDetail = ArrayList<PlayBackMarkerDetail<*>>()
    private var dataPointMarkerDetails = ArrayList<Any>()
    private var pendingMarkers = ArrayList<Any>()
    private var alertMarkers = ArrayList<Any>()
    private var loadMarkers = ArrayList<Any>()
    private var dataPoints = ArrayList<Any>()
    private var idleMarkers = ArrayList<Any>()
    /**
     * Stays true unless the saved settings carry a "speed_type" of 0.
     */
    private var isIsAboveLimitHighlight = true
    private var applySpeed = true
    private var datePosition = 1
    private var speedUnit: String = "km/h"
    private var showStops = true
    private var showAlert = true
    private var isShowRoute = true
    private var showDataPoints = true
    private var showIdle = true
    private var isShowSensor = true
    private var showInactive = true
    private var showToll = true
    private var showLoad = true
    private var playbackTime = "00:00"
    private var sensorColor = ""
    private var sensorId = ""

    /**
     * Order matters here. Intent extras are read first, then the list fields are created, then the
     * saved preferences are parsed and published, and only then are the trip, idle and stoppage
     * row listeners and the back handler installed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep the floating controls clear of the system bars
        binding.btnBack.applyStatusBarMargin(this, window)
        binding.ivSetting.applyStatusBarMargin(this, window)
        binding.layPlaybackStoppage.root.applyNavigationBarMargin(this, window)
        binding.panelTooltipBottomSheet.applyNavigationBarMargin(this, window)
        binding.layPlaybackTripDetailData.root.applyNavigationBarMargin(this, window)
        initMap()
        codeBlueColor = ContextCompat.getColor(applicationContext, R.color.code_blue)
        // On API 30 and above the status bar is hidden through the insets controller. Older
        // versions fall back to the deprecated FLAG_FULLSCREEN window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // Scoped to this activity, so the same view model instance survives configuration changes.
        mPlaybackViewModel = ViewModelProvider(this).get(PlaybackViewModel::class.java)
        mPlaybackSettingItem = PlaybackSettingItem()
        setInstance(this)
        if (intent != null) {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0L)
            vehicleType = intent.getStringExtra("vehicleType")
            vehicleNo = intent.getStringExtra("vehicleNo") ?: ""
            speedUnit = intent.getStringExtra("speedUnit") ?: getString(R.string.km_hrs)
            secondaryVehicleId = intent.getIntExtra("secondaryVehicleId", 0)
            // The object specification card shows only when a secondary vehicle id was passed. The
            // back handler re-applies this same rule.
            binding.cardObjectSpecification.visibility =
                if (secondaryVehicleId != 0) View.VISIBLE else View.GONE
            // Both calendars are set before showCustom12HourRangeDate so the range it shows uses
            // these values. A missing extra leaves the time at 0 millis.
            calTo.timeInMillis = intent.getLongExtra("to", 0L)
            calFrom.timeInMillis = intent.getLongExtra("from", 0L)
            binding.slideLayout.tvVehicleNo.text = vehicleNo
            binding.layPlaybackController.tvVehicleNo.text = vehicleNo
            showCustom12HourRangeDate()
            datePosition = intent.getIntExtra("datePosition", 1)
            isFromTripDetail = intent.getBooleanExtra("fromTripDetail", false)
            // The tooltip model is read only when not opened from trip detail. Otherwise
            // selectedVehicle stays null.
            if (!isFromTripDetail) {
                // API 33 and above use the typed overload. Older versions use the untyped call,
                // where "as?" yields null for a value of any other type.
                selectedVehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("toolTipModel", SingleVehicleOptionItem::class.java)
                } else {
                    intent.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem
                }
            }
        }
        // Called by hand so the layout for the current orientation is applied once at startup, not
        // only on a later change.
        onConfigurationChanged(resources.configuration)
        VTSApplication.getAppComponent().inject(this)

        alLatLng = ArrayList()
        // This runs before the saved preferences below are read, so it sees the declaration
        // defaults, which are all true.
        binding.btnShowLabel.visibility =
            if (showAlert || showInactive || showIdle || showStops) View.VISIBLE else View.GONE
        updateLabelButton()

        // These replace the instances created by the field initializers. Every marker and alert
        // list starts empty for this screen.
        alertList = ArrayList()
        stoppageList = ArrayList()
        alMarkerDetail = ArrayList()
        dataPointMarkerDetails = ArrayList()
        pendingMarkers = ArrayList()
        alertMarkers = ArrayList()
        idleMarkers = ArrayList()
        markerCache = Hashtable()
        alertList2 = ArrayList()

        playbackMoreAlertAdapter = PlaybackMoreAlertAdapterV2(this)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.slideLayout.bottomSheet)
        bottomSheetBehavior?.e0(BottomSheetCallback())
        tripWisePlaybackAdapter = PlaybackTripAdapterV2(this, this, speedUnit)

        binding.slideLayout.rvTrips.layoutManager = LinearLayoutManager(this)
        binding.slideLayout.rvTrips.adapter = tripWisePlaybackAdapter

        // Posted so the back button has been laid out and has a real height when it is measured.
        binding.slideLayout.backButton.post { backButtonHeight(this) }

        settingsDialog = DialogPlaybackSettings(this, R.style.PlaybackSettingDialog, speedUnit)
        settingsDialog?.setClickIntegration(this)
        setToolbarTitle(vehicleNo)
        setToolbarIcon(R.drawable.ic_back)
        binding.btnBack.setOnClickListener(this)
        binding.btnLayers.setOnClickListener(this)
        binding.slideLayout.btnClose.setOnClickListener(this)
        binding.layPlaybackStoppage.imgChangeMap.setOnClickListener(this)
        binding.layPlaybackStoppage.imgVolume.setOnClickListener(this)
        binding.layPlaybackStoppage.btnStoppage.setOnClickListener(this)
        binding.layPlaybackController.imgChange.setOnClickListener(this)
        binding.layPlaybackController.imgPlay.setOnClickListener(this)
        binding.layPlaybackController.imgPause.setOnClickListener(this)
        binding.ivSetting.setOnClickListener(this)
        binding.btnMapType.setOnClickListener(this)
        binding.btnShowLabel.setOnClickListener(this)
        binding.btnTraffic.setOnClickListener(this)
        binding.btnZoomFit.setOnClickListener(this)
        initStickyHeaders()

        // A view keeps a single click listener, so this replaces the activity-wide listener set on
        // btnStoppage above.
        binding.layPlaybackStoppage.btnStoppage.setOnClickListener { onStoppagePanelClick(this, it) }
        binding.layPlaybackStoppage.btnTrip.setOnClickListener { onTripPanelClick(this, it) }
        binding.layPlaybackStoppage.btnController.setOnClickListener { onControllerPanelClick(this, it) }
        binding.layPlaybackTripDetailData.toolbar.setNavigationOnClickListener { onCloseClick(this, it) }
        binding.slideLayout.toolbar.setNavigationOnClickListener { onCollapseClick(this, it) }

        mPlaybackViewModel.setPlaybackConfig(helper.getVehicleSetting())
        // Restore the saved playback preferences
        val jsonObject = JsonParser.parseString(helper.getVehicleSetting()).asJsonObject

        if (jsonObject.has("show_stoppage")) {
            showStops = jsonObject.get("show_stoppage").asBoolean
            mPlaybackSettingItem.showStoppage = showStops
            // "stoppage" is read only inside "show_stoppage". The same nesting applies to
            // "speed"/"speed_type", "idle", and the two sensor keys, so a child key without its
            // parent flag is ignored.
            if (jsonObject.has("stoppage")) {
                minHaltSeconds = jsonObject.get("stoppage").asInt
                mPlaybackSettingItem.stoppage = minHaltSeconds
            }
        }
        if (jsonObject.has("apply_speed")) {
            applySpeed = jsonObject.get("apply_speed").asBoolean
            mPlaybackSettingItem.applySpeed = applySpeed
            if (jsonObject.has("speed")) {
                // The one "speed" value feeds mapZoomLevel, the settings item and appliedSpeed
                // alike.
                mapZoomLevel = jsonObject.get("speed").asInt
                mPlaybackSettingItem.speed = mapZoomLevel
                appliedSpeed = mapZoomLevel
            }
            if (jsonObject.has("speed_type")) {
                val speedType = jsonObject.get("speed_type").asInt
                // Only a speed_type of 0 turns highlighting off. Any other value, for example 1 or
                // 2, turns it on.
                isIsAboveLimitHighlight = if (speedType == 0) false else true
                mPlaybackSettingItem.speedType = speedType
            }
        }
        if (jsonObject.has("show_alert")) {
            showAlert = jsonObject.get("show_alert").asBoolean
            mPlaybackSettingItem.showAlert = showAlert
        }
        if (jsonObject.has("show_idle")) {
            showIdle = jsonObject.get("show_idle").asBoolean
            mPlaybackSettingItem.showIdle = showIdle
            if (jsonObject.has("idle")) {
                idleMinutes = jsonObject.get("idle").asInt
                mPlaybackSettingItem.idle = idleMinutes
            }
        }
        if (jsonObject.has("apply_sensor")) {
            isShowSensor = jsonObject.get("apply_sensor").asBoolean
            mPlaybackSettingItem.showSensor = isShowSensor
            if (jsonObject.has("sensor_type")) {
                val sensorType = jsonObject.get("sensor_type").asString
                mPlaybackSettingItem.sensorId = sensorType
                sensorId = mPlaybackSettingItem.sensorId
            }
            if (jsonObject.has("sensor_pathcolor")) {
                val sensorPathColor = jsonObject.get("sensor_pathcolor").asString
                mPlaybackSettingItem.sensorColor = sensorPathColor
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
            isShowRoute = jsonObject.get("show_route").asBoolean
            mPlaybackSettingItem.showRoute = isShowRoute
        }
        if (jsonObject.has("show_datapoints")) {
            showDataPoints = jsonObject.get("show_datapoints").asBoolean
            mPlaybackSettingItem.showdatapoints = showDataPoints
        }
        if (jsonObject.has("show_load")) {
            showLoad = jsonObject.get("show_load").asBoolean
            mPlaybackSettingItem.showLoad = showLoad
        }
        // Published once, after every key has been read, so observers receive the complete
        // settings item.
        mPlaybackViewModel.getPlaybackSettingData().o(mPlaybackSettingItem)
        binding.slideLayout.tabLayout.h(this)
        binding.layPlaybackController.controllerPanel.setOnSpeedClick { speed: Long ->
            setTickInterval(speed)
            // The new tick interval takes effect by restarting playback. The trip list is
            // refreshed only when stops are shown.
            restartPlayback()
            if (isShowStops) {
                refreshTrips()
            }
            // Logged as the delay followed by "X", for example a delay of 2 is logged as "2X".
            logEvent("playback_speed", animationDelay.toString() + "X")
        }
        // Captured after the saved preferences are applied.
        initialRange = getInitialRange()
        updateAreaMeasurementVisibility()

        // Row taps are ignored while the playback controller is visible. returnToTripDetail makes
        // the next back press reopen this detail panel.
        tripWisePlaybackAdapter.setTripClickListener { tripWisePlaybackItem, trip ->
            if (binding.layPlaybackController.root.visibility != View.VISIBLE) {
                isShowingAlert = true
                isShowingMapControls = false
                returnToTripDetail = true
                bottomSheetBehavior?.W0(0)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                refreshPlayback()
                clearTripRoute()
                showTripPath(tripWisePlaybackItem, trip, trip.path, true)
                binding.layPlaybackTripDetailData.rvRunningTripAlerts.adapter = playbackMoreAlertAdapter
                if (trip.alerts.size > 0) {
                    playbackMoreAlertAdapter.setItems(trip.alerts)
                    binding.layPlaybackTripDetailData.rvRunningTripAlerts.visibility = View.VISIBLE
                } else {
                    binding.layPlaybackTripDetailData.rvRunningTripAlerts.visibility = View.GONE
                }
                // Only trips show the playback menu action. The idle and stoppage listeners below
                // hide it.
                binding.layPlaybackTripDetailData.toolbar.menu.findItem(R.id.menu_playback).isVisible = true
                (binding.layPlaybackTripDetailData.toolbar.menu.findItem(R.id.menu_playback)).setOnMenuItemClickListener {
                    binding.layPlaybackController.root.visibility = View.VISIBLE
                    binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    // This is the lambda's last expression, so its Boolean result decides whether
                    // the menu click counts as consumed.
                    binding.layPlaybackController.imgChange.performClick()
                }
                // Both times are overwritten below with text formatted from startMillis and
                // endMillis.
                binding.layPlaybackTripDetailData.tvStartTime.text = trip.startTime
                binding.layPlaybackTripDetailData.tvStartLocation.text = trip.startLocation
                binding.layPlaybackTripDetailData.tvEndTime.text = trip.endTime
                binding.layPlaybackTripDetailData.tvEndLocation.text = trip.endLocation

                // Display time based on the user's time format (12-hour or 24-hour)
                if (helper.getCurrentTimeFormat24Hour().O("12", true)) {
                    // 12-hour format - show AM/PM separately
                    binding.layPlaybackTripDetailData.tvStartTime.text =
                        DateUtility.formatDate("hh:mm", trip.startMillis)
                    // The "a" pattern gives only the AM/PM marker, which sits in its own view.
                    binding.layPlaybackTripDetailData.tvStartTimeAmPm.text =
                        DateUtility.formatDate("a", trip.startMillis)
                } else {
                    // 24-hour format - no AM/PM
                    binding.layPlaybackTripDetailData.tvStartTime.text =
                        DateUtility.formatDate("HH:mm", trip.startMillis)
                    // In 24-hour mode the marker view is hidden and "HH:mm" carries the full time.
                    binding.layPlaybackTripDetailData.tvStartTimeAmPm.visibility = View.GONE
                }

                // Display time based on the user's time format (12-hour or 24-hour)
                if (helper.getCurrentTimeFormat24Hour().O("12", true)) {
                    // 12-hour format - show AM/PM separately
                    binding.layPlaybackTripDetailData.tvEndTime.text =
                        DateUtility.formatDate("hh:mm", trip.endMillis)
                    binding.layPlaybackTripDetailData.tvEndTimeAmPm.text =
                        DateUtility.formatDate("a", trip.endMillis)
                } else {
                    // 24-hour format - no AM/PM
                    binding.layPlaybackTripDetailData.tvEndTime.text =
                        DateUtility.formatDate("HH:mm", trip.endMillis)
                    binding.layPlaybackTripDetailData.tvEndTimeAmPm.visibility = View.GONE
                }

                binding.layPlaybackTripDetailData.playback.setOnClickListener {
                    returnToTripDetail = true
                    binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    // Playback starts from the first marker detail entry.
                    onMarkerDetailSelected(alMarkerDetail[0])
                }
                binding.layPlaybackTripDetailData.endMarker.setOnClickListener {
                    returnToTripDetail = true
                    binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    // Uses the "end" flag marker. If no such marker exists, nothing is selected,
                    // but the pause icon is still tinted.
                    alMarkerDetail.firstOrNull {
                        it.type == "typeFlag" && it.flagName == "end"
                    }?.let { onMarkerDetailSelected(it) }
                    binding.layPlaybackStoppage.imgPause.setColorFilter(
                        ContextCompat.getColor(
                            this,
                            R.color.selected_tint
                        )
                    )
                }
                binding.layPlaybackTripDetailData.groupAvgSpeed.visibility = View.VISIBLE
                binding.layPlaybackTripDetailData.groupDistance.visibility = View.VISIBLE
                binding.layPlaybackTripDetailData.groupAlert.visibility = View.VISIBLE
                binding.layPlaybackTripDetailData.groupDuration.visibility = View.VISIBLE
                binding.layPlaybackTripDetailData.groupDriver.visibility = View.VISIBLE
                binding.layPlaybackTripDetailData.imgOverallStatus.setImageResource(R.drawable.ic_trip_running)
                binding.layPlaybackTripDetailData.tvTotalTravelTime.text =
                    "${trip.totalDuration} ${getString(R.string.hrs)}"
                binding.layPlaybackTripDetailData.tvTotalDistance.text =
                    "${trip.totalDistance} ${speedUnit.split("/")[0]}"
                binding.layPlaybackTripDetailData.tvSpeed.text = "${trip.avgSpeed} $speedUnit"
                binding.layPlaybackTripDetailData.tvAlert.text = "${trip.noOfAlert}"
                binding.layPlaybackTripDetailData.tvDriver.text = trip.driverInfo
                binding.layPlaybackTripDetailData.toolbar.title = getString(R.string.trip_detail)
                binding.layPlaybackTripDetailData.root.setSlideVisibility(true, window)
            }
        }

        tripWisePlaybackAdapter.setIdleClickListener { tripWisePlaybackItem, _, marker ->
            if (binding.layPlaybackController.root.visibility != View.VISIBLE) {
                isShowingAlert = true
                isShowingMapControls = false
                returnToTripDetail = true
                clearTripRoute()
                // Marker details are cleared so that only the idle start and end drawn next are in
                // the list.
                alMarkerDetail.clear()
                drawIdleStart(tripWisePlaybackItem)
                drawIdleEnd(tripWisePlaybackItem)
                // Playback restarts from the first entry of the rebuilt list.
                currentPlayIndex = 0
                isShowAllAlerts = isShowInactives
                isShowAllStops = isShowStopPoints
                bottomSheetBehavior?.W0(0)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                refreshPlayback()
                binding.layPlaybackTripDetailData.root.setSlideVisibility(true, window)
                binding.layPlaybackTripDetailData.tvStartLocation.text = tripWisePlaybackItem.location
                binding.layPlaybackTripDetailData.tvEndLocation.text = tripWisePlaybackItem.location

                // Display time based on the user's time format (12-hour or 24-hour)
                if (helper.getCurrentTimeFormat24Hour().O("12", true)) {
                    // 12-hour format - parse and show AM/PM
                    if (tripWisePlaybackItem.startTime.isNotEmpty()) {
                        // parseTimeParts may return null. Each view then shows "--". An empty time
                        // leaves both views as they were.
                        val startTimeParts = parseTimeParts(tripWisePlaybackItem.startTime)
                        binding.layPlaybackTripDetailData.tvStartTime.text =
                            startTimeParts?.first ?: "--"
                        binding.layPlaybackTripDetailData.tvStartTimeAmPm.text =
                            startTimeParts?.second ?: "--"
                    }
                } else {
                    // 24-hour format - display the time as is
                    binding.layPlaybackTripDetailData.tvStartTime.text = tripWisePlaybackItem.startTime
                    binding.layPlaybackTripDetailData.tvStartTimeAmPm.visibility = View.GONE
                }

                // Display time based on the user's time format (12-hour or 24-hour)
                if (helper.getCurrentTimeFormat24Hour().O("12", true)) {
                    // 12-hour format - parse and show AM/PM
                    if (tripWisePlaybackItem.endTime.isNotEmpty()) {
                        val endTimeParts = parseTimeParts(tripWisePlaybackItem.endTime)
                        binding.layPlaybackTripDetailData.tvEndTime.text =
                            endTimeParts?.first ?: "--"
                        binding.layPlaybackTripDetailData.tvEndTimeAmPm.text =
                            endTimeParts?.second ?: "--"
                    }
                } else {
                    // 24-hour format - display the time as is
                    binding.layPlaybackTripDetailData.tvEndTime.text = tripWisePlaybackItem.endTime
                    binding.layPlaybackTripDetailData.tvEndTimeAmPm.visibility = View.GONE
                }

                binding.layPlaybackTripDetailData.playback.setOnClickListener {
                    returnToTripDetail = true
                    binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    // Both buttons select the same marker passed in with the idle row.
                    onMarkerDetailSelected(marker)
                }
                binding.layPlaybackTripDetailData.endMarker.setOnClickListener {
                    returnToTripDetail = true
                    binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    onMarkerDetailSelected(marker)
                }
                binding.layPlaybackTripDetailData.rvRunningTripAlerts.adapter = playbackMoreAlertAdapter
                if (tripWisePlaybackItem.alerts.size > 0) {
                    playbackMoreAlertAdapter.setItems(tripWisePlaybackItem.alerts)
                    binding.layPlaybackTripDetailData.rvRunningTripAlerts.visibility = View.VISIBLE
                } else {
                    binding.layPlaybackTripDetailData.rvRunningTripAlerts.visibility = View.GONE
                }
                // Idle and stoppage entries have no playback menu action, and they hide average
                // speed and distance.
                binding.layPlaybackTripDetailData.toolbar.menu.findItem(R.id.menu_playback).isVisible = false
                binding.layPlaybackTripDetailData.imgOverallStatus.setImageResource(R.drawable.ic_trip_idle)
                binding.layPlaybackTripDetailData.tvTotalTravelTime.text =
                    "${tripWisePlaybackItem.duration} ${getString(R.string.hrs)}"
                binding.layPlaybackTripDetailData.tvAlert.text = "${tripWisePlaybackItem.totalAlerts}"
                binding.layPlaybackTripDetailData.tvDriver.text = tripWisePlaybackItem.driverInfo
                binding.layPlaybackTripDetailData.toolbar.title = getString(R.string.idle_detail)
                binding.layPlaybackTripDetailData.groupAvgSpeed.visibility = View.GONE
                binding.layPlaybackTripDetailData.groupDistance.visibility = View.GONE
            }
        }

        tripWisePlaybackAdapter.setStoppageClickListener { tripWisePlaybackItem, _, marker ->
            if (binding.layPlaybackController.root.visibility != View.VISIBLE) {
                isShowingAlert = true
                isShowingMapControls = false
                returnToTripDetail = true
                clearTripRoute()
                // The list was cleared just above, so index 0 on the next line exists only if
                // drawStoppageStart added an entry.
                alMarkerDetail.clear()
                drawStoppageStart(tripWisePlaybackItem)
                scrollToDataPoint(alMarkerDetail[0])
                currentPlayIndex = 0
                drawStoppageEnd(tripWisePlaybackItem)
                isShowAllStops = isShowStopPoints
                bottomSheetBehavior?.W0(0)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                refreshPlayback()
                binding.layPlaybackTripDetailData.root.setSlideVisibility(true, window)
                binding.layPlaybackTripDetailData.tvStartLocation.text = tripWisePlaybackItem.location
                binding.layPlaybackTripDetailData.tvEndLocation.text = tripWisePlaybackItem.location

                // Display time based on the user's time format (12-hour or 24-hour)
                if (helper.getCurrentTimeFormat24Hour().O("12", true)) {
                    // 12-hour format - parse and show AM/PM
                    if (tripWisePlaybackItem.arrivalTime.isNotEmpty()) {
                        // Arrival fills the start slot and departure fills the end slot.
                        val arrivalTimeParts = parseTimeParts(tripWisePlaybackItem.arrivalTime)
                        binding.layPlaybackTripDetailData.tvStartTime.text =
                            arrivalTimeParts?.first ?: "--"
                        binding.layPlaybackTripDetailData.tvStartTimeAmPm.text =
                            arrivalTimeParts?.second ?: "--"
                    }
                } else {
                    // 24-hour format - display the time as is
                    binding.layPlaybackTripDetailData.tvStartTime.text = tripWisePlaybackItem.arrivalTime
                    binding.layPlaybackTripDetailData.tvStartTimeAmPm.visibility = View.GONE
                }

                // Display time based on the user's time format (12-hour or 24-hour)
                if (helper.getCurrentTimeFormat24Hour().O("12", true)) {
                    // 12-hour format - parse and show AM/PM
                    if (tripWisePlaybackItem.departureTime.isNotEmpty()) {
                        val departureTimeParts = parseTimeParts(tripWisePlaybackItem.departureTime)
                        binding.layPlaybackTripDetailData.tvEndTime.text =
                            departureTimeParts?.first ?: "--"
                        binding.layPlaybackTripDetailData.tvEndTimeAmPm.text =
                            departureTimeParts?.second ?: "--"
                    }
                } else {
                    // 24-hour format - display the time as is
                    binding.layPlaybackTripDetailData.tvEndTime.text = tripWisePlaybackItem.departureTime
                    binding.layPlaybackTripDetailData.tvEndTimeAmPm.visibility = View.GONE
                }
                binding.layPlaybackTripDetailData.playback.setOnClickListener {
                    returnToTripDetail = true
                    binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    onMarkerDetailSelected(marker)
                }
                binding.layPlaybackTripDetailData.endMarker.setOnClickListener {
                    returnToTripDetail = true
                    binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    onMarkerDetailSelected(marker)
                }
                binding.layPlaybackTripDetailData.rvRunningTripAlerts.adapter = playbackMoreAlertAdapter
                if (tripWisePlaybackItem.alerts.size > 0) {
                    playbackMoreAlertAdapter.setItems(tripWisePlaybackItem.alerts)
                    binding.layPlaybackTripDetailData.rvRunningTripAlerts.visibility = View.VISIBLE
                } else {
                    binding.layPlaybackTripDetailData.rvRunningTripAlerts.visibility = View.GONE
                }
                binding.layPlaybackTripDetailData.toolbar.menu.findItem(R.id.menu_playback).isVisible = false
                binding.layPlaybackTripDetailData.imgOverallStatus.setImageResource(R.drawable.ic_trip_stoppage)
                binding.layPlaybackTripDetailData.tvTotalTravelTime.text =
                    "${tripWisePlaybackItem.halt} ${getString(R.string.hrs)}"
                binding.layPlaybackTripDetailData.tvAlert.text = "${tripWisePlaybackItem.totalAlerts}"
                binding.layPlaybackTripDetailData.tvDriver.text = tripWisePlaybackItem.driverInfo
                binding.layPlaybackTripDetailData.toolbar.title = getString(R.string.stoppage_detail)
                binding.layPlaybackTripDetailData.groupAvgSpeed.visibility = View.GONE
                binding.layPlaybackTripDetailData.groupDistance.visibility = View.GONE
            }
        }

        // Back is handled in steps. The first press only collapses the sheet. Later presses return
        // from detail or following to the controller or detail panel, then to the trip list, and
        // finally leave.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.cardObjectSpecification.visibility =
                    if (secondaryVehicleId != 0) View.VISIBLE else View.GONE
                // Set on every press before any early return, so whenever the activity finishes
                // the result reports whether the playback config changed.
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("playbackConfigChange", isPlaybackConfigChanged())
                )
                // First back press only collapses the bottom sheet
                if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    return
                }
                val postView: View
                val runnable: Runnable
                // This branch runs in trip-wise mode while an alert detail is shown or the vehicle
                // is being followed.
                if (isTripWiseMode && (isAlertDetailShown || isFollowingVehicle)) {
                    isAlertDetailShown = false
                    isFollowingVehicle = false
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    bottomSheetBehavior?.W0(0)
                    binding.layPlaybackStoppage.root.setSlideVisibility(false, window)
                    // A pending return to the detail panel is consumed once. After that, the
                    // controller is shown again.
                    if (returnToTripDetail) {
                        binding.layPlaybackController.root.visibility = View.GONE
                        binding.layPlaybackTripDetailData.root.setSlideVisibility(true, window)
                        returnToTripDetail = false
                    } else {
                        binding.layPlaybackController.root.visibility = View.VISIBLE
                        binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    }
                    // Padding and camera moves are posted to run after layout, so the card heights
                    // they read are measured. For example, the bottom padding equals the
                    // controller card height.
                    postView = binding.layPlaybackController.cardController
                    runnable = Runnable {
                        setMapPadding(0, 0, 0, binding.layPlaybackController.cardController.height)
                        moveCameraToFullRoute(150, alLatLng, true)
                    }
                } else if (!isFromTripDetail) {
                    applyConfiguration(resources.configuration)
                    if (isTripWiseMode) {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    isShowingAlert = false
                    isShowingMapControls = true
                    refreshRoute()
                    binding.layPlaybackController.root.visibility = View.GONE
                    binding.layPlaybackStoppage.root.setSlideVisibility(false, window)
                    binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    postView = binding.slideLayout.backButton
                    runnable = Runnable {
                        setMapPadding(0, 0, 0, binding.slideLayout.backButton.height)
                        resetPlayback()
                        showTripPath(currentTripWiseItem, null, tripList, false)
                    }
                } else {
                    // Opened from trip detail: back closes the activity unless the controller is
                    // showing. In that case it first returns to the route view.
                    if (binding.layPlaybackController.root.visibility != View.VISIBLE) {
                        finish()
                        return
                    }
                    applyConfiguration(resources.configuration)
                    isShowingAlert = false
                    isShowingMapControls = true
                    refreshRoute()
                    binding.layPlaybackController.root.visibility = View.GONE
                    binding.layPlaybackStoppage.root.setSlideVisibility(false, window)
                    postView = binding.slideLayout.backButton
                    runnable = Runnable {
                        setMapPadding(0, 0, 0, binding.slideLayout.backButton.height)
                        resetPlayback()
                        showTripPath(currentTripWiseItem, null, tripList, false)
                    }
                }
                postView.post(runnable)
            }
        })
    }
}
