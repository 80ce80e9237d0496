package welratec.trakzee.main

import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapter
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV2Binding
import welratec.trakzee.extension.changeVisibility
import welratec.trakzee.extra.Constants
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.DialogPlaybackSettingsV2
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class PlaybackActivityV2 :
    BaseMapActivity<ActivityPlaybackV2Binding>(),
    View.OnClickListener,
    DialogPlaybackSettingsV2.ClickIntegration,
    PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener,PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener,
    PlaybackMoreAlertAdapter.OnMoreAlertRecycleItemClick {
    private var currentIndex = 0
    private var settingsDialog: DialogPlaybackSettingsV2? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isAnimating = false
    private var vehicleId = 0
    private var fromTripDetail = false
    private var imeiNo = 0L
    private var vehicleName: String? = null
    private var isBottomSheetExpanded = false
    private var isAlertDetail = false
    private var isFromTripPlayback = false
    private var selectedVehicle: SingleVehicleOptionItem? = null
    private var tripId = 0
    private var isDataLoaded = false
    private var vehicleMarker: Any? = null
    private var selectedMarker: Any? = null
    private var animationIndex = 0
    private var speedThreshold = 0
    private var pendingPair: Pair<Any?, Any?>? = null
    private var lastLatLng: LatLng? = null
    private var canRestoreToolbar = true
    private var headerText = ""
    private var alertList = ArrayList<LatLng>()
    private var tripPaths = ArrayList<LatLng>()
    private var markerDetails = ArrayList<Any>()
    private var dataPointMarkerDetails = ArrayList<Any>()
    private var idleItems = ArrayList<Pair<Any, Any?>>()
    private var alertMarkers = ArrayList<Pair<Any, Any?>>()
    private var idleLabels = ArrayList<Pair<Any, Any?>>()
    private var inactiveLabels = ArrayList<Pair<Any, Any?>>()
    private var isMeasureClosed = true
    private var datePosition = 1
    private var isFirstLoad = true
    private var playbackItem = TripWisePlaybackItem()
    private var tripName = ""
    private lateinit var dateFilterLauncher: ActivityResultLauncher<Intent>

    override fun onClick(v: View) {


        // Each branch handles one clicked view id. An id that matches no branch does nothing.
        when (v.id) {
            R.id.btnShowLabel -> {
                // Flips the label mode and redraws every alert, idle, stop and inactive marker so
                // they all show the same mode. Markers added after this click do not pass through
                // here.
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
                // With no trip points there is nothing to animate, so only a message is shown.
                if (tripPaths.isNotEmpty()) {
                    canRestoreToolbar = false
                    statusBarHelper.setStatusBarColor(this, R.color.colorPlaybackStatusBar)
                    // A peek height of 0 marks playback mode. onConfigurationChanged checks it to
                    // skip handleConfigurationChange while playback is showing.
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
                    // Posting to the main looper runs the header click after this click handler
                    // returns, not inside it.
                    Handler(Looper.getMainLooper()).post {
                        performHeaderClick(context)
                    }
                    binding.cardObjectSpecification.changeVisibility(8)
                } else
                    showMessage(getString(R.string.no_playback_data))
            }

            R.id.btnDateFilter -> {
                if (!fromTripDetail) {
                    // Without fromTripDetail the date range can be changed here. The current range
                    // and datePosition (default 1) are passed in as extras.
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
                    showNoInternetMessage()

            R.id.btnAreaMeasurement -> {
                // Constants.areaPoints is shared static state. It is cleared first so points from
                // an earlier launch are not kept. All three values are set before startActivity.
                Constants.areaPoints.clear()
                val i = Intent(this, AreaMeasurementActivity::class.java)
                Constants.areaPoints.addAll(this.tripPaths)
                Constants.speedThreshold = speedThreshold
                Constants.isMeasureClosed = isMeasureClosed
                startActivity(i)
            }

            R.id.change_map -> {
                MapChangeSheet {
                    refreshMapType()
                    // Playback restarts after every map type change chosen in the sheet.
                    restartPlayback()
                }.show(supportFragmentManager, "MapChange")
            }

            R.id.btnRestoreMapType -> {
                pendingPair?.let {
                    // The cast throws if pendingPair's second value is not a MapTypeBean.
                    setMapType(it.second as MapTypeBean)
                }
            }

            R.id.fabToggle -> {
                // Toggles between the primary and secondary vehicle from the launch intent. A
                // missing extra gives id 0. Trips are reloaded for whichever id is now set.
                if (binding.fabToggle.a()) {
                    binding.fabToggle.setChecked(false)
                    this.vehicleId = this.getIntent().getIntExtra("vehicleId", 0)
                } else {
                    binding.fabToggle.setChecked(true)
                    this.vehicleId = this.getIntent().getIntExtra("secondaryVehicleId", 0)
                }
                loadTrips()
            }

            R.id.imgPrevious -> {
                // Stepping back from index 1 reaches the first entry, so the previous arrow is
                // dimmed before the move.
                if (currentIndex == 1) {
                    binding.layPlaybackStoppage.imgPrevious.setColorFilter(
                        ContextCompat.getColor(
                            this,
                            R.color.colorArrowDisabled
                        )
                    )
                }

                if (currentIndex > 0) {
                    binding.layPlaybackStoppage.imgNext.setColorFilter(
                        ContextCompat.getColor(
                            this, R.color.colorArrowEnabled
                        )
                    )
                    currentIndex -= 1

                    val item = if (isAlertDetail) {
                         // The `as` cast throws ClassCastException if an entry is not a
                         // PlayBackMarkerDetail.
                         markerDetails[currentIndex] as PlayBackMarkerDetail
                    } else {
                         dataPointMarkerDetails[currentIndex] as PlayBackMarkerDetail
                    }
                    bindMarkerDetail(item)
                } else
                    return
            }

            R.id.imgNext -> {

                // size is the second-to-last index and maxIndex the last. For 5 details, size = 3
                // and maxIndex = 4. At index 3 the next arrow is dimmed and the move lands on 4.
                // At 4 nothing moves.
                val size = if (!isAlertDetail) dataPointMarkerDetails.size - 2 else markerDetails.size - 2
                val maxIndex = if (!isAlertDetail) dataPointMarkerDetails.size-1 else markerDetails.size - 1

                if (currentIndex == size) {
                    binding.layPlaybackStoppage.imgNext.setColorFilter(
                        ContextCompat.getColor(
                            this,
                            R.color.colorArrowDisabled
                        )
                    )
                }
                if (currentIndex < maxIndex) {
                    binding.layPlaybackStoppage.imgPrevious.setColorFilter(
                        ContextCompat.getColor(
                            this, R.color.colorArrowEnabled
                        )
                    )
                    currentIndex += 1
                    val item = if (isAlertDetail) {
                        markerDetails[currentIndex] as PlayBackMarkerDetail
                    } else {
                        dataPointMarkerDetails[currentIndex] as PlayBackMarkerDetail
                    }
                    bindMarkerDetail(item)
                } else
                    return
            }

            R.id.playControl -> {
                binding.layPlaybackController.changeVisibility(View.VISIBLE)
                binding.groupVehicleToolbar.changeVisibility(View.GONE)
                binding.btnAreaMeasurement.changeVisibility(View.GONE)
                binding.btnShowLabel.changeVisibility(View.GONE)
                binding.layPlaybackStoppage.root.changeVisibility(View.GONE)
                // The same button toggles between pausing (stopTimer) and resuming
                // (startPlayback).
                if (this.isAnimating) {
                    this.isAnimating = false
                    stopTimer()
                } else {
                    this.isAnimating = true
                    startPlayback()
                    binding.root.D0()
                }
            }

            // Leaves playback mode and restores the trip view
            R.id.btnBack -> {
                stopTimer()
                restartPlayback()
                // canRestoreToolbar is set back to true before handleConfigurationChange, which
                // runs with the current configuration.
                canRestoreToolbar = true
                handleConfigurationChange(resources.configuration)
                updateAreaMeasurementVisibility()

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
                binding.layPlaybackStoppage.root.changeVisibility(View.GONE)

                // The sheet is re-expanded only if it was recorded as expanded. The flag is then
                // cleared so a later exit does not expand it again.
                if (isBottomSheetExpanded) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                isBottomSheetExpanded = false
                binding.tvHeaderTitle.text = headerText
                binding.tvToolbarTitle.text = headerText
                updateDateRangeText()
                // Redraws the stored trip item with the saved alert points before leaving.
                setPlayBackData(playbackItem, null, alertList, false)
                onBackPressed()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This is skipped while the peek height is 0, i.e. during playback. A null
        // bottomSheetBehavior gives null != 0, which is true, so the change is still handled.
        if (bottomSheetBehavior?.peekHeight != 0)
            handleConfigurationChange(newConfig)
    }

    companion object {
        /**
         * Reading instance before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivityV2
    }
}
