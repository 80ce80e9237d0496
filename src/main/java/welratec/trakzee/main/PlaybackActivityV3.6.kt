package welratec.trakzee.main

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(), View.OnClickListener, DialogPlaybackSettings.ClickIntegration,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener
{
    private var firstLoad: Boolean = false
    private var isPlaying: Boolean = false
    private var isPlaybackPaused: Boolean = false
    private var isPanelExpanded: Boolean = false
    private var markerCache: Hashtable<Any?, Any?>? = null
    private var alertCounter: Int = 0
    // 0 means every idle is shown, since any duration is at least 0 minutes.
    private var idleMinutes: Int = 0
    // Starts enabled, so the map fits the playback bounds unless this is turned off.
    private var isAutoFitBounds: Boolean = true
    private var bearing: Float = 0.0f
    private var alMarkerDetail: ArrayList<PlayBackMarkerDetail> = ArrayList()
    private var alDataPointMarkerDetail: ArrayList<PlayBackMarkerDetail> = ArrayList()
    private var tripWisePlaybackItem: TripWisePlaybackItem = TripWisePlaybackItem()
    private var stoppageList: ArrayList<Any> = ArrayList()
    private var endMarker2: Any? = null
    private var alertList: ArrayList<Any>? = null
    private lateinit var mPlaybackViewModel: PlaybackViewModel
    private lateinit var activeStickyHeader: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderAll: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderTrip: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderIdle: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderStop: PlaybackTripStickyHeaderV2
    // Starts at 1, the same default used when a date filter result has no "datePosition".
    private var datePosition: Int = 1
    private var alertMarkers: ArrayList<Pair<Any, Any>> = ArrayList()
    private var idleMarkers: ArrayList<Pair<Any, Any>> = ArrayList()
    private var inactiveMarkers: ArrayList<Pair<Any, Any>> = ArrayList()
    private var loadMarkers: ArrayList<Any> = ArrayList()
    private var dataPointMarkers: ArrayList<Any> = ArrayList()
    private var alertDetailShown: Boolean = false
    private var showStops: Boolean = true
    private var showAlert: Boolean = true
    private var showIdle: Boolean = true
    private var dateFilterText: String = ""
    private var dataPointDetailShown: Boolean = false
    private var lastTouchY: Float = 0.0f
    private var markerIndex: Int = 0
    private var defaultIdleDuration: String = "00:00"

    private fun initStickyHeaders() {
        playbackTripStickyHeaderAll = PlaybackTripStickyHeaderV2(
            R.layout.lay_sticky_header_all,
            resources.getDimensionPixelOffset(R.dimen.sticky_header_height),
            resources.getDimensionPixelOffset(R.dimen.sticky_header_margin), true,
            this
        )
        playbackTripStickyHeaderTrip = PlaybackTripStickyHeaderV2(
            R.layout.lay_sticky_header_trip,
            resources.getDimensionPixelOffset(R.dimen.sticky_header_height),
            resources.getDimensionPixelOffset(R.dimen.sticky_header_margin), true,
            this
        )
        playbackTripStickyHeaderIdle = PlaybackTripStickyHeaderV2(
            R.layout.lay_sticky_header_idle,
            resources.getDimensionPixelOffset(R.dimen.sticky_header_height),
            resources.getDimensionPixelOffset(R.dimen.sticky_header_margin), true,
            this
        )
        playbackTripStickyHeaderStop = PlaybackTripStickyHeaderV2(
            R.layout.lay_sticky_header_stop,
            resources.getDimensionPixelOffset(R.dimen.sticky_header_height),
            resources.getDimensionPixelOffset(R.dimen.sticky_header_margin), true,
            this
        )

        // Only the all-items header is attached at first, matching activeStickyHeader. The active
        // header and the attached decoration must stay in step.
        activeStickyHeader = playbackTripStickyHeaderAll

        binding.panelPlaybackTrips.rvPlaybackTrips.addItemDecoration(playbackTripStickyHeaderAll)
    }

    private fun showMapControls() {
        binding.btnBack.visibility = View.VISIBLE
        binding.ivSetting.visibility = View.VISIBLE
        binding.btnMapType.visibility = View.VISIBLE
        updateAreaMeasurementVisibility()
        binding.btnShowLabel.visibility = View.VISIBLE
        binding.btnDateFilter.visibility = View.VISIBLE
    }

    private fun hideMapControls() {
        binding.btnBack.visibility = View.GONE
        binding.ivSetting.visibility = View.GONE
        binding.btnMapType.visibility = View.GONE
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        binding.btnDateFilter.visibility = View.GONE
    }

    private fun applyTopPadding() {
        // The bottom map padding equals the detail panel's current height, which is 0 before the
        // panel has been laid out.
        setMapPadding(0, 0, 0, binding.panelPlaybackDetail.clPlaybackDetail.height)
    }

    private fun performDetailToggleClick() {
        binding.panelPlaybackDetail.btnToggleDetail.performClick()
    }

    private fun applyTripPanelPadding() {
        // The bottom map padding follows the trip panel's height, then the playback data is
        // redrawn so the map fits the remaining area.
        setMapPadding(0, 0, 0, binding.panelPlaybackTrips.clTripPanel.height)
        setPlayBackData(tripWisePlaybackItem, null, stoppageList, false)
    }

    private fun observeVideoDownload() {
        mPlaybackViewModel.getVideoDownloadResult()
            .observe(this) { result ->
                hideProgressDialog()
                if (result is Result.Success) {
                    Utility.openUrl(this, result.data.videoUrl)
                } else if (result is Result.Error) {
                    result.handleApiError(this)
                }
            }
    }

    private fun onDateFilterResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                // A missing extra falls back to the current time, making from and to equal.
                fromCalendar().timeInMillis = intent.getLongExtra("from", Calendar.getInstance().timeInMillis)
                toCalendar().timeInMillis = intent.getLongExtra("to", Calendar.getInstance().timeInMillis)
                // Defaults to 1, the same as the field's initial value.
                datePosition = intent.getIntExtra("datePosition", 1)
                // The custom filter label is cleared so the range text below is rebuilt from the
                // new calendars.
                dateFilterText = ""
                updateDateRangeText()
                // Without a connection the data is not reloaded, but the new range is still stored
                // and displayed.
                if (isInternetAvailable()) {
                    loadPlaybackData()
                } else {
                    showNoInternetDialog()
                }
                // Analytics are logged only when datePosition is a valid index into the filter
                // list.
                if (datePosition < DateUtility.getDateFilterList(this).size) {
                    logAnalyticsEvent("playback_date_filter", DateUtility.getDateFilterList(this)[datePosition].title)
                }
            }
        }
    }

    private fun getTripMarkerDetails() {
        try {
            for (trip in tripWisePlaybackItem.trips) {
                // The third argument is the list size before the add, i.e. the detail's own
                // position in alMarkerDetail.
                alMarkerDetail.add(PlayBackMarkerDetail(trip.startMillis, "typeTrip", alMarkerDetail.size, trip, ""))
            }
            val tab = binding.panelPlaybackTrips.tabLayout
                .getTabAt(binding.panelPlaybackTrips.tabLayout.selectedTabPosition)
            // Reapplies the currently selected tab's filter so the list reflects the trips just
            // added.
            if (tab != null) {
                onTabSelected(tab)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getStopMarkerDetails(trip: TripWisePlaybackItem.Stoppage) {
        alMarkerDetail.add(PlayBackMarkerDetail(trip.arrivalMillis, "typeStop", alMarkerDetail.size, trip, trip.stopNo))
    }

    // Tabs: 0 = all, 1 = trips, 2 = idle, 3 = stops
    private fun filterMarkersByTab(tabPosition: Int): ArrayList<PlayBackMarkerDetail> {
        // Every detail gets the current alert flag before filtering, so the returned items and
        // alMarkerDetail carry the same isShowAlert value.
        for (detail in alMarkerDetail) {
            detail.isShowAlert = showAlert
        }
        return when (tabPosition) {
            0 -> if (showStops) {
                alMarkerDetail.filterTo(ArrayList()) {
                    it.type == "typeTrip" || it.type == "typeStop" || it.type == "typeIdle" || it.type == "typeLoad"
                }
            } else {
                alMarkerDetail.filterTo(ArrayList()) {
                    it.type == "typeTrip" || it.type == "typeIdle" || it.type == "typeLoad"
                }
            }
            1 -> alMarkerDetail.filterTo(ArrayList()) { it.type == "typeTrip" }
            2 -> alMarkerDetail.filterTo(ArrayList()) { it.type == "typeIdle" }
            // With stops hidden, the stops tab is empty, and the all tab also leaves out
            // "typeStop" items.
            3 -> if (showStops) {
                alMarkerDetail.filterTo(ArrayList()) { it.type == "typeStop" }
            } else {
                ArrayList()
            }
            else -> ArrayList()
        }
    }

    private fun applyDataPointMarkers(showDataPoint: Boolean) {
        try {
            // Once markers exist, only their visibility changes. They are created only the first
            // time data points are shown, inside bulk mode.
            if (dataPointMarkers.size > 0) {
                for (marker in dataPointMarkers) {
                    setMarkerVisible(marker, showDataPoint)
                }
            } else if (alDataPointMarkerDetail.size > 0 && showDataPoint) {
                setBulkMarkerMode(true)
                val size2: Int = alDataPointMarkerDetail.size
                for (i2 in 0 until size2) {
                    val detail: PlayBackMarkerDetail = alDataPointMarkerDetail[i2]
                    if (detail.type.equals("typeDataPoint", ignoreCase = true)) {
                        addPathMarker(detail)
                    }
                }
                setBulkMarkerMode(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            printLog("error data point " + e.message)
        }
    }

    private fun updateAreaMeasurementVisibility() {
        // The area measurement button is shown only for project id 37. hideMapControls hides it
        // unconditionally, and showMapControls re-checks this rule.
        val visibility: Int = if (device().getProjectId() == 37) View.VISIBLE else View.GONE
        binding.btnAreaMeasurement.visibility = visibility
    }

    private fun applyLoadMarkers(isShowLoad: Boolean) {
        try {
            // Same pattern as data points: toggle existing load markers, or build them from
            // alMarkerDetail only when showing and none exist yet.
            if (loadMarkers.size > 0) {
                for (marker in loadMarkers) {
                    setMarkerVisible(marker, isShowLoad)
                }
            } else if (alMarkerDetail.size > 0 && isShowLoad) {
                setBulkMarkerMode(true)
                val size2: Int = alMarkerDetail.size
                for (i2 in 0 until size2) {
                    val detail: PlayBackMarkerDetail = alMarkerDetail[i2]
                    if (detail.type.equals("typeLoad", ignoreCase = true)) {
                        addLoadMarker(detail)
                    }
                }
                setBulkMarkerMode(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            printLog("error in load marker" + e.message)
        }
    }

    private fun updateNavigationArrowColors() {
        // The last-index check comes first, so a single-item list (index 0, size 1) shows Next
        // disabled and Previous enabled. An empty list never matches this branch and falls to the
        // index-0 case.
        if (markerIndex == alMarkerDetail.size - 1) {
            binding.panelPlaybackControls.ivNext.setColorFilter(ContextCompat.getColor(this, R.color.playback_arrow_disabled))
            binding.panelPlaybackControls.ivPrevious.setColorFilter(ContextCompat.getColor(this, R.color.playback_arrow_enabled))
        } else if (markerIndex == 0) {
            binding.panelPlaybackControls.ivNext.setColorFilter(ContextCompat.getColor(this, R.color.playback_arrow_enabled))
            binding.panelPlaybackControls.ivPrevious.setColorFilter(ContextCompat.getColor(this, R.color.playback_arrow_disabled))
        } else {
            binding.panelPlaybackControls.ivNext.setColorFilter(ContextCompat.getColor(this, R.color.playback_arrow_enabled))
            binding.panelPlaybackControls.ivPrevious.setColorFilter(ContextCompat.getColor(this, R.color.playback_arrow_enabled))
        }
    }

    private fun applyAlertMarkers(showAlert: Boolean) {
        try {
            // Alert markers are toggled if present. Otherwise they are created only when alerts
            // are shown, with the current alertDetailShown setting.
            if (alertMarkers.size > 0) {
                for (pair in alertMarkers) {
                    setMarkerVisible(pair.first, showAlert)
                }
            } else if (alMarkerDetail.size > 0 && showAlert) {
                setBulkMarkerMode(true)
                val size2 = alMarkerDetail.size
                for (i2 in 0 until size2) {
                    val playBackMarkerDetail = alMarkerDetail[i2]
                    if (playBackMarkerDetail.type.equals("typeAlert", ignoreCase = true)) {
                        addAlertMarker(playBackMarkerDetail, alertDetailShown)
                    }
                }
                setBulkMarkerMode(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            printLog("error alert" + e.message)
        }
    }

    private fun applyIdleMarkers(showIdle: Boolean) {
        try {
            // Idle markers are always removed and rebuilt, because their numbering depends on
            // idleMinutes. The other marker kinds only toggle visibility once created.
            if (idleMarkers.size > 0) {
                for (pair in idleMarkers) {
                    removeMarker(pair.first)
                }
                idleMarkers.clear()
            }
            if (alMarkerDetail.size > 0 && showIdle) {
                setBulkMarkerMode(true)
                val size = alMarkerDetail.size
                var idleNo = 1
                for (i in 0 until size) {
                    val detail = alMarkerDetail[i]
                    // Only idles that last at least the configured minimum are shown and numbered
                    if (detail.type.equals("typeIdle", ignoreCase = true)
                        && Utility.durationToMinutes(detail.idleItem.duration) >= idleMinutes
                    ) {
                        // Idle numbers count only the idles that pass the threshold, in
                        // alMarkerDetail order. With idleMinutes = 5 and idles of 3, 10 and 7
                        // minutes, they become "1" (10 min) and "2" (7 min), and the 3-minute idle
                        // keeps its old number.
                        detail.idleItem.idleNo = idleNo.toString()
                        addIdleMarker(detail, alertDetailShown)
                        idleNo++
                    }
                }
                setBulkMarkerMode(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            printLog("error idle" + e.message)
        }
    }

    private fun applyInactiveMarkers(showInactive: Boolean) {
        try {
            // Inactive markers follow the toggle-or-create-once pattern, using alertDetailShown
            // for their detail state.
            if (inactiveMarkers.size > 0) {
                for (pair in inactiveMarkers) {
                    setMarkerVisible(pair.first, showInactive)
                }
            } else if (alMarkerDetail.size > 0 && showInactive) {
                setBulkMarkerMode(true)
                val size = alMarkerDetail.size
                for (i in 0 until size) {
                    val detail = alMarkerDetail[i]
                    if (detail.type.equals("typeInactive", ignoreCase = true)) {
                        addInactiveMarker(detail, alertDetailShown)
                    }
                }
                setBulkMarkerMode(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            printLog("error inactive " + e.message)
        }
    }

    private fun updateDateRangeText() {
        // Produces "fromDate fromTime - toDate toTime", using the device's date format and time
        // format.
        binding.panelPlaybackTrips.tvDateRange.text =
            "${
                DateUtility.formatDate(
                    device().getDateFormat(),
                    fromCalendar().time
                )
            } ${
                DateUtility.formatDate(
                    DateUtility.getTimeFormat(device()),
                    fromCalendar().time
                )
            } - " +
                    "${
                        DateUtility.formatDate(
                            device().getDateFormat(),
                            toCalendar().time
                        )
                    } ${
                        DateUtility.formatDate(
                            DateUtility.getTimeFormat(device()),
                            toCalendar().time
                        )
                    }"
    }

    private fun getStopAlertMarkerDetails(trip: TripWisePlaybackItem.Stoppage) {
        // Alerts are sorted by time before numbering. alertCounter is not reset here, so numbers
        // keep running across stoppages: with the counter at 4, two alerts become "5" and "6".
        trip.alerts.sortWith(compareBy { it.alertMillis })
        val size: Int = trip.alerts.size
        for (i in 0 until size) {
            alertCounter++
            trip.alerts[i].alertNo = alertCounter.toString()
            // The index is read before the add, so it equals the position the new detail takes in
            // alMarkerDetail.
            trip.alerts[i].index = alMarkerDetail.size
            alMarkerDetail.add(
                PlayBackMarkerDetail(
                    trip.alerts[i].alertMillis,
                    "typeAlert",
                    alMarkerDetail.size,
                    trip.alerts[i],
                    trip.alerts[i].alertNo
                )
            )
        }
    }

    private fun showPlaybackPopupMenu(eventId: String, view: View?) {

        // The theme wrapper applies PopupMenuTheme to this popup only. The activity theme is
        // unchanged.
        val wrapper =
            ContextThemeWrapper(this, R.style.PopupMenuTheme)
        val popup = PopupMenu(wrapper, view, Gravity.END)
        popup.inflate(R.menu.menu_event_options)

        // Menu clicks are forwarded with the event id so the handler knows which event the option
        // applies to.
        popup.setOnMenuItemClickListener { item -> onExportMenuItem(this, eventId, item) }

        popup.show()
    }

    companion object {
        /**
         * Reading this before it has been assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivityV3
    }
}
