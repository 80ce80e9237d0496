package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.util.Hashtable
import kotlin.Pair
import kotlin.Unit
import kotlin.text.Regex
import kotlin.text.RegexOption
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.animateVisibility
import welratec.trakzee.extension.getBitmapFromDrawable
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(),
    View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick, PlaybackTripStickyHeaderV2.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener {

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isPlaybackPaused = false
    private var isPanelExpanded = false
    private var alertDetailShown = false
    private var dataPointDetailShown = false
    private var firstLoad = false
    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapterV2
    private var vehicleMarker: Any? = null
    private var pendingAlertCount = 0
    private var idleMinutes = 0
    private var endMarker2: Any? = null
    private var isAutoFitBounds = true
    private var showStops = true
    private var isShowDataPoints = true
    private var vehicleStatus = ""
    private var tripWisePlaybackItem = TripWisePlaybackItem()
    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    private var dataPointMarkerDetails = ArrayList<PlayBackMarkerDetail>()
    private var allMarkerDetails = ArrayList<PlayBackMarkerDetail>()
    private var inactiveMarkers = ArrayList<Any?>()
    private var dataPointMarkers = ArrayList<Any?>()
    private var additionalMarkers = ArrayList<Any?>()
    private var lastPosition: LatLng? = null
    private fun applyMarkerFilters(
        showAlert: Boolean,
        showIdle: Boolean,
        showInactive: Boolean,
        showDataPoint: Boolean,
        showToll: Boolean,
        showLoad: Boolean,
        iStoppageGreaterThen: Int
    ) {
        markerDetails.clear()
        var tollNo = 1
        var index = 0
        var loadNo = 1
        var dataPointNo = 1
        var idleNo = 1
        // Data points, tolls and loads are numbered over every item, even hidden ones, so a marker
        // keeps its number when filters change. Idle numbers count only the idle items that are
        // shown.
        allMarkerDetails.forEach {
            when (it.type) {
                "typeFlag" -> { markerDetails.add(it); it.index = index++ }
                "typeAlert" -> if (showAlert) { markerDetails.add(it); it.index = index++ }
                "typeInactive" -> if (showInactive) { markerDetails.add(it); it.index = index++ }
                "typeDataPoint" -> {
                    it.dataPointItem.marker = "${dataPointNo++}"
                    // Data points go into their own list but take the same running index as the
                    // other kept markers.
                    if (showDataPoint) { dataPointMarkerDetails.add(it); it.index = index++ }
                }
                "typeToll" -> {
                    it.tollItem.tollNo = "${tollNo++}"
                    if (showToll) { markerDetails.add(it); it.index = index++ }
                }
                "typeLoad" -> {
                    it.loadEvent.loadNo = "${loadNo++}"
                    if (showLoad) { markerDetails.add(it); it.index = index++ }
                }
                "typeStop" -> {
                    val stop = it.stopItem
                    when {
                        // Start, continue and end stops are always kept. Other stops are kept only
                        // when their halt duration reaches iStoppageGreaterThen. showStops is
                        // applied later, when the markers are drawn.
                        stop.stopNo.contains("start", true) ||
                                stop.stopNo.contains("Continue", true) ||
                                stop.stopNo.contains("End", true) -> {
                            stop.stopNo = stop.stopNo
                            markerDetails.add(it)
                            it.index = index++
                        }
                        Utility.getDurationValue(stop.halt) >= iStoppageGreaterThen -> {
                            markerDetails.add(it)
                            it.index = index++
                        }
                    }
                }
                "typeIdle" -> {
                    // The threshold here is the idleMinutes field, not one of the parameters.
                    if (showIdle && Utility.getDurationValue(it.idleItem.duration) >= idleMinutes) {
                        it.idleItem.idleNo = "${idleNo++}"
                        markerDetails.add(it)
                        it.index = index++
                    }
                }
                else -> {}
            }
        }

        // Move start flags to the front and end flags to the back
        for (i in markerDetails.size - 1 downTo 0) {
            val detail = markerDetails[i]
            if (detail.flagName.contains("start", true)) {
                markerDetails.removeAt(i)
                markerDetails.add(0, detail)
            } else if (detail.flagName.contains("end", true)) {
                markerDetails.removeAt(i)
                markerDetails.add(markerDetails.size, detail)
            }
        }

        addTripMarkers()
    }
private var pathItems = ArrayList<TripWisePlaybackItem.Trip.Path>()
private var vehicleType: String? = null
private var flagPosition: LatLng? = null
private var markerIndex = 0
private var startLatLng: LatLng? = null
private var markerCache: Hashtable<*, *>? = null
private var drawnCount = 0
private var alLatLng: ArrayList<LatLng>? = null
private var endMarker: Any? = null
private var accentColor = 0
private fun addRoutePoint(newPoint: LatLng) {
        val lastPt = endMarker
        if (lastPt != null) {
            addPointToPolyline(newPoint, lastPt)
            pendingAlertCount++
        } else {
            endMarker = addPolyline(accentColor, 9, listOf(newPoint))
        }
        // Split the route into a new polyline once it holds too many points
        if (pendingAlertCount > 2000) {
            if (endMarker2 != null) {
                val mainPoints = getPolylinePoints(endMarker)
                removePolyline(endMarker)
                addPointsToPolyline(mainPoints, endMarker2)
                pendingAlertCount = 0
                endMarker = null
                // The new point is already in the points just moved, and it also becomes the first
                // point of the fresh polyline, so the two lines join without a gap. The recursion
                // stops at once because endMarker is null.
                addRoutePoint(newPoint)
            } else {
                val mainPoints = getPolylinePoints(endMarker)
                removePolyline(endMarker)
                pendingAlertCount = 0
                endMarker = null
                addRoutePoint(newPoint)
                endMarker2 = addPolyline(accentColor, 9, ArrayList(mainPoints))
            }
        }
}
private var pendingMarkers = ArrayList<Pair<*, *>>()
private var alertMarkers = ArrayList<Pair<*, *>>()
private fun redrawMarkers() {
    // Process any pending removals
    if (pendingMarkers.isNotEmpty()) {
        pendingMarkers.forEach { (marker, _) ->
            removeMarker(marker)
        }

        pendingMarkers.clear()
    }
    drawnCount = 0
    for ((_, item) in markerDetails.withIndex()) {
        when {
            item.type.contains("typeStop", true) && showStops -> {
                addStopMarker(item)
            }

            item.type.contains("typeFlag", true) -> {
                addFlagMarker(item)
                // The vehicle marker is placed on the start flag, using the icon, status and angle
                // of the first path point. It is only moved when there is at least one path point.
                if (item.flagName.contains("start", true)) {
                    flagPosition = item.flagItem.position()
                    vehicleMarker?.let {
                        if (pathItems.size > 0) {
                            setMarkerVisible(it, true)
                            startLatLng = pathItems[0].position()
                            vehicleStatus = pathItems[0].status
                            val bitmap =
                                getBitmapFromDrawable(getMarkerIconHelper().getVehicleIcon(vehicleType, pathItems[0].status))
                            updateMarker(
                                it,
                                flagPosition!!,
                                bitmap,
                                pathItems[0].angle.toFloat()
                            )
                        }
                    }
                }
            }
        }
    }
}

    private fun showMarkerDetail(item: PlayBackMarkerDetail) {
        alertDetailShown = isPanelExpanded
        isAutoFitBounds = false
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        bottomSheetBehavior?.b(BottomSheetBehavior.STATE_COLLAPSED)
        bottomSheetBehavior?.W0(0)
        binding.layPlaybackStoppage.root.animateVisibility(true, window)
        if (binding.layTripDetail.root.visibility == View.VISIBLE) {
            binding.layTripDetail.root.visibility = View.GONE
        }
        if (item.type == "typeDataPoint") {
            alertDetailShown = false
            dataPointDetailShown = true
            binding.layPlaybackStoppage.clStoppageDetail.visibility = View.GONE
            binding.layPlaybackStoppage.clDataPointDetail.visibility = View.VISIBLE
            // Data point markers live in their own list, so markerIndex here is a position in that
            // list.
            for (index in dataPointMarkerDetails.indices) {
                if (dataPointMarkerDetails[index].index == item.index) {
                    markerIndex = index
                    break
                }
            }
            // The panel has just been made visible. Posting waits for layout so the padding uses
            // its measured height.
            binding.layPlaybackStoppage.clDataPointDetail.post {
                setMapPadding(0, binding.layPlaybackStoppage.clDataPointDetail.height, 0, 0)
                showMarkerDetails(item)
            }
        } else {
            alertDetailShown = true
            dataPointDetailShown = false
            binding.layPlaybackStoppage.clStoppageDetail.visibility = View.VISIBLE
            binding.layPlaybackStoppage.clDataPointDetail.visibility = View.GONE
            // Flags are moved after indices are assigned, so an item's index may not match its
            // list position. The position is found by matching the index instead.
            for (index in markerDetails.indices) {
                if (markerDetails[index].index == item.index) {
                    markerIndex = index
                    break
                }
            }
            updateNavigationArrowColors()
            binding.layPlaybackStoppage.clStoppageDetail.post {
                setMapPadding(0, binding.layPlaybackStoppage.clStoppageDetail.height, 0, 0)
                showMarkerDetails(item)
            }
        }
    }

    private fun showAlertImages(item: TripWisePlaybackItem.Trip.Alert) {
        val imagePathList = arrayListOf<ImagePathItem>()
        item.imageLink.forEach {
            val imagePathItem = ImagePathItem()
            imagePathItem.fileName = it.fileName
            imagePathItem.fileLink = it.fileUrl
            imagePathList.add(imagePathItem)
        }
        MaintenanceDetailGalleryBottomSheetDialog(
            this,
            imagePathList
        )
    }

    private fun addAlertMarker(item: PlayBackMarkerDetail, showToolTip: Boolean) {
        val alertItem = item.alertDetail
        // If one alert marker fails to build, it is logged and skipped, and the remaining markers
        // are still added.
        try {
            val options = addMarker(
                item,
                alertItem.position(),
                getMarkerIconHelper().getAlertIcon(alertItem.alertNo, 0, alertItem.type, showToolTip), .5f, .5f, 0f
            )
            alertItem.setMarker(options)
            // The marker is stored with its detail so the detail can be found from the map marker
            // later.
            alertMarkers.add(Pair(options, item))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The match may sit anywhere in the text, the space is optional and case is ignored. For
     * example, "Start 10:30am" gives ("10:30", "am"), and "14:30" gives null.
     */
    fun parseTimeParts(time: String): Pair<String, String>? {
        val regex = Regex("(\\d{1,2}:\\d{2})\\s?(AM|PM)", RegexOption.IGNORE_CASE)
        val matchResult = regex.find(time)
        return matchResult?.destructured?.let { (clockTime, meridiem) -> Pair(clockTime, meridiem) }
    }

    /**
     * The callback replaces any earlier one. When the app bar has no behavior, nothing changes.
     */
    fun setAppBarScrollingEnabled(enabled: Boolean) {
        val params = binding.layPlaybackContent.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as AppBarLayout.Behavior?

        behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return enabled
            }
        })
    }

    override fun P(tab: TabLayout.Tab?) {

    }

    /**
     * Headers split by calendar day only. Items at 23:50 and 00:10 on the next day get separate
     * sections, while two items on the same day share one.
     */
    override fun isSection(position: Int) = if (position == 0) {
        true
    } else DateUtility.formatDate("dd-MM-yyyy", tripWisePlaybackAdapter.getItem(position).date) !=
            DateUtility.formatDate(
                "dd-MM-yyyy",
                tripWisePlaybackAdapter.getItem(position - 1).date
            )

    override fun onBaseMapReady() {
        setMapControlPadding(0, resources.getDimension(R.dimen.map_top_padding).toInt(), 0, 0)
        setupMapSettings()
        // The bottom padding equals the height of the playback controls, so the route is not drawn
        // under them.
        setMapPadding(0, 0, 0, binding.layPlaybackContent.clPlaybackControl.height)
        // Taps on the vehicle marker are ignored; every other marker opens its detail.
        setOnMarkerClickListener(object :
            Function2<Any, PlayBackMarkerDetail, Unit> {
            override fun invoke(marker: Any, t: PlayBackMarkerDetail) {
                if (marker != getVehicleMarker(this@PlaybackActivityV3)) onMarkerDetailSelected(this@PlaybackActivityV3, t)
            }
        })
        val geofenceVM =
            ViewModelProvider(this).get(GeofenceViewModel::class.java)
        geofenceVM.getGeofenceList().observe(this) { arrayList ->
            hideLoading()
            // Geofences are drawn only when the list has entries and the rights check passes.
            if (arrayList.size > 0 && checkRights("3194").second) {
                drawGeofences(arrayList)
            }
        }
        showLoading()
        loadPlaybackData()
    }

    override fun getSectionHeader(position: Int) = tripWisePlaybackAdapter.getSectionTitle(position)
    /**
     * An event is logged only when data points are switched on. The flag is stored here without
     * redrawing.
     */
    override fun onShowDataPointsChanged(isShowDataPoints: Boolean) {
        if (isShowDataPoints) {
            logEvent("playback_setting", "playback_show_data_points")
        }
        this.isShowDataPoints = isShowDataPoints
    }

    fun isPlaybackStarted(): Boolean {
        return firstLoad
    }
}
