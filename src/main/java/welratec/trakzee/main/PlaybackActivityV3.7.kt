package welratec.trakzee.main

import android.content.res.Configuration
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.bitmapFromVector
import welratec.trakzee.extension.dpToPx
import welratec.trakzee.extension.slideVisibility
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

/**
 * Map playback of a trip's path. A timer steps a vehicle marker along the points and mirrors
 * progress on a seek bar. A bottom sheet switches between trip, stoppage and controller panels.
 */
class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener {
    private var returnToTripDetail = false
    private var markerIndex = 0
    /**
     * Next path index to play; 0 means playback starts from the first point.
     */
    private var playIndex = 0
    private var playTimer: CountDownTimer? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var isPlaying = false
    private var isPanelExpanded = false
    private var alertDetailShown = false
    private var dataPointDetailShown = false
    private var previousLatLng: LatLng? = null
    private var isRouteLoaded = false
    private lateinit var mPlaybackViewModel: PlaybackViewModel

    private var mAllPlackBackData = TripWisePlaybackItem()
    private lateinit var mMarkerCache: Hashtable<Any, Any>
    private var mPageIndex: Int = 0
    private lateinit var alLatLng: ArrayList<LatLng>
    private lateinit var tripAdapter: PlaybackTripAdapterV2
    private var isPlaybackPaused = false
    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var selectedTripPosition = 0

    private var isAutoFitBounds = true
    private var stoppageList = ArrayList<Any>()
    private var pathItems = ArrayList<Any>()
    private var markerDetails = ArrayList<Any>()
    private var alertMarkers = ArrayList<Any>()
    private var tollMarkers = ArrayList<Any>()
    private var dataPoints = ArrayList<Any>()
    /**
     * Tick interval of the playback timer in milliseconds; 250 advances four path points per
     * second.
     */
    private var animationDelay = 250L
    private var speedUnit = "km/h"

    private fun onExportMenuItemClick(
        eventId: String,
        item: MenuItem
    ): Boolean {
        // Only the two export entries map to a file type; any other item returns false and is left
        // unhandled.
        val fileType = when (item.itemId) {
            R.id.ur -> "raw"

            R.id.or -> "mp4"

            else -> return false
        }
        mPlaybackViewModel.downloadEventFile(eventId, fileType)
        showProgressDialog()

        return true
    }

    private fun onStoppagePanelClick(view: View) {
        togglePanel()
    }

    private fun onTripPanelClick(view: View) {
        togglePanel()
    }

    private fun onControllerPanelClick(view: View) {
        togglePanel()
    }

    private fun refreshSheetLayout() {
        updateSheetPeekHeight(resources.configuration)
        // Bottom map padding equals the sheet header height; read before layout it is 0.
        setMapPadding(0, 0, 0, binding.layBottomSheet.clHeader.getHeight())
    }

    private fun togglePanel() {
        // Closing an alert or data point detail collapses the sheet with peek 0. It then returns
        // to either the controller or the trip detail.
        if (isPanelExpanded && (alertDetailShown || dataPointDetailShown)) {
            alertDetailShown = false
            dataPointDetailShown = false
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior?.peekHeight = 0
            binding.layPlaybackStoppage.root.slideVisibility(false, window)
            // One-shot flag, cleared once used.
            if (returnToTripDetail) {
                binding.layPlaybackController.root.setVisibility(View.GONE)
                binding.layPlaybackTripDetailData.root.slideVisibility(true, window)
                returnToTripDetail = false

            } else {
                binding.layPlaybackController.root.setVisibility(View.VISIBLE)
                binding.layPlaybackTripDetailData.root.slideVisibility(false, window)
            }

            // Posted so the controller's measured height sets the map padding before the route is
            // fitted. alLatLng must be initialised by then or this throws.
            binding.layPlaybackController.clController.post {
                val headerHeight = binding.layPlaybackController.clController.getHeight()
                setMapPadding(0, 0, 0, headerHeight)
                zoomToBounds(150, alLatLng, true)
            }
        } else {
            val configuration = this@PlaybackActivityV3.resources.configuration
            updateSheetPeekHeight(configuration)
            // Re-expands only if the panel was expanded; the flag is cleared right after.
            if (isPanelExpanded) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            isPanelExpanded = false
            isAutoFitBounds = true
            showMapControls()

            binding.layPlaybackController.root.setVisibility(View.GONE)
            binding.layPlaybackStoppage.root.slideVisibility(false, window)
            binding.layPlaybackTripDetailData.root.slideVisibility(false, window)

            // Post height reset so it happens after layout pass
            binding.layBottomSheet.clHeader.post {
                val headerHeight = binding.layBottomSheet.clHeader.getHeight()
                setMapPadding(0, 0, 0, headerHeight)
                // Playback restarts from the beginning and the full data is drawn again with the
                // current stoppage list.
                resetPlayback()
                setPlayBackData(mAllPlackBackData, null, stoppageList, false)
            }
        }
    }

    private fun drawRoute2(
        showRoute: Boolean
    ) {
        try {
            // Existing polylines are only shown or hidden; drawRoute runs only when none exist.
            if (dataPoints.size > 0) {
                dataPoints.forEach { polyline ->
                    setPolylineVisibility(
                        polyline,
                        showRoute
                    )
                }
            } else {
                drawRoute(showRoute)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            showToast("error route" + ex.message)
        }
    }

    private fun updateTollMarkers(showToll: Boolean) {
        try {
            // Existing toll markers are toggled. Otherwise they are built from markerDetails only
            // when showing, so hiding before any exist does nothing.
            if (tollMarkers.size > 0) {
                tollMarkers.forEach { marker ->
                    setMarkerVisibility(
                        marker,
                        showToll
                    )
                }
            } else if (markerDetails.size > 0 && showToll) {
                setMarkerBatchUpdate(true)
                for (i in 0 until markerDetails.size) {
                    val markerDetail = markerDetails[i] as PlayBackMarkerDetail
                    // Type is matched case-insensitively against "typeToll".
                    if (markerDetail.type.equals(
                            "typeToll",
                            true
                        )
                    ) addTollMarker(markerDetail)
                }
                setMarkerBatchUpdate(false)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            showToast("error inactive " + ex.message)
        }
    }


    private fun startPlayback() {
        if (pathItems.size > 0) {
            drawRoute2(false)
            // All distances shown during this run are measured from this first point's km.
            val startKm = (pathItems[0] as TripWisePlaybackItem.Trip.Path).km
            // A fresh start drops the previous point, so the first bearing is not taken from an
            // earlier run.
            if (playIndex == 0) {
                previousLatLng = null
            }

            try {
                // Open-ended ticker; the end of the path is handled in onTick
                playTimer = object : CountDownTimer(
                    System.currentTimeMillis(),
                    animationDelay
                ) {


                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            if (routeIndex != tripPathList.size) {
                                val path = tripPathList[routeIndex] as TripWisePlaybackItem.Trip.Path

                                // Avoid unnecessary triggers when programmatically updating progress
                                binding.layPlaybackController.sbPlayback.setOnSeekBarChangeListener(null)
                                binding.layPlaybackController.sbPlayback.setProgress(routeIndex)
                                binding.layPlaybackController.sbPlayback.setOnSeekBarChangeListener(this@PlaybackActivityV3)

                                // Parse and prepare current location and bearing
                                val currentLatLng = LatLng(path.lat, path.lon)

                                if (Utility.isNonRotatingIcon(selectedDate)) {
                                    lastTouchX = 0F
                                } else {
                                    lastTouchY = 0.5f
                                    lastTouchX = path.angle.toFloat()
                                    // With mapZoom at 0 and an earlier point known, the bearing
                                    // between the two points replaces the recorded angle.
                                    if (mapZoom == 0F && previousLatLng != null && previousLatLng !== currentLatLng) {
                                        lastTouchX =
                                            Utility.getBearing(previousLatLng, currentLatLng)
                                    }
                                }

                                // The result is lowercased so an AM/PM marker shows as "am"/"pm".
                                binding.layPlaybackController.tvTime.text = DateUtility.formatMillis(
                                        if (Utility.is24HourFormat()) "hh:mm" else "h:mm a",
                                        path.millis
                                    ).lowercase(Locale.getDefault())

                                binding.layPlaybackController.tvSpeed
                                    .text = path.speed

                                binding.layPlaybackController.tvSpeedUnit
                                    .text = speedUnit


                                binding.layPlaybackController.tvDate
                                    .text = DateUtility.formatMillis(
                                        "dd-MM-yyyy",
                                        path.millis
                                    )
                                // Distance is relative to the first path point: km 15.5 against a
                                // start of 12.25 shows "3.25". String.format uses the default
                                // locale, so the separator may be a comma.
                                binding.layPlaybackController.tvDistance
                                    .text = String.format(
                                    "%.2f",
                                    path.km - startKm
                                )

                                // Only the part before the slash is used, so "km/h" gives "km"; a
                                // unit without a slash is used whole.
                                binding.layPlaybackController.tvDistanceUnit
                                    .text = speedUnit.split("/")[0]

                                previousLatLng = currentLatLng
                                // Clearing at the last point keeps the next run from taking a
                                // bearing from the final position.
                                if (tripPathList.size - 1 == routeIndex) {
                                    previousLatLng = null
                                }

                                // Create or move the vehicle marker with the icon for the current status
                                val icon = bitmapFromVector(
                                    getIconProvider().getMarkerIcon(
                                        selectedDate,
                                        path.status
                                    )
                                )
                                // The marker is created on the first tick and only moved
                                // afterwards; startLatLng and vehicleStatus always come from the
                                // first path point.
                                if (vehicleMarker == null) {
                                    startLatLng = (tripPathList[0] as TripWisePlaybackItem.Trip.Path).position()
                                    vehicleStatus = (tripPathList[0] as TripWisePlaybackItem.Trip.Path).status
                                    vehicleMarker =
                                        addMarker(
                                            path.position(),
                                            icon,
                                            markerZoom,
                                            markerZoom
                                        )
                                } else {
                                    startLatLng = (tripPathList[0] as TripWisePlaybackItem.Trip.Path).position()
                                    vehicleStatus = (tripPathList[0] as TripWisePlaybackItem.Trip.Path).status
                                    updateMarker(
                                        vehicleMarker!!,
                                        path.position(),
                                        icon,
                                        mapZoom
                                    )
                                }

                                // Update map camera
                                moveCamera(currentLatLng)
                                // Position to resume from: the point after the one just shown.
                                playIndex = routeIndex + 1

                                followMarker(currentLatLng)
                            } else {
                                // End of playback
                                playIndex = 0
                                isPanelExpanded = false
                                binding.layPlaybackController.cbPlayPause.setChecked(false)
                                refreshInactive()
                                removeMarker(endMarker)
                                removeMarker(startMarker)
                                startMarker = null
                                endMarker = null
                                // The seek bar listener stays attached here, so this reset reaches
                                // onProgressChanged.
                                binding.layPlaybackController.sbPlayback.setProgress(0)
                            }
                        } catch (e: Exception) {
                            // Errors are caught per tick, so one bad point does not stop the
                            // ticking.
                            e.printStackTrace()
                        }
                    }

                    override fun onFinish() {

                    }
                }.apply { start() }

            } catch (ex: Exception) {
                showToast("error in play ")
                ex.printStackTrace()
            }
        } else {
            // Empty path: reset the controls to the start, cancel any timer and show a message.
            playIndex = 0
            isPlaying = false
            updatePlaybackPosition(0)
            binding.layPlaybackController.cbPlayPause.setChecked(false)
            binding.layPlaybackController.tvDistance
                .text = "0.0"

            binding.layPlaybackController.tvDistanceUnit
                .text = speedUnit.split("/")[0]
            cancelTimer()
            showToast(getString(R.string.zB))
        }
    }

    private fun cancelTimer() {
        playTimer?.let {
            // Only cancels; playTimer keeps its reference.
            if (playTimer != null) {
                playTimer?.cancel()
            }
        }
    }


    private fun updateSheetPeekHeight(newConfig: Configuration) {
        // Posted so llPeekContent is measured first; peek height is its height plus 35 dp in
        // either orientation.
        binding.layBottomSheet.llPeekContent.post {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                bottomSheetBehavior?.peekHeight =
                    binding.layBottomSheet.llPeekContent.getHeight() + 35.0.dpToPx().toInt()
            } else {
                bottomSheetBehavior?.peekHeight =
                    binding.layBottomSheet.llPeekContent.getHeight() + 35.0.dpToPx().toInt()
            }
            val layoutParams =
                    binding.llMapOptions.layoutParams as ConstraintLayout.LayoutParams
            val margin = resources.getDimension(R.dimen.n)
            // Keeps map options above the peek area. With content at 200 px, 35.0.dpToPx() at 70
            // and R.dimen.n at 16 px, the bottom margin is 286 px.
            layoutParams.setMargins(
                    0,
                    0,
                    margin.toInt(),
                    (binding.layBottomSheet.llPeekContent.getHeight() + 35.0.dpToPx().toInt()) + margin.toInt()
            )
            binding.llMapOptions.setLayoutParams(layoutParams)


        }
    }


    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivityV3
    }

}
