package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapter
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV2Binding
import welratec.trakzee.extension.updateVisibility
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.widget.DialogPlaybackSettingsV2
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV2 : BaseMapActivity<ActivityPlaybackV2Binding>(),
    View.OnClickListener, DialogPlaybackSettingsV2.ClickIntegration, PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener, PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener,
    PlaybackMoreAlertAdapter.OnMoreAlertRecycleItemClick {

    private var vehicleType: String? = null
    private var speedUnit: String = "km/h"
    private var currentIndex = 0
    private var isPlaybackReady = false

    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapterV2

    private var startMarker: Any? = null
    private var currentMarker: Any? = null
    private var endMarker: Any? = null

    private var playbackDataList: ArrayList<Any> = ArrayList()
    private var markerDetails: ArrayList<PlayBackMarkerDetail<*>> = ArrayList()
    private var dataPointMarkerDetails: ArrayList<PlayBackMarkerDetail<*>> = ArrayList()
    private var alertMarkers: ArrayList<Pair<Any?, PlayBackMarkerDetail<*>>> = ArrayList()
    private var dataPointMarkers: ArrayList<Any?> = ArrayList()
    private var mapObjectList: ArrayList<Any> = ArrayList()

    // Closes the marker detail panel, or restores the default playback layout
    private fun onLayoutToggleClick() {
        // The detail-closing branch below runs only when the bottom sheet is expanded and an alert
        // or data point detail is open. Every other case restores the default playback layout.
        if (!isBottomSheetExpanded || !(isAlertDetail || isDataPointDetail)) {
            val newConfig = resources.configuration
            handleConfigurationChange(newConfig)
            if (isBottomSheetExpanded) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            isBottomSheetExpanded = false
            canRestoreToolbar = true
            // The label button is shown only while at least one of the alert, inactive, idle or
            // stoppage layers is enabled.
            if (isShowAlerts || showInactive || showIdle || isShowStoppage) {
                binding.btnShowLabel.updateVisibility(View.VISIBLE)
            } else {
                binding.btnShowLabel.updateVisibility(View.GONE)
            }
            updateAreaMeasurementVisibility()
            if (isBottomSheetExpanded) {
                binding.groupVehicleToolbar.updateVisibility(View.GONE)
                binding.btnAreaMeasurement.updateVisibility(View.GONE)
                binding.btnShowLabel.updateVisibility(View.GONE)
                binding.layPlaybackController.updateVisibility(View.VISIBLE)
            } else {
                // canRestoreToolbar was set to true just above, so isAnimating alone decides
                // whether the label button is forced visible here.
                if (canRestoreToolbar && isAnimating) {
                    binding.groupVehicleToolbar.updateVisibility(View.VISIBLE)
                    binding.btnAreaMeasurement.updateVisibility(View.VISIBLE)
                    binding.btnShowLabel.updateVisibility(View.VISIBLE)
                } else {
                    binding.groupVehicleToolbar.updateVisibility(View.VISIBLE)
                    binding.btnAreaMeasurement.updateVisibility(View.VISIBLE)
                }
                binding.layPlaybackController.updateVisibility(View.GONE)
            }
            binding.groupPlaybackIcons.updateVisibility(View.VISIBLE)
            binding.layPlaybackStoppage.root.updateVisibility(View.GONE)
            // Playback restarts before the trip is redrawn, so the redraw starts from the
            // beginning of the route.
            restartPlayback()
            setPlayBackData(playbackItem, null, tripPaths, false)
        } else {
            isAlertDetail = false
            isDataPointDetail = false
            binding.btnAreaMeasurement.updateVisibility(View.VISIBLE)
            if (isShowAlerts || showInactive || showIdle || isShowStoppage) {
                binding.btnShowLabel.updateVisibility(View.VISIBLE)
            } else {
                binding.btnShowLabel.updateVisibility(View.GONE)
            }
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior?.W0(0)
            binding.layPlaybackStoppage.root.updateVisibility(View.GONE)
            binding.layPlaybackController.updateVisibility(View.VISIBLE)
            binding.groupVehicleToolbar.updateVisibility(View.GONE)
            binding.btnAreaMeasurement.updateVisibility(View.GONE)
            binding.btnShowLabel.updateVisibility(View.GONE)
            binding.groupPlaybackIcons.updateVisibility(View.VISIBLE)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onCloseDetailClick(view: View) {
        onLayoutToggleClick()
    }

    private var isShowStoppage: Boolean = true
    private var isShowAlerts: Boolean = true
    private var showDataPoints: Boolean = true
    private var showIdle: Boolean = true
    private var showInactive: Boolean = true
    private var bottomSheetBehavior: BottomSheetBehavior<View?>? = null
    private var isBottomSheetExpanded = false
    private var playbackItem: TripWisePlaybackItem = TripWisePlaybackItem()
    private var tripPaths: ArrayList<TripWisePlaybackItem.Trip.Path> = ArrayList()

    private var isAlertDetail = false
    private var isDataPointDetail = false

    private var isAnimating = false
    private var canRestoreToolbar = true

    private fun showMarkerDetail(markerDetail: PlayBackMarkerDetail<*>) {
        isAlertDetail = isBottomSheetExpanded
        canRestoreToolbar = false
        binding.btnAreaMeasurement.updateVisibility(View.GONE)
        binding.btnShowLabel.updateVisibility(View.GONE)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior?.W0(0)
        binding.layPlaybackStoppage.root.updateVisibility(View.VISIBLE)
        binding.groupVehicleToolbar.updateVisibility(View.GONE)
        binding.btnAreaMeasurement.updateVisibility(View.GONE)
        binding.btnShowLabel.updateVisibility(View.GONE)
        binding.groupPlaybackIcons.updateVisibility(View.GONE)
        if (binding.layPlaybackController.visibility == View.VISIBLE) {
            binding.layPlaybackController.updateVisibility(View.GONE)
        }
        // Only the exact type "typeDataPoint" opens the data point card. Any other type is shown
        // as an alert.
        if (markerDetail.type == "typeDataPoint") {
            isAlertDetail = false
            isDataPointDetail = true
            binding.layPlaybackStoppage.cardAlertDetail.visibility = View.GONE
            binding.layPlaybackStoppage.cardDataPointDetail.visibility = View.VISIBLE
            // currentIndex becomes the position within dataPointMarkerDetails, not the marker's
            // own index. If no entry matches, currentIndex keeps its previous value.
            for (i in 0..<dataPointMarkerDetails.size) {
                if (dataPointMarkerDetails[i].index == markerDetail.index) {
                    currentIndex = i
                    break
                }
            }
            // Posted so the card is laid out after being made visible. Its height is then real
            // when used as the bottom map padding, not zero.
            binding.layPlaybackStoppage.cardDataPointDetail.post(Runnable { showDataPointDetail(markerDetail) })
        } else {
            isAlertDetail = true
            isDataPointDetail = false
            binding.layPlaybackStoppage.cardAlertDetail.visibility = View.VISIBLE
            binding.layPlaybackStoppage.cardDataPointDetail.visibility = View.GONE
            // Same lookup in markerDetails for alerts. A miss leaves currentIndex unchanged.
            for (i in 0..<markerDetails.size) {
                if (markerDetails[i].index == markerDetail.index) {
                    currentIndex = i
                    break
                }
            }
            updatePrevNextColors()
            // Posted for the same reason as the data point card: its height must be measured
            // before it sets the map padding.
            binding.layPlaybackStoppage.cardAlertDetail.post(Runnable { showAlertDetail(markerDetail) })
        }
    }

    private fun showDataPointDetail(markerDetail: PlayBackMarkerDetail<*>) {
        // Top padding clears cardEleven plus 15 px, right clears cardNine, and bottom clears the
        // detail card, so the focused marker stays in the visible part of the map.
        setMapPadding(
            0, binding.cardEleven.height + 15, binding.cardNine.width, binding.layPlaybackStoppage.cardDataPointDetail
                .height
        )
        bindMarkerDetail(markerDetail)
    }

    private fun showAlertDetail(markerDetail: PlayBackMarkerDetail<*>) {
        setMapPadding(
            0, binding.cardEleven.height + 15, binding.cardNine.width, binding.layPlaybackStoppage.cardAlertDetail
                .height
        )
        bindMarkerDetail(markerDetail)
    }

    fun setPlaybackReady(isPlaybackReady: Boolean) {
        this.isPlaybackReady = isPlaybackReady
    }

    override fun onBaseMapReady() {
        setMapControlPadding(0, resources.getDimension(R.dimen.map_padding_top).toInt(), 0, 0)
        setMapPadding(
            0, binding.cardEleven.height + 15, binding.cardNine.width, binding.constraintTwo
                .height
        )
        // Clicks on the moving current marker are ignored. Only the start, end, alert and data
        // point markers open details.
        setMarkerClickListener { marker, markerDetail: PlayBackMarkerDetail<*> ->
            if (marker != currentMarker) invokeMarkerUpdate(markerDetail)
        }
        ViewModelProvider(this).get(GeofenceViewModel::class.java).getGeofenceList()
            .observe(this@PlaybackActivityV2) { geoFenceList: ArrayList<GeofenceDataBean> ->
                hideLoading()
                // hideLoading runs on every emission. Geofences are drawn only when the list is
                // non-empty and the right "3194" is granted, using the second element of the
                // returned pair.
                if (geoFenceList.size > 0 && checkRights("3194").second) {
                    setTrips(geoFenceList)
                }
            }
        initMapControls()
        loadTrips()
    }

    private fun addAlertMarker(markerDetail: PlayBackMarkerDetail<*>, showToolTip: Boolean) {
        val alert = markerDetail.alertDetail
        // A failure while creating the marker is logged and skipped. The marker is then never
        // added to alertMarkers, so that list holds only markers that were placed.
        try {
            val o = addMarker(
                markerDetail, alert.position(),
                getMarkerIconProvider().getAlertIcon(alert.alertNo, 0, alert.type, showToolTip), 0.5f, 0.5f, 0.0f
            )
            alert.marker = o
            // The marker is kept paired with its detail, so a marker can be traced back to the
            // alert it shows.
            alertMarkers.add(Pair(o, markerDetail))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addDataPointMarker(markerDetail: PlayBackMarkerDetail<*>) {
        val dataPointItem = markerDetail.dataPointItem
        try {
            val o = addMarker(
                markerDetail, dataPointItem.position(), getMarkerIconProvider().getDataPointIcon(), 0.5f, 0.5f, 0.0f
            )
            dataPointItem.marker = o
            // Only markers that were placed successfully are added. A failed one is skipped after
            // logging.
            dataPointMarkers.add(o)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showAlertImages(alert: TripWisePlaybackItem.Trip.Alert) {
        // Each link's fileUrl becomes the gallery item's fileLink.
        val imagePathItemList = ArrayList(alert.imageLink.map { ImagePathItem().apply {
            this.fileName = it.fileName
            this.fileLink = it.fileUrl
        } })
        MaintenanceDetailGalleryBottomSheetDialog(
            this, imagePathItemList
        )
    }

    override fun getSectionTitle(position: Int): String? = tripWisePlaybackAdapter.getHeaderTitle(position)

    /**
     * A date header starts at position 0, or where the dd-MM-yyyy day differs from the previous
     * trip. For example, trips at 09:00 and 18:00 on the same day share one header.
     */
    override fun isDateHeader(position: Int): Boolean =
        position == 0 || DateUtility.formatDate(
            "dd-MM-yyyy", tripWisePlaybackAdapter.getTripItem(position).date
        ) != DateUtility.formatDate(
            "dd-MM-yyyy", tripWisePlaybackAdapter.getTripItem(position - 1).date
        )

    override fun onDataPointsChanged(showDataPoints: Boolean) {
        // The analytics event is logged only when data points are turned on. Turning them off is
        // not logged.
        if (showDataPoints) {
            logEvent("playback_setting", "playback_show_data_points")
        }
        this.showDataPoints = showDataPoints
    }

    override fun P(tab: TabLayout.Tab?) = Unit
}
