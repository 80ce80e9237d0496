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
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.toggleVisibility
import welratec.trakzee.extra.Constants
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(),
    View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener {

    private var markerDetails: ArrayList<PlayBackMarkerDetail> = arrayListOf()
    private var markerCache: Hashtable<Any, Any>? = null

    private var dataPointMarkerDetails: ArrayList<PlayBackMarkerDetail> = arrayListOf()
    private var accentColor: Int = 0
    private var datePosition: Int = 1
    private var isAutoFitBounds = true
    private var pendingAlertCount = 0

    private var isPlaybackPaused = false
    private var vehicleId = 0
    private var alertDetailShown = false
    private var vehicleType: String? = null
    /**
     * Index into markerDetails when alertDetailShown is true, otherwise into
     * dataPointMarkerDetails. Both step handlers pick the list the same way.
     */
    private var markerIndex = 0

    private var moreAlertAdapter: PlaybackMoreAlertAdapterV2? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var endMarker2: Any? = null
    private var isPanelExpanded = false
    private var alertList2: ArrayList<Any>? = null
    private var pathItems = ArrayList<LatLng>()
    private var idleAlertCount: Int = 0
    private var fromTripDetail = false
    /**
     * The first of each pair is the map marker and the second its detail, expected to be a
     * PlayBackMarkerDetail. Any other type yields fallback icon text.
     */
    private var pendingMarkers: ArrayList<Pair<Any, Any?>> = arrayListOf()            // stoppage markers
    private var alertMarkers: ArrayList<Pair<Any, Any?>> = arrayListOf()              // alert markers
    private var idleMarkers: ArrayList<Pair<Any, Any?>> = arrayListOf()               // idle markers
    private var inactiveMarkers: ArrayList<Pair<Any, Any?>> = arrayListOf()           // inactive markers

    private var settingsDialog: DialogPlaybackSettings? = null

    private var isPlaying = false
    private var playIndex = 0
    private var imeiNo = 0L
    private var selectedVehicle: SingleVehicleOptionItem? = null
    private var initialRange: Pair<Any?, MapTypeBean>? = null
    private var mapZoomLevel = 0
    private var isAboveLimitHighlight = true
    private var isDataLoaded = false
    private var isFirstLoad = true
    /**
     * Must be assigned before the date filter is opened, or launch throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    override fun onClick(view: View) {
        when (view.id) {
            R.id.m3 -> {
                // The flag is flipped before the loops so every marker icon is rebuilt with the
                // new paused state. All four marker lists are redrawn.
                isPlaybackPaused = !isPlaybackPaused
                // Update alert markers with paused variant
                alertMarkers.forEach { (marker, data) ->
                    val playbackData = (data as? PlayBackMarkerDetail)
                    setMarkerIcon(
                        marker,
                        imageHelper().createAlertMarkerIcon(
                            playbackData?.alertDetail?.alertNo ?: "",
                            0,
                            playbackData?.alertDetail?.type ?: "",
                            isPlaybackPaused
                        )
                    )
                }

                // Update idle markers with paused variant
                idleMarkers.forEach { (marker, data) ->
                    val playbackData = (data as? PlayBackMarkerDetail)
                    setMarkerIcon(
                        marker,
                        imageHelper().createIdleMarkerIcon(
                            playbackData?.idleItem?.idleNo, playbackData?.idleItem?.duration, isPlaybackPaused
                        )
                    )

                }
                // Update pending markers with paused variant
                pendingMarkers.forEach { (marker, data) ->
                    if (data != null) {
                        // Pending entries with null data are skipped. The other lists fall back to
                        // empty or placeholder text instead.
                        val playbackData = (data as? PlayBackMarkerDetail)
                        setMarkerIcon(
                            marker, imageHelper().createStopMarkerIcon(
                                playbackData?.stopItem?.stopNo.toString(),
                                playbackData?.stopItem?.duration?.totalDuration ?: "--",
                                isPlaybackPaused
                            )
                        )
                    }
                }

                // Update inactive markers with paused variant
                inactiveMarkers.forEach { (marker, data) ->
                    val playbackData = (data as? PlayBackMarkerDetail)
                    setMarkerIcon(
                        marker,
                        imageHelper().createInactiveMarkerIcon(
                            playbackData?.inactiveItem?.inactiveNo.toString(),
                            playbackData?.inactiveItem?.duration,
                            isPlaybackPaused
                        )
                    )

                }


            }

            R.id.B1 -> {
                onBackPressed()
            }

            R.id.A3 -> {
                // With no path points, only a toast is shown and the map and sheet stay as they
                // are.
                if (pathItems.size > 0) {
                    isAutoFitBounds = true
                    statusBarHelper().setColor(this, R.color.D3)
                    // A peek height of 0 marks the playback controls as open.
                    // onConfigurationChanged checks for it and leaves the sheet alone while it
                    // holds.
                    bottomSheetBehavior?.peekHeight = 0
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    toggleVisibility(binding.layPlaybackTripDetailData.root, false, window)

                    hideMapControls()
                    binding.layPlaybackControls.root.visibility = View.VISIBLE

                    // Deferred through the view's queue so the padding is applied after the
                    // controls become visible and are laid out.
                    binding.layPlaybackControls.seekBarContainer.post {
                        applyTopPadding(this)
                    }
                    resetPlayback()
                    // Posted to the main looper so the click runs after resetPlayback and the rest
                    // of this handler have finished.
                    Handler(Looper.getMainLooper()).post {
                        triggerPrimaryClick(this)
                    }
                    binding.cardObjectSpecification.visibility = View.GONE
                } else
                    showToast(getString(R.string.zB))
            }

            // Stepping forward is blocked when the following entry in markerDetails is of type
            // "typeTrip", so stepping stays within the current trip.
            R.id.D2 -> {
                // the next marker starts a new trip
                val finalIndex: Boolean = if (markerIndex < markerDetails.size - 1) {
                    markerDetails[markerIndex + 1].type == "typeTrip"
                } else false

                val tempMarkerDetails = if (alertDetailShown) {
                    // Index of the second-to-last entry. Reaching it greys the next button before
                    // the final step. For example, with 5 entries this is 3 and tempStopCount is
                    // 4: from 3 the index moves to 4, and at 4 the click returns without moving.
                    markerDetails.size.minus(2);
                } else {
                    dataPointMarkerDetails.size.minus(2);
                }
                val tempData = if (alertDetailShown) {
                    markerDetails
                } else {
                    dataPointMarkerDetails
                }

                val tempStopCount = tempData.size.minus(1);

                if (markerIndex == tempMarkerDetails || finalIndex) {
                    binding.layPlaybackTimeline.btnNext.setColorFilter(ContextCompat.getColor(this, R.color.Z5))
                }
                if (markerIndex >= tempStopCount || finalIndex) {
                    return;
                }
                binding.layPlaybackTimeline.btnPrevious.setColorFilter(ContextCompat.getColor(this, R.color.T2))
                markerIndex++;

                showMarkerDetails(tempData.get(markerIndex))
            }

            R.id.V2 -> {
                // Moving from index 1 to 0 reaches the first entry, so the previous button is
                // greyed. At index 0 nothing changes.
                if (markerIndex == 1)
                    binding.layPlaybackTimeline.btnPrevious.setColorFilter(ContextCompat.getColor(this, R.color.Z5))

                if (markerIndex > 0) {
                    binding.layPlaybackTimeline.btnNext.setColorFilter(ContextCompat.getColor(this, R.color.T2))
                    markerIndex--

                    // Use data based on current alert detail state
                    val tempData = if (alertDetailShown) markerDetails else dataPointMarkerDetails
                    showMarkerDetails(tempData[markerIndex])
                }


            }

            R.id.S2 -> {
                if (!isPlaying) {
                    isPlaying = true
                    startPlayback()
                } else {
                    isPlaying = false
                    cancelTimer()
                }
            }

            R.id.T2 -> {
                if (!isPlaying)
                    binding.layPlaybackControls.playPauseToggle.isChecked = true
                // Restarts from the beginning: the index, seek bar and progress text all go back
                // to zero.
                playIndex = 0
                binding.layPlaybackControls.seekBar.progress = playIndex
                isPlaying = true
                binding.layPlaybackControls.playPauseToggle.performClick()
                binding.layPlaybackControls.progressText.text = "0"
            }

            R.id.R2 -> {
                cancelTimer()
                resetPlayback()
                isAutoFitBounds = true
                val newConfig = resources.configuration
                // Restoring a non-zero peek height ends the "controls open" state that
                // onConfigurationChanged relies on.
                updateSheetPeekHeight(newConfig)
                showMapControls()

                binding.layPlaybackControls.root.visibility = View.GONE

                // The sheet is re-expanded only if it was expanded before, and the flag is then
                // cleared so the next playback session starts unset.
                if (isPanelExpanded) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }

                isPanelExpanded = false
                binding.layPlaybackTripList.tripRecyclerView.post {
                    onTripListReady(this)
                }
            }


            R.id.T1 -> {
                // The date range cannot be changed when opened from trip detail.
                if (!fromTripDetail) {
                    val intent = Intent(this, ReportDateDialogFilter::class.java).apply {
                        // Range bounds are passed as epoch milliseconds.
                        putExtra("from", fromCalendar().time.time)
                        putExtra("to", toCalendar().time.time)
                        putExtra("showTime", true)
                        putExtra("showInterval", false)
                        putExtra("playbackDateRange", true)
                        putExtra("isFromSingleVehicle", true)
                        putExtra("datePosition", datePosition)
                    }
                    activityLauncher.launch(intent)
                }
            }

            R.id.Hj -> settingsDialog?.show()


            R.id.ax -> {
                if (hasVideoChannels()) {
                    startActivity(
                        Intent(this, PlaybackVideoChannelListActivity::class.java).apply {
                            putExtra("toolTipModel", selectedVehicle)
                            putExtra("vehicle_id", this@PlaybackActivityV3.vehicleId)
                            putExtra("imeiNo", this@PlaybackActivityV3.imeiNo)
                            putExtra("from", fromCalendar().time.time)
                            putExtra("to", toCalendar().time.time)
                        })
                } else {
                    showNoVideoMessage()
                }
            }

            R.id.z1 -> {

                // The shared list is cleared first so it holds only this playback path and no
                // points from an earlier call.
                Constants.getAreaPoints().clear()
                val intent = Intent(this, AreaMeasurementActivity::class.java)
                Constants.getAreaPoints().addAll(pathItems)
                Constants.setMapZoomLevel(mapZoomLevel)
                Constants.setAboveLimitHighlight(isAboveLimitHighlight)
                startActivity(intent)

            }

            R.id.y2 -> MapChangeSheet {
                refreshMapLayers()
                onMapChanged()
            }.show(supportFragmentManager, "MapChange")

            // Does nothing until initialRange has been set.
            R.id.x2 -> initialRange?.let { applyMapType(it.second) }

            R.id.T8 -> {
                if (binding.switchSecondaryVehicle.a()) {
                    binding.switchSecondaryVehicle.setChecked(false)
                    // The vehicle id comes from the launching intent's extras and defaults to 0
                    // when absent. The data is reloaded for whichever id is chosen.
                    vehicleId = intent.getIntExtra("vehicleId", 0)
                } else {
                    binding.switchSecondaryVehicle.setChecked(true)
                    vehicleId = intent.getIntExtra("secondaryVehicleId", 0)
                }
                loadPlaybackData()

            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // A peek height of 0 means the playback controls are open; leave it as it is
        if (bottomSheetBehavior?.peekHeight != 0) {
            updateSheetPeekHeight(newConfig)
        }
    }

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivityV3
    }
}
