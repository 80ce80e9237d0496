package welratec.trakzee.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapter
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV2Binding
import welratec.trakzee.extension.applyVisibility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettingsV2
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

/**
 * Playback screen for one vehicle's route. It is its own listener for clicks, settings, seek bar,
 * tabs, trip rows and alert rows.
 */
class PlaybackActivityV2 :
    BaseMapActivity<ActivityPlaybackV2Binding>(),
    View.OnClickListener, DialogPlaybackSettingsV2.ClickIntegration,
    PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener,
    PlaybackMoreAlertAdapter.OnMoreAlertRecycleItemClick {

    companion object {
        /**
         * Assigned in onCreate, so it always refers to the most recently created instance.
         */
        lateinit var instance: PlaybackActivityV2
    }

    // Animation
    private var isAnimating: Boolean = false

    // Playback state
    private var vehicleId: Int = 0
    private var lastTripIndex: Int = 0
    private var fromTripDetail: Boolean = false
    private var imeiNo: Long = 0L
    private var vehicleType: String? = null
    private var selectedVehicle: SingleVehicleOptionItem? = null
    private var loadCount: Int = 0
    private var datePosition = 1

    // ViewModel
    private lateinit var mPlaybackViewModel: PlaybackViewModel

    private lateinit var dateFilterLauncher: ActivityResultLauncher<Intent>

    // Playback items
    private lateinit var mPlaybackSettingItem: PlaybackSettingItem
    private var dateWiseTripData: Hashtable<Any, Any>? = null
    private var pendingPolylines: ArrayList<Any>? = null
    private lateinit var latLngList: ArrayList<Any>
    private var isDataLoaded: Boolean = false

    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapterV2

    private var isMeasureClosed: Boolean = true
    private var applySpeed = true

    //property
    private var minStopDuration: Int = 0
    private var speedThreshold: Int = 0
    private var idleValue: Int = 0
    private var defaultSpeedLimit: Int = 0

    private var speedUnit = "km/h"
    private var accentColor = 0
    private var headerText: String = ""
    private var pendingPair: Pair<Boolean, Boolean>? = null

    private var settingsDialog: DialogPlaybackSettingsV2? = null
    private var fromDate: Any? = null
    private var toDate: Any? = null
    private var tripItems: ArrayList<Any> = ArrayList()
    private var markerDetails: ArrayList<Any> = ArrayList()
    private var dataPointMarkerDetails: ArrayList<Any> = ArrayList()
    private var idleItems: ArrayList<Any> = ArrayList()
    private var loadItems: ArrayList<Any> = ArrayList()
    private var idleLabels: ArrayList<Any> = ArrayList()
    private var alertMarkers: ArrayList<Any> = ArrayList()
    private var moreAlertAdapter: PlaybackMoreAlertAdapterV2? = null

    private var isShowStoppage = true
    private var isShowAlerts = true
    private var showRoute = true
    private var showDataPoints = true
    private var showIdle = true
    private var isShowSensor = true
    private var showInactive = true
    private var showToll = true
    private var showLoad = true

    private var sensorId: String = ""
    private var sensorColor: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        accentColor = ContextCompat.getColor(applicationContext, R.color.colorAccent)

        // Fullscreen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30+ hides the status bar through the insets controller. Older versions fall back
            // to the deprecated FLAG_FULLSCREEN.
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

            // A non-zero secondaryVehicleId is the only thing that shows the object specification
            // card.
            if (lastTripIndex != 0) {
                applyVisibility(binding.cardObjectSpecification, View.VISIBLE)
            } else {
                applyVisibility(binding.cardObjectSpecification, View.GONE)
            }

            // Both calendars must be set before updateDateRangeText below. A missing "from" or
            // "to" extra leaves that calendar at epoch millisecond 0.
            getCalendarTo().setTimeInMillis(it.getLongExtra("to", 0))
            getCalendarFrom().setTimeInMillis(it.getLongExtra("from", 0))

            binding.labelTwentyEight.text = headerText
            binding.labelTwo.text = headerText
            updateDateRangeText()

            datePosition = it.getIntExtra("datePosition", 1)

            // Check if called from trip detail
            fromTripDetail = it.getBooleanExtra("fromTripDetail", false)
            // toolTipModel is read only when not opened from trip detail. On older APIs the safe
            // cast yields null if the extra is absent or of another type.
            if (!fromTripDetail) {
                selectedVehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra("toolTipModel", SingleVehicleOptionItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem
                }
            }

            // The date filter is offered only when not coming from trip detail.
            if (!fromTripDetail) {
                applyVisibility(binding.btnDateFilter, View.VISIBLE)
            } else {
                applyVisibility(binding.btnDateFilter, View.GONE)
            }
        }

        // Applies the current configuration once at start, the same way a later configuration
        // change would.
        onConfigurationChanged(resources.configuration)

        VTSApplication.getInstance().inject(this)
        latLngList = ArrayList()

        // The settings JSON is parsed further down, so here every show flag still holds its
        // default true and the label button starts visible.
        if (!isShowAlerts && !showInactive && !showIdle && !isShowStoppage) {
            applyVisibility(binding.btnShowLabel, View.GONE)
        } else {
            applyVisibility(binding.btnShowLabel, View.VISIBLE)
        }

        updateAreaMeasurementVisibility()

        tripItems = ArrayList()
        markerDetails = ArrayList()
        dataPointMarkerDetails = ArrayList()
        loadItems = ArrayList()
        idleItems = ArrayList()
        alertMarkers = ArrayList()
        idleLabels = ArrayList()
        dateWiseTripData = Hashtable()
        pendingPolylines = ArrayList()
        moreAlertAdapter = PlaybackMoreAlertAdapterV2(this)
        // The adapter and the settings dialog take speedUnit, so both must be built after the
        // extras are read.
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
        binding.checkBox.setOnClickListener(this)
        binding.cardThree.setOnClickListener(this)
        binding.imageOne.setOnClickListener(this)
        binding.btnDateFilter.setOnClickListener(this)
        binding.cardNine.setOnClickListener(this)
        binding.btnAreaMeasurement.setOnClickListener(this)
        binding.btnShowLabel.setOnClickListener(this)
        binding.layMapButtons.setOnClickListener(this)
        binding.fabToggle.setOnClickListener(this)

        addStickyHeader()


        binding.imageOne.setOnClickListener { onBackButtonClick(it) }
        binding.stoppageBinding.layoutToggle.setOnClickListener { onLayoutToggleClick(it) }

        mPlaybackViewModel.setPlaybackSetting(getSessionHelper().getPlaybackSettings())

        // parseString throws on malformed text, and asJsonObject throws if the root is not an
        // object. Any key that is absent leaves the field's default untouched.
        val jsonObject = JsonParser.parseString(getSessionHelper().getPlaybackSettings())
                .asJsonObject

        if (jsonObject.has("show_stoppage")) {
            isShowStoppage = jsonObject.get("show_stoppage").asBoolean
            mPlaybackSettingItem.showStoppage = isShowStoppage

            // The duration is read only when show_stoppage exists. A lone "stoppage" key is
            // ignored. The same nesting applies to speed, speed_type, idle and the sensor keys.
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
                // Keeps a copy of the configured speed threshold apart from speedThreshold.
                defaultSpeedLimit = speedThreshold
            }

            if (jsonObject.has("speed_type")) {
                val speedTypeValue = jsonObject.get("speed_type").asInt
                // speed_type 0 gives isMeasureClosed = false. Any other value gives true.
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

        // Called only after every key above has been copied into mPlaybackSettingItem.
        mPlaybackViewModel.getPlaybackSettingItem().o(mPlaybackSettingItem)

        binding.tabLayout.h(this)
        // Markers are refreshed on every speed change. The route is redrawn only while playback is
        // animating. The event logs animationDelay followed by "X".
        binding.expandableFab.setOnSpeedClick { speed ->
            setAnimationDuration(speed)
            refreshMarkers()
            if (isAnimating) {
                refreshRoute()
            }
            logEvent("playback_speed", "${animationDelay}X")
        }

        pendingPair = getMapButtonState()
        // pendingPair was assigned on the previous line, so the non-null assertion holds. Its
        // first value decides whether the map buttons are shown.
        binding.layMapButtons.setVisibility(if (pendingPair!!.first) View.VISIBLE else View.GONE)

        observeVideoDownload()
    }

    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Must be assigned before the behaviour reports a state. Otherwise reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var activity: PlaybackActivityV2

        // Map buttons are hidden while the sheet is dragged or expanded and shown again once it collapses
        override fun onStateChanged(bottomSheetView: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_EXPANDED -> if (activity.isFirstLoad) {
                    applyVisibility(activity.binding.btnAreaMeasurement, View.GONE)
                    applyVisibility(activity.binding.btnShowLabel, View.GONE)
                }

                BottomSheetBehavior.STATE_COLLAPSED -> if (activity.isFirstLoad) {
                    applyVisibility(activity.binding.btnAreaMeasurement, View.VISIBLE)
                    // Same rule as in onCreate: the label button appears only if at least one of
                    // alerts, inactive, idle or stoppage is shown.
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
     * Seeks on every progress change, including programmatic ones, because fromUser is not
     * checked.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) =
        seekToProgress(progress)

    override fun onDestroy() {
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A changed map provider restarts the screen with the same intent and extras. The stored
        // provider is updated afterwards.
        if (getCurrentMapProvider() != VTSApplication.getInstance().getMapProvider()) {
            finish()
            startActivity(intent)
            setCurrentMapProvider(VTSApplication.getInstance().getMapProvider())
        }
        // A changed map type only reloads the map in place, with no restart.
        if (getCurrentMapType() != getSessionHelper().getMapType()) {
            getMapButtonState()
            reloadMap()
            setCurrentMapType(getSessionHelper().getMapType())
        }
    }

    /**
     * Dragging the seek bar pauses the timer so playback does not fight the user's position.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) = stopTimer()

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Playback resumes after the drag only if it was animating before.
        if (isAnimating) startPlayback()
    }
}
