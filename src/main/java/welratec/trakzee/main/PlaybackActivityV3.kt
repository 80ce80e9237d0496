/*
 * Replays a vehicle's recorded route for a date range on a map. Stop, idle, inactive, toll, load,
 * alert and data point markers are drawn along it, and the trips are listed in a bottom sheet.
 * loadPlaybackData fetches the range, flattens every trip's path into tripList and hands it to
 * setPlayBackData, which rebuilds the marker details, draws the route and places the vehicle at
 * the first point. Settings callbacks rebuild markerDetails from allMarkerDetails through
 * applyMarkerFilters. Playback runs on a CountDownTimer that advances playIndex, while a seek bar
 * jumps through updatePlaybackPosition. Many fields are aliases declared with by this::x, so
 * writing one name changes the others.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.PopupMenu
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import kotlin.Pair
import kotlin.Unit
import kotlin.text.Regex
import kotlin.text.RegexOption
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.animateVisibility
import welratec.trakzee.extension.applyNavigationBarMargin
import welratec.trakzee.extension.applyStatusBarMargin
import welratec.trakzee.extension.bitmapFromVector
import welratec.trakzee.extension.dpToPx
import welratec.trakzee.extension.getBitmapFromDrawable
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.extension.setSlideVisibility
import welratec.trakzee.extension.slideVisibility
import welratec.trakzee.extension.toBitmap
import welratec.trakzee.extension.toggleVisibility
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity
import welratec.trakzee.models.AdasVideoItem
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.adas.AdasDmsVideoPlayer
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/**
 * The activity is itself the listener for its click targets, the settings dialog, the alert and
 * trip adapters, the sticky header decorations, the seek bar and the tab layout, so all of these
 * callbacks read and write the same fields declared below.
 */
class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(ActivityPlaybackV3Binding::inflate),
    View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener {

    companion object {
        /**
         * Assigned in onCreate to the instance being created. Reading it before any onCreate has
         * run throws UninitializedPropertyAccessException, because it is lateinit.
         */
        lateinit var instance: PlaybackActivityV3
    }

    /**
     * Created in onCreate with this activity as its click integration. setPlayBackData shows or
     * hides the dialog's load option from the loaded vehicle info. The safe calls leave it alone
     * when it is null.
     */
    private var settingsDialog: DialogPlaybackSettings? = null

    /**
     * Registered while the activity is constructed, as the Activity Result API requires
     * registration before the activity is started. The date filter screen's result arrives in
     * onDateFilterResult, and onDestroy unregisters the launcher.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onDateFilterResult(result)
    }
    /**
     * Colour of the route run being collected in markerItems. drawRoute and addSpeedColoredRoute
     * compare a point's speed band with it to decide when the current run must be drawn and a new
     * one started.
     */
    private var routeColor: Int = Color.BLUE
    /**
     * Set in onCreate. It colours the playback trail polylines kept in endMarker and endMarker2,
     * drawn at width 9 over the width-6 route.
     */
    private var accentColor: Int = 0

    /**
     * Rotation handed to updateMarker for the vehicle. It is set to 0 for vehicle types that
     * Utility reports as non-rotating, otherwise to the path point's angle, and when that angle is
     * 0 it falls back to the bearing computed from the previous point.
     */
    private var bearing: Float = 0f
    // The vehicle marker's rotation (bearing) and anchor (lastTouchY), under their other names.
    private var lastTouchX by this::bearing
    /**
     * startPlayback's mapZoom == 0F test therefore reads the angle that it has just stored through
     * lastTouchX.
     */
    private var mapZoom by this::bearing
    private var markerZoom by this::lastTouchY
    /**
     * Also written as isShowingMapControls. togglePanel and the A3 and R2 clicks set it to true;
     * showMarkerDetail and the trip list clicks set it to false.
     */
    private var isAutoFitBounds: Boolean = true
    /**
     * Last point added to the route being drawn or played. Null means the next point opens a new
     * run, so no link is drawn to it and no bearing is computed from it. It is reset at the last
     * path index so that a later pass starts clean.
     */
    private var previousLatLng: LatLng? = null
    /**
     * In drawRoute's sensor branch this holds whether the previous point had the selected sensor
     * on. drawPathSegment draws a sensor-coloured link only when both this and the current point's
     * sensor value are true.
     */
    private var isRouteLoaded = false
    /**
     * Colour string given to Color.parseColor for sensor-on stretches. It comes from the saved
     * "sensor_pathcolor" setting or from onSensorFilterChanged. A string Color.parseColor cannot
     * read makes it throw, and drawRoute's catch then ends the drawing.
     */
    private var sensorColor: String = ""
    /**
     * Points of the current route run that are not drawn yet. The run is turned into a polyline
     * and cleared whenever its colour must change, and once more at the last path point.
     */
    private val markerItems: ArrayList<LatLng> = ArrayList()

    /**
     * Private-mode flag of the previous point. addRoutePoint(Path) draws the wide private-mode
     * link only when this and the current point are both private.
     */
    private var wasPrivateMode: Boolean = false

    /**
     * Running "HH:mm" total of idle durations for the day that buildDateWiseTripData is grouping,
     * summed through addToStartTime.
     */
    private var defaultIdleDuration: String = "00:00"
    private var vehicleId: Int = 0
    private var secondaryVehicleId: Int = 0
    /**
     * Read from the intent and passed on to the video channel list screen.
     */
    private var imeiNo: Long = 0L
    private var vehicleNo: String = ""
    private var alertCounter = 0

    /**
     * In buildDateWiseTripData this is the running "HH:mm" total of trip durations for the day
     * being grouped. onDateFilterResult clears it before a new range loads.
     */
    private var dateFilterText: String = ""

    private lateinit var playbackViewModel: PlaybackViewModel
    /**
     * Obtained in onCreate. It carries the playback settings, the saved-settings result read by
     * isPlaybackConfigChanged, and the event file downloads started from the alert menu.
     */
    private lateinit var mPlaybackViewModel: PlaybackViewModel
    /**
     * Filled from the saved settings JSON in onCreate and published to the view model, so the
     * settings dialog can start from the same values.
     */
    private lateinit var mPlaybackSettingItem: PlaybackSettingItem

    private var selectedDate = ""

    private var alertList = ArrayList<Any>()
    private var stoppageList = ArrayList<Any>()

    /**
     * The path being played: every trip of the range, or the selected trip. Its first point is
     * the baseline for the distance shown on data point markers.
     */
    private val pathItems get() = alPlaybackTripPath
    /**
     * Cleared and refilled by setPlayBackData from the list it is given. alLatLng is rebuilt from
     * it in the same order, so index i in both lists refers to the same point.
     */
    private var alPlaybackTripPath: ArrayList<TripWisePlaybackItem.Trip.Path> = arrayListOf()
    // Every trip's path points of the loaded range (tripList is the one the screen plays from).
    private var tripList: ArrayList<TripWisePlaybackItem.Trip.Path> = arrayListOf()
    /**
     * Filled together with tripList in onSuccess. Its size being above zero is what makes the next
     * load clear the previous lists and markers first.
     */
    private var tripPathList: ArrayList<TripWisePlaybackItem.Trip.Path> = arrayListOf()

    /**
     * The marker details shown on the map and in the trip list, in time order. While this list
     * is empty, a marker click changes nothing on screen.
     */
    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    /**
     * Same list object as markerDetails. Assigning a new list to either name replaces both.
     */
    private var alMarkerDetail by this::markerDetails
    /**
     * Data point details, kept apart from markerDetails. The next and previous buttons walk this
     * list instead of markerDetails while alertDetailShown is false.
     */
    private var dataPointMarkerDetails = ArrayList<PlayBackMarkerDetail>()
    private var alDataPointMarkerDetail by this::dataPointMarkerDetails
    /**
     * Copy of markerDetails taken in setPlayBackData right after the start and end flags are
     * added. applyMarkerFilters rebuilds markerDetails from it, so a marker kind that was hidden
     * can be brought back later.
     */
    private var allMarkerDetails = ArrayList<PlayBackMarkerDetail>()

    /**
     * Each list pairs a map marker with its detail. Flag markers are stored with a null detail,
     * and the m3 click skips those when it rebuilds icons.
     */
    private var pendingMarkers: ArrayList<Pair<Any, Any?>> = arrayListOf()            // stoppage markers
    private var alertMarkers: ArrayList<Pair<Any, Any?>> = arrayListOf()              // alert markers
    private var idleMarkers: ArrayList<Pair<Any, Any?>> = arrayListOf()               // idle markers
    private var inactiveMarkers: ArrayList<Pair<Any, Any?>> = arrayListOf()           // inactive markers
    private var alertList2: ArrayList<Any>? = null
    private var tollMarkers = ArrayList<Any>()
    private var dataPointMarkers = ArrayList<Any>()
    private var loadMarkers = ArrayList<Any>()
    private var additionalMarkers = ArrayList<Any?>()
    /**
     * Every polyline drawn for the route. clearPolylines removes them, and while any exist
     * drawRoute2 only changes their visibility instead of drawing again.
     */
    private var dataPoints = ArrayList<Any?>()
    private var pathSegments: ArrayList<Any>? = null
    /**
     * Created the first time a position is shown and moved afterwards. The marker click listener
     * ignores clicks on it.
     */
    private var vehicleMarker: Any? = null
    /**
     * Hidden when a load returns no data.
     */
    private var selectedMarker: Any? = null
    private var startMarker: Any? = null
    /**
     * Trail polyline of the part already played. addRoutePoint(LatLng) extends it,
     * updatePlaybackPosition extends or trims it, and resetPlayback removes it.
     */
    private var endMarker: Any? = null
    private var startLatLng: LatLng? = null
    /**
     * Position of the start flag. redrawMarkers moves the vehicle marker there.
     */
    private var flagPosition: LatLng? = null
    private var lastPosition: LatLng? = null
    /**
     * Older trail points moved out of endMarker once it has taken more than 2000 appended points.
     * resetPlayback removes it together with endMarker.
     */
    private var endMarker2: Any? = null
    private var markerPair: Pair<Any?, Any?>? = null
    /**
     * Running stop number used by createPlaybackDetails; it restarts at 0 on every call.
     */
    private var highlightIndex = 0
    /**
     * True while playback is on. resumePlayback and onStopTrackingTouch restart the timer only
     * when it is set.
     */
    private var isPlaying = false

    /**
     * Created in onCreate, so setPlayBackData and the camera fits must not run before onCreate. It
     * holds the positions of alPlaybackTripPath.
     */
    private lateinit var alLatLng: ArrayList<LatLng>

    /**
     * Running load number used by getLoadMarkerDetails; createPlaybackDetails sets it back to 0.
     */
    private var loadCounter = 0
    /**
     * Next path index to play; 0 means playback starts from the first point. The seek bar's
     * position, also named iPlay, routeIndex and currentPlayIndex.
     */
    private var playIndex = 0
    private var iPlay by this::playIndex
    private var routeIndex by this::playIndex
    private var currentPlayIndex by this::playIndex
    /**
     * Read from the intent only when the screen was not opened from a trip detail. Its video
     * channel list decides whether the ax click opens the channel list or shows a message.
     */
    private var selectedVehicle: SingleVehicleOptionItem? = null
    /**
     * The running playback ticker. cancelTimer stops it, and startPlayback replaces it with a new
     * timer.
     */
    private var playTimer: CountDownTimer? = null

    /**
     * Toggled by the m3 click and passed to every rebuilt marker icon. updateLabelButton copies it
     * into the label button's selected state.
     */
    private var isPlaybackPaused = false

    /**
     * Compared as a string with each sensor's id, so "12" matches a sensor whose id prints as 12.
     */
    private var sensorId: String = ""

    /**
     * Starts from the intent and is replaced by the response's vehicle type when the response has
     * one. It chooses the vehicle icons and whether the marker rotates.
     */
    private var vehicleType: String? = null
    private var vehicleStatus: String = ""
    /**
     * Minimum halt a stop needs before it is drawn. It comes from the saved "stoppage" setting or
     * from onStoppageFilterChanged. addStopMarker compares it with Utility.toSeconds of the halt,
     * and applyMarkerFilters receives it as iStoppageGreaterThen.
     */
    private var minHaltSeconds: Int = 0
    /**
     * Counts the points appended to the trail polyline by addRoutePoint(LatLng). Above 2000 the
     * trail is split into endMarker2 and a new endMarker.
     */
    private var pendingAlertCount: Int = 0
    /**
     * Used by createPlaybackDetails as the running toll number.
     */
    private var idleAlertCount: Int = 0
    /**
     * Minimum idle duration for an idle to be shown. It comes from the saved "idle" setting or
     * from onIdleFilterChanged.
     */
    private var idleMinutes = 0
    /**
     * Number of stop markers drawn by the last redrawMarkers.
     */
    private var drawnCount: Int = 0
    /**
     * Used by createPlaybackDetails as the running inactive number.
     */
    private var trackingIndex = 0
    /**
     * Position of the selected tab. getSectionHeader returns it with the header data, so the
     * decoration can pick its layout.
     */
    private var pageIndex = 0
    private var mPageIndex: Int = 0
    private var tripCount = 0

    /**
     * Speed limit from the saved settings. onSpeedFilterChanged falls back to it when the dialog
     * sends an empty value.
     */
    private var appliedSpeed = 0
    // The speed limit that colours the route.
    private var mapZoomLevel = 0
    /**
     * Running data point number used by getDataPointMarkerDetails.
     */
    private var currentTripIndex = 0
    /**
     * setPlayBackData sets it to 0f for vehicles that Utility reports as non-rotating, otherwise
     * to 0.5f, and to 0.5f for any type containing "laptop". Both anchor arguments of addMarker
     * receive this single value.
     */
    private var lastTouchY: Float = 0f
    /**
     * Always holds the decoration currently attached to the trip list, so it can be removed
     * before the next one is added.
     */
    private lateinit var activeStickyHeader: PlaybackTripStickyHeaderV2
    private var currentItemDecoration by this::activeStickyHeader
    /**
     * The four decorations are built in initStickyHeaders with the same height and margin and
     * differ only in their header layout.
     */
    private lateinit var playbackTripStickyHeaderAll: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderTrip: PlaybackTripStickyHeaderV2
    /**
     * The trips tab, position 1, uses this decoration through this alias.
     */
    private var playbackTripStickyHeaderRunning by this::playbackTripStickyHeaderTrip
    private lateinit var playbackTripStickyHeaderIdle: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderStop: PlaybackTripStickyHeaderV2
    private var stickyHeaderStop: PlaybackTripStickyHeaderV2? = null
    private var stickyHeaderIdle: PlaybackTripStickyHeaderV2? = null
    private var headerIdle: PlaybackTripStickyHeaderV2? = null
    private var headerInactive: PlaybackTripStickyHeaderV2? = null
    private var moreAlertAdapter: PlaybackMoreAlertAdapterV2? = null
    /**
     * Shared by the trip, idle and stop detail views. Each of them attaches it and replaces its
     * items with its own alerts.
     */
    private lateinit var playbackMoreAlertAdapter: PlaybackMoreAlertAdapterV2
    private var tripAdapter: PlaybackTripAdapterV2? = null
    /**
     * Created in onCreate. isSection, getSectionTitle and getSectionHeader read its items by
     * adapter position.
     */
    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapterV2

    private var markerCache: Hashtable<Any, Any>? = null
    private var markerLookup: Hashtable<Any, Any>? = null
    private lateinit var mMarkerCache: Hashtable<Any, Any>

    /**
     * Taken from the slide layout in onCreate. A peek height of 0 is used as the sign that a
     * detail or the playback controls are open.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var isShowRoute: Boolean = true
    /**
     * Whether speeds at or above the limit are highlighted (else those at or below it). Stays true
     * unless the saved settings carry a "speed_type" of 0.
     */
    private var isAboveLimitHighlight = true
    private var isAboveSpeedLimit by this::isAboveLimitHighlight
    private var isIsAboveLimitHighlight by this::isAboveLimitHighlight
    /**
     * Whether the route is coloured by speed. It comes from the saved "apply_speed" setting or
     * from onSpeedFilterChanged.
     */
    private var applySpeed = true
    /**
     * resetPlayback moves the vehicle only when this and vehicleMarker are both set.
     */
    private var vehiclePosition: LatLng? = null
    /**
     * Also written as showDataPoints. With it set, collapsing the bottom sheet hides the status
     * bar, and setPlayBackData draws data point markers for a selected trip.
     */
    private var isShowDataPoints = true
    private var showDataPoints by this::isShowDataPoints
    private var isShowSensor = true

    /**
     * Index into DateUtility.getDateFilterList, 1 by default. onDateFilterResult logs the matching
     * title only when the index is inside that list.
     */
    private var datePosition = 1
    private var playbackSettingItem: PlaybackSettingItem? = null
    /**
     * True while a data point's detail is open. The back handler reads it as isFollowingVehicle.
     */
    private var dataPointDetailShown = false
    private var isFollowingVehicle by this::dataPointDetailShown

    /**
     * True while an alert, stop, idle, inactive, toll, load or flag detail is open. It decides
     * which list the next and previous buttons walk, and it is passed as showToolTip when alert,
     * idle and inactive markers are drawn.
     */
    private var alertDetailShown = false
    private var isAlertDetailShown by this::alertDetailShown
    private var showAlert = true

    private var showIdle = true
    /**
     * Running idle number used by getIdleMarkerDetails; createPlaybackDetails sets it back to 0.
     */
    private var totalIdles = 0

    /**
     * Tick interval of the playback timer in milliseconds. setTickInterval sets it to 250 divided
     * by the chosen speed factor.
     */
    private var animationDelay = 250L

    /**
     * Also read as isTripWiseMode and isShowingAlert. It is set when a trip, idle or stop is
     * opened from the list or from showTripDetail, and togglePanel and the back handler use it to
     * decide whether closing a detail returns to the trip view or to the full range.
     */
    private var isPanelExpanded = false
    private var isTripWiseMode by this::isPanelExpanded
    private var isShowingAlert by this::isPanelExpanded
    /**
     * Set to false when showTripDetail opens the trip view.
     */
    private var isBottomSheetVisible = true
    private var isShowingMapControls by this::isAutoFitBounds
    /**
     * Comes from the intent, or from R.string.km_hrs when the extra is missing. The part before
     * "/" is shown as the distance unit, so "km/h" gives "km".
     */
    private var speedUnit = "km/h"

    /**
     * Also written as isShowStops. It gates stop markers in redrawMarkers and stop rows in the
     * trip list tabs.
     */
    private var showStops = true
    private var isShowStops by this::showStops
    private var showToll = true
    private var showLoad = true
    private var showInactive = true
    private var isShowAllAlerts = true
    private var isShowAllStops = true
    private var isShowInactives = true
    private var isShowStopPoints = true

    private var isShowPlaybackDetail = false

    private var isAlertViewShow = false
    private var isDataPointViewShow = false
    /**
     * The last loaded response. mAllPlackBackData and currentTripWiseItem are the same field, so
     * togglePanel and the back handler redraw the full range from this object.
     */
    private var tripWisePlaybackItem = TripWisePlaybackItem()
    private var mAllPlackBackData by this::tripWisePlaybackItem
    private var currentTripWiseItem by this::tripWisePlaybackItem

    /**
     * Totals for each day, keyed by the "dd-MM-yyyy" text of a trip's start. getSectionHeader
     * looks a row up by the same format of its date.
     */
    private var htDateWiseTripData = Hashtable<String, TripWisePlaybackItem.HeaderValues>()
    private var loadedItems = arrayListOf<Any>()
    private val cachedItems = arrayListOf<Any>()
    private var playbackItems: ArrayList<Any> = arrayListOf()
    private var extraData: Any? = null

    private var stopCount: Int = 0
    /**
     * Also read as fromTripDetail; it comes from the intent. When set, the date filter click does
     * nothing, getReplay receives "NO" instead of "YES", and the back handler can finish the
     * screen.
     */
    private var isFromTripDetail = false
    private var fromTripDetail by this::isFromTripDetail
    private var firstLoad = false
    private var isFirstLoad = true
    private var isDataLoaded = false
    private var isPlaybackStarted = false
    /**
     * Set when a detail is opened from the trip detail panel. Closing the detail slides that panel
     * back in and clears the flag.
     */
    private var returnToTripDetail = false
    private var selectedTripPosition = 0
    /**
     * Taken from getInitialRange in onCreate. The x2 click applies its map type.
     */
    private var initialRange: Pair<Any?, MapTypeBean>? = null
    private var playbackTime = "00:00"

    /**
     * Draws a data point marker anchored at 0.5, 0.5, stores it on the data point and in
     * dataPointMarkers, so clearMarkers can remove it and applyDataPointMarkers can toggle it. A
     * failure is printed and that point is left without a marker.
     */
    private fun addPathMarker(item: PlayBackMarkerDetail) {
        val dataPointItem = item.dataPointItem
        try {
            val marker = addMarker(
                item,
                dataPointItem.position(),
                iconFactory().dataPointIcon(),
                0.5f,
                0.5f,
                0f
            )
            dataPointItem.marker = marker
            dataPointMarkers.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws a start or end flag with anchor 0f, 1f, where the other markers use 0.5f, 0.5f. It is
     * stored in pendingMarkers with a null detail, so redrawMarkers removes it together with the
     * stop markers.
     */
    private fun addFlagMarker(item: PlayBackMarkerDetail) {
        try {
            val marker = addMarker(
                item,
                item.flagItem.position(),
                iconFactory().flagIcon(item.flagName),
                0f,
                1f,
                0f
            )

            item.flagItem.marker = marker
            pendingMarkers.add(Pair(marker, null))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws an idle marker whose icon shows the idle number and duration, with or without its
     * tooltip. The detail is kept in the pair, so the m3 click can rebuild the icon later.
     */
    private fun addIdleMarker(item: PlayBackMarkerDetail, showToolTip: Boolean) {
        val idleItem = item.idleItem
        try {
            val marker = addMarker(
                item,
                idleItem.position(),
                iconFactory().idleIcon(idleItem.idleNo, idleItem.duration, showToolTip),
                0.5f,
                0.5f,
                0f
            )
            idleItem.marker = marker
            idleMarkers.add(Pair(marker, item))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as addIdleMarker for an inactive period, stored in inactiveMarkers with its detail.
     */
    private fun addInactiveMarker(item: PlayBackMarkerDetail, showToolTip: Boolean) {
        val inactiveItem = item.inactiveItem
        try {
            val marker = addMarker(
                item,
                inactiveItem.position(),
                iconFactory().inactiveIcon(
                    inactiveItem.inactiveNo, inactiveItem.duration,
                    showToolTip
                ),
                0.5f,
                0.5f,
                0f
            )
            inactiveItem.marker = marker
            inactiveMarkers.add(Pair(marker, item))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addLoadMarker(item: PlayBackMarkerDetail) {
        val loadItem = item.loadEvent
        try {
            // Lowercased with Locale.ENGLISH, so the comparison does not depend on the device
            // language. Any event other than "loading", such as "Unloading", gets the other icon.
            val isLoading = loadItem.event.lowercase(Locale.ENGLISH) == "loading"
            val marker = addMarker(
                item,
                loadItem.position(),
                iconFactory().loadIcon(isLoading),
                0.5f,
                0.5f,
                0f
            )
            loadItem.marker = marker
            loadMarkers.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws the whole route from pathItems. Nothing is drawn when the path is empty or showRoute
     * is false. Each point goes to a point adder that collects the current run in markerItems and
     * draws it when the colour changes. At the last point the remaining run is drawn, and every
     * polyline ends up in dataPoints. The sensor branch, the speed branch and the plain branch
     * differ only in which adder each point takes.
     */
    private fun drawRoute(showRoute: Boolean) {
        try {
            if (pathItems.size > 0) {
                if (showRoute) {
                    if (isShowSensor) {
                        for (i in pathItems.indices) {
                            val pathItem = pathItems.get(i)
                            val nextLatLng = LatLng(pathItem.lat, pathItem.lon)

                            // Speed band of this point: with isAboveLimitHighlight and a limit of
                            // 60, speed 75 gives RED and 40 gives BLUE; with the other mode, 40
                            // gives GREEN and 75 gives BLUE. In this branch the colour is worked
                            // out for every point before it is added.
                            if (applySpeed) {
                                routeColor = Color.BLUE
                                if (isAboveLimitHighlight) {
                                    if (pathItem.speed.toInt() >= mapZoomLevel) {
                                        routeColor = Color.RED
                                    }
                                } else {
                                    if (pathItem.speed.toInt() <= mapZoomLevel) {
                                        routeColor = Color.GREEN
                                    }
                                }
                            } else {
                                routeColor = Color.BLUE
                            }

                            // Private-mode points go to addRoutePoint. Other points with the
                            // selected sensor on go to drawPathSegment, and the rest are coloured
                            // by speed.
                            if (!pathItem.isPrivateMode) {
                                if (pathItem.sensorInfo.firstOrNull { it.id.toString() == sensorId }?.sensorValue == true) {
                                    drawPathSegment(pathItem)
                                } else {
                                    addSpeedColoredRoute(pathItem)
                                }
                            } else {
                                addRoutePoint(pathItem)
                            }

                            // The adders compare each point with the previous one, so this state
                            // is updated only after the point has been added.
                            previousLatLng = nextLatLng
                            wasPrivateMode = pathItem.isPrivateMode
                            isRouteLoaded =
                                pathItem.sensorInfo.firstOrNull { it.id.toString() == sensorId }?.sensorValue
                                    ?: false

                            // At the last point the state is cleared so that a later drawRoute
                            // starts a new run. The points still in markerItems are drawn as one
                            // polyline and kept in dataPoints.
                            if (pathItems.size - 1 == i) {
                                previousLatLng = null
                                wasPrivateMode = false
                                isRouteLoaded = false

                                val rendered: Any? = if (pathItem.isPrivateMode && wasPrivateMode) {
                                    drawPolylineRes(R.color.G2, 20, markerItems)
                                } else {
                                    if (pathItem.sensorInfo.firstOrNull { it.id.toString() == sensorId }?.sensorValue == true && isRouteLoaded) {
                                        drawPolyline(Color.parseColor(sensorColor), 6, markerItems)
                                    } else {
                                        drawPolyline(routeColor, 6, markerItems)
                                    }
                                }

                                dataPoints.add(rendered)
                                markerItems.clear()
                            }
                        }
                    } else {
                        // Without sensor colouring, the first point fixes the starting colour.
                        // After that addSpeedColoredRoute changes routeColor as the speed bands
                        // change.
                        if (applySpeed) {
                            for (i in pathItems.indices) {
                                val pathItem = pathItems.get(i)
                                val nextLatLng = LatLng(pathItem.lat, pathItem.lon)

                                if (i == 0) {
                                    routeColor = Color.BLUE
                                    if (isAboveLimitHighlight) {
                                        if (pathItem.speed.toInt() >= mapZoomLevel) {
                                            routeColor = Color.RED
                                        }
                                    } else {
                                        if (pathItem.speed.toInt() <= mapZoomLevel) {
                                            routeColor = Color.GREEN
                                        }
                                    }
                                }

                                // Private-mode points take the private route adder, and the rest
                                // are coloured by speed.
                                if (pathItem.isPrivateMode) {
                                    addRoutePoint(pathItem)
                                } else {
                                    addSpeedColoredRoute(pathItem)
                                }

                                previousLatLng = nextLatLng
                                wasPrivateMode = pathItem.isPrivateMode

                                // Same flush as in the sensor branch: the state is cleared and the
                                // remaining run is drawn into dataPoints.
                                if (pathItems.size - 1 == i) {
                                    previousLatLng = null
                                    wasPrivateMode = false

                                    val rendered: Any? = if (pathItem.isPrivateMode && wasPrivateMode) {
                                        drawPolylineRes(R.color.G2, 20, markerItems)
                                    } else {
                                        drawPolyline(routeColor, 6, markerItems)
                                    }

                                    dataPoints.add(rendered)
                                    markerItems.clear()
                                }
                            }
                        } else {
                            // With speed colouring and sensor colouring both off, every point is
                            // passed to addRoutePoint and the route is flushed in plain
                            // blue.
                            routeColor = Color.BLUE
                            for (i in pathItems.indices) {
                                val pathItem = pathItems.get(i)
                                addRoutePoint(pathItem)
                                previousLatLng = pathItems.get(i).position()
                                wasPrivateMode = pathItems.get(i).isPrivateMode

                                if (pathItems.size - 1 == i) {
                                    previousLatLng = null
                                    wasPrivateMode = false

                                    val rendered: Any? = if (pathItems.get(i).isPrivateMode && wasPrivateMode) {
                                        drawPolylineRes(R.color.G2, 20, markerItems)
                                    } else {
                                        drawPolyline(routeColor, 6, markerItems)
                                    }

                                    dataPoints.add(rendered)
                                    markerItems.clear()
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws a stop marker only when the halt meets minHaltSeconds. For example, if
     * Utility.toSeconds gives 240 for the halt and minHaltSeconds is 300, no marker is added and
     * drawnCount stays the same. Drawn stops go to pendingMarkers with their detail, so the m3
     * click can rebuild their icons.
     */
    private fun addStopMarker(item: PlayBackMarkerDetail, showToolTip: Boolean = false) {
        val stopItem = item.stopItem
        val duration = Utility.toSeconds(stopItem.halt)
        val stopNo = stopItem.stopNo
        try {
            if (duration >= minHaltSeconds) {
                val marker = addMarker(
                    item,
                    stopItem.position(),
                    iconFactory().stopIcon(stopNo, stopItem.totalDuration, showToolTip),
                    0.5f,
                    0.5f,
                    0f
                )
                stopItem.marker = marker
                pendingMarkers.add(Pair(marker, item))
                drawnCount++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws a toll marker numbered with the toll's tollNo and keeps it in tollMarkers for
     * visibility changes and removal.
     */
    private fun addTollMarker(item: PlayBackMarkerDetail) {
        val tollItem = item.tollItem
        try {
            val marker = addMarker(
                item,
                tollItem.position(),
                iconFactory().tollIcon(tollItem.tollNo),
                0.5f,
                0.5f,
                0f
            )
            tollItem.marker = marker
            tollMarkers.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes every marker kind and empties its list, then removes the route polylines. The apply
     * functions add markers only while their list is empty, so after this call they draw again
     * instead of toggling. The vehicle marker and the trail polylines are left in place.
     */
    private fun clearMarkers() {
        if (pendingMarkers.size > 0) {
            for (it in pendingMarkers) {
                removeMarker(it.first)
            }
            pendingMarkers.clear()
        }
        if (alertMarkers.size > 0) {
            for (item in alertMarkers) {
                removeMarker(item.first)
            }
            alertMarkers.clear()
        }
        if (idleMarkers.size > 0) {
            for (item in idleMarkers) {
                removeMarker(item.first)
            }
            idleMarkers.clear()
        }
        if (inactiveMarkers.size > 0) {
            for (item in inactiveMarkers) {
                removeMarker(item.first)
            }
            inactiveMarkers.clear()
        }
        if (tollMarkers.size > 0) {
            for (item in tollMarkers) {
                removeMarker(item)
            }
            tollMarkers.clear()
        }
        if (dataPointMarkers.size > 0) {
            for (item in dataPointMarkers) {
                removeMarker(item)
            }
            dataPointMarkers.clear()
        }
        if (loadMarkers.size > 0) {
            for (item in loadMarkers) {
                removeMarker(item)
            }
            loadMarkers.clear()
        }
        clearPolylines()
    }

    /**
     * Emptying dataPoints makes the next drawRoute2 draw the route again instead of only changing
     * the visibility of the old polylines.
     */
    private fun clearPolylines() {
        if (dataPoints.size > 0) {
            for (polyline in dataPoints) {
                removePolyline(polyline)
            }
            dataPoints.clear()
        }
    }

    // Converts an "HH:mm" string to minutes; returns 0 when it cannot be parsed
    private fun parseDuration(idleMinute: String): Int {
        var Seconds = 0
        try {
            // For "01:30" the parts are 1 and 30, giving 90. A string without a colon, or with
            // parts that are not numbers, lands in the catch, and 0 is returned.
            val t = idleMinute.split(":")
            val hour = t[0].toInt()
            val minute = t[1].toInt()
            Seconds = (hour * 60 + minute)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Seconds;
    }

    /**
     * Puts playback back to its first point: playIndex becomes 0, the vehicle gets the first
     * point's status icon and angle, the timer stops, the play toggle is unchecked, the trail
     * polylines are removed and the camera is fitted to the whole path with padding 150. The
     * vehicle is moved only when vehiclePosition and vehicleMarker are both set and the path is
     * not empty.
     */
    private fun resetPlayback() {
        playIndex = 0
        previousLatLng = null
        if (vehiclePosition != null && vehicleMarker != null) {
            if (pathItems.size > 0) {
                startLatLng = pathItems.get(0).position()
                vehicleStatus = pathItems.get(0).status
                val bitmap = toBitmap(
                    iconFactory().statusIcon(vehicleType, pathItems.get(0).status)
                )
                placeVehicleMarker(
                    vehicleMarker!!,
                    vehiclePosition!!,
                    bitmap,
                    pathItems.get(0).angle.toFloat()
                )
            }
        }
        isPlaying = false
        binding().layoutPlaybackControl.cbPlayPause.isChecked = false
        // Both trail polylines are removed and set to null, so the next played point starts a new
        // trail.
        removePolyline(endMarker)
        removePolyline(endMarker2)
        endMarker = null
        endMarker2 = null
        cancelTimer()
        try {
            // A failure while fitting the camera is printed and does not undo the reset above.
            fitRouteBounds(150, alLatLng, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a "HH:mm" duration to the running idle total. Both values are parsed as times on the
     * epoch day in UTC, so each parse equals its duration in milliseconds; "01:30" gives
     * 5,400,000. The sum is formatted back as "HH:mm", which wraps past 24 hours: "20:00" plus
     * "05:30" gives "01:30". A value that does not parse throws ParseException to the caller.
     */
    @Throws(ParseException::class)
    private fun addToStartTime(time: String): String {
        // In the device time zone, a parsed "00:00" would carry the zone offset, and adding two
        // parsed times would count that offset twice; UTC keeps the offset at zero.
        val timeZone = TimeZone.getTimeZone("UTC")
        val oldFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        oldFormat.timeZone = timeZone
        if (defaultIdleDuration == "") {
            defaultIdleDuration = "00:00"
        }
        val a = oldFormat.parse(defaultIdleDuration)
        val b = oldFormat.parse(time)
        val d = a.time + b.time

        val newTimeStr: String = oldFormat.format(Date(d))
        return newTimeStr
    }

    /**
     * Handles a point whose selected sensor is on. When the run is empty, the point starts it.
     * When the previous point also had the sensor on, the link from the previous point is drawn in
     * sensorColor, and the pending run is drawn in routeColor and cleared. The point is then added
     * to the run.
     */
    private fun drawPathSegment(pathItem: TripWisePlaybackItem.Trip.Path) {
        try {
            val nextLatLng = LatLng(pathItem.lat, pathItem.lon)
            if (previousLatLng == null) {
                markerItems.add(nextLatLng)
            }
            previousLatLng?.let {
                // isRouteLoaded still holds the previous point's sensor value here, because
                // drawRoute updates it only after this call returns.
                if (pathItem.sensorInfo.firstOrNull { it.id.toString() == sensorId }?.sensorValue == true && isRouteLoaded) {
                    val polyline = drawColoredSegment(it, nextLatLng, Color.parseColor(sensorColor))
                    dataPoints.add(polyline)
                    val rendered = drawPolyline(routeColor, 6, markerItems)
                    dataPoints.add(rendered)
                    markerItems.clear()
                }
                markerItems.add(nextLatLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a trip's "HH:mm" duration to the running day total in dateFilterText. It uses the same
     * UTC parsing and 24-hour wrap as addToStartTime, and an empty total counts as "00:00".
     */
    @Throws(ParseException::class)
    private fun addToEndTime(time: String): String {
        val oldFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val timeZone = TimeZone.getTimeZone("UTC")
        oldFormat.timeZone = timeZone
        if (dateFilterText == "") {
            dateFilterText = "00:00"
        }

        val a = oldFormat.parse(dateFilterText)
        val b = oldFormat.parse(time)
        val d = a.time + b.time
        val newTimeStr: String = oldFormat.format(Date(d))
        return newTimeStr
    }

    // Groups consecutive trips by start date and stores per-day header totals
    private fun buildDateWiseTripData() {
        // Groups the trips, already sorted by start, into per-day header totals. An empty trip
        // list returns here and leaves the previous table as it was.
        if (tripWisePlaybackItem.trips.size <= 0) {
            return
        }
        htDateWiseTripData.clear()
        dateFilterText = ""
        defaultIdleDuration = "00:00"
        val trips = tripWisePlaybackItem.trips
        var tripCount = 0
        var totalAlerts = 0
        var Idle_Alerts = 0
        var totalDistance = 0.0f
        val size = trips.size
        // Consecutive trips with the same startDate are summed. When the date changes, the totals
        // gathered so far are stored under the previous trip's day and the counters restart from
        // the current trip. With dates A, A, B, day A is stored with 2 trips when B is reached,
        // and B is stored with 1 trip after the loop.
        for (i in 0 until size) {
            if (i != 0 && trips[i].startDate != trips[i - 1].startDate) {
                if (defaultIdleDuration == "") {
                    defaultIdleDuration = "00:00"
                }
                htDateWiseTripData[DateUtility.formatMillis(
                    "dd-MM-yyyy",
                    trips[i - 1].startMillis
                )] = TripWisePlaybackItem.HeaderValues(
                    trips[i - 1].startDate,
                    tripCount,
                    totalDistance,
                    totalAlerts,
                    dateFilterText,
                    Idle_Alerts,
                    0,
                    defaultIdleDuration
                )
                // The current trip is the first trip of the new day, so the count restarts at 1
                // rather than 0.
                tripCount = 1
                totalDistance = trips[i].totalDistance.toFloat().toDouble().toFloat()
                totalAlerts = trips[i].alerts.size
                // Clearing the total makes addToEndTime start from "00:00", so the new day's
                // duration begins with this trip alone.
                dateFilterText = ""
                dateFilterText = addToEndTime(trips[i].totalDuration)
                var index = 0
                Idle_Alerts = 0
                while (index < trips[i].idle.size) {
                    Idle_Alerts += trips[i].idle[index].alerts.size
                    index++
                }
                // The idle total restarts empty and each idle of this trip is added. A day whose
                // first trip has no idles keeps the empty string until an idle of that day is
                // added.
                defaultIdleDuration = ""
                var j = 0
                while (j < trips[i].idle.size) {
                    defaultIdleDuration = addToStartTime(trips[i].idle[j].duration)
                    j++
                }
            } else {
                // Same day: the trip's alerts, distance, duration, idle alerts and idle durations
                // are added to the running totals.
                totalAlerts += trips[i].alerts.size
                tripCount++
                totalDistance += trips[i].totalDistance.toFloat()
                dateFilterText = addToEndTime(trips[i].totalDuration)
                var idleAlerts = 0
                var index = 0
                while (index < trips[i].idle.size) {
                    idleAlerts += trips[i].idle[index].alerts.size
                    index++
                }
                Idle_Alerts += idleAlerts
                var j = 0
                while (j < trips[i].idle.size) {
                    defaultIdleDuration = addToStartTime(trips[i].idle[j].duration)
                    j++
                }
            }
        }
        // The last day is never followed by a date change inside the loop, so it is stored here
        // from the final counters.
        htDateWiseTripData[DateUtility.formatMillis(
            "dd-MM-yyyy",
            trips[size - 1].startMillis
        )] = TripWisePlaybackItem.HeaderValues(
            trips[size - 1].startDate,
            tripCount,
            totalDistance,
            totalAlerts,
            dateFilterText,
            Idle_Alerts,
            0,
            defaultIdleDuration
        )
    }

    /**
     * Draws each geofence from its points, region, type and colours. A null list makes the !!
     * throw, and the catch prints it. Because the try wraps the whole loop, a failure in one
     * geofence also stops the ones after it.
     */
    private fun drawGeofences(arrayList: ArrayList<GeofenceDataBean>?) {
        try {
            for (i in arrayList!!) {
                val geotype = i.geotype
                val longLatList = ArrayList<LatLng>()
                val pointsList = i.geopoint
                for (point in pointsList) {
                    longLatList.add(LatLng(point.lat, point.lon))
                }
                val region = i.region
                drawGeofence(longLatList, region, geotype, i.fillColor, i.strokeColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // MARKER CLICK HANDLING
    // ─────────────────────────────────────────────────────────────────────────

    private fun showMarkerDetails(item: PlayBackMarkerDetail) {
        // Fills the stoppage detail panel for one marker detail and moves the camera to it. Map
        // controls are hidden and the media buttons, count and driver rows are reset first. Each
        // type branch then shows its own groups and yields the detail's position. An unknown type
        // yields null, the !! below throws, and the catch leaves the panel as it was reset, with
        // the camera unmoved.
        if (markerDetails.size > 0) {
            hideMapControls()

            val drawable = ContextCompat.getDrawable(this, R.drawable.bg_marker_count)

            binding.layPlaybackStoppage.layStoppageDetail.visibility = View.VISIBLE
            setToolbarTitle(getString(R.string.route_preview))
            binding.layPlaybackStoppage.layPlaybackControl.visibility = View.GONE

            binding.layPlaybackStoppage.btnMarkerAction.setOnClickListener { toggleStopDistance(item, it) }
            binding.layPlaybackStoppage.btnClearRoute.setOnClickListener { toggleDataPointDetail(it) }

            // default hide video layout
            binding.layPlaybackStoppage.btnAlertVideo.visibility = View.GONE
            binding.layPlaybackStoppage.btnAlertImage.visibility = View.GONE
            binding.layPlaybackStoppage.btnAlertDetail.visibility = View.GONE
            binding.layPlaybackStoppage.ivLoadEvent.isInvisible = true

            binding.layPlaybackStoppage.tvCount.isInvisible = true
            binding.layPlaybackStoppage.groupDriverInfo.isVisible = false

            try {
                val latlng = when (item.type) {

                    "typeAlert" -> {
                        binding.layPlaybackStoppage.ivLoadEvent.isVisible = true

                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStoppage.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupTripDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layPlaybackControl.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = true
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = false
                        val details = item.alertDetail
                        binding.layPlaybackStoppage.ivLoadEvent.setImageBitmap(
                            alertIconHelper().createAlertIcon(
                                details.alertNo, 0, details.type, false
                            )
                        )
                        binding.layPlaybackStoppage.tvLocation.text = details.location
                        binding.layPlaybackStoppage.tvDriverInfo.text = details.driverInfo
                        binding.layPlaybackStoppage.tvDuration.text = ""
                        // Private-mode alerts and alerts of category 85 or 86 show their
                        // information text as the title; every other alert shows its type.
                        binding.layPlaybackStoppage.tvTitle.text = if (details.type.contains(
                                "Private_mode", ignoreCase = true
                            )
                        ) details.information
                        else if (details.category in listOf(85, 86)) details.information
                        else details.type

                        binding.layPlaybackStoppage.tvStartTime.text = "--"
                        binding.layPlaybackStoppage.tvEndTime.text = details.alertDateTime

                        val latLng = details.position()

                        // The media buttons get listeners only when the alert has a video URL or
                        // at least one image.
                        if (details.videoUrl.isNotBlank() || details.imageLink.isNotEmpty()) {
                            binding.layPlaybackStoppage.groupAlertMedia.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.btnAlertVideo.setOnClickListener { openAdasVideo(details, it) }
                            binding.layPlaybackStoppage.btnAlertImage.setOnClickListener { onAlertImageClick(details, it) }
                            binding.layPlaybackStoppage.btnAlertDetail.setOnClickListener { onAlertDetailClick(details, it) }
                        }
                        latLng
                    }

                    "typeFlag" -> {
                        binding.layPlaybackStoppage.tvCount.isVisible = true
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStoppage.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupTripDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layPlaybackControl.visibility = View.GONE
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = false
                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = false
                        item.flagItem.let { flagItem ->
                            binding.layPlaybackStoppage.tvLocation.text = flagItem.location
                            drawable?.let {
                                it.setTint(
                                    ContextCompat.getColor(
                                        this@PlaybackActivityV3, R.color.flag_marker
                                    )
                                )
                                binding.layPlaybackStoppage.tvCount.background = it
                            }
                            binding.layPlaybackStoppage.tvStartTime.text = flagItem.time
                            binding.layPlaybackStoppage.tvEndTime.text = ""

                            // A flag whose name contains "start" in any case is treated as the
                            // start flag; every other flag name is shown as an end flag.
                            if (item.flagName!!.lowercase(Locale.getDefault()).contains("start", true)) {
                                binding.layPlaybackStoppage.tvStartTime.text = flagItem.time
                                binding.layPlaybackStoppage.tvEndTime.text = ""
                                binding.layPlaybackStoppage.tvTitle.text = getString(R.string.start) + " "
                                binding.layPlaybackStoppage.tvDuration.text = ""

                                binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.ic_flag_start)
                            } else {
                                binding.layPlaybackStoppage.tvStartTime.text = ""
                                binding.layPlaybackStoppage.tvTitle.text = getString(R.string.end) + " "
                                binding.layPlaybackStoppage.tvEndTime.text = flagItem.time
                                binding.layPlaybackStoppage.tvDuration.text = ""
                                binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.ic_flag_end)
                            }

                            binding.layPlaybackStoppage.tvCount.text = ""
                            flagItem.position()
                        }
                    }

                    "typeIdle" -> {
                        binding.layPlaybackStoppage.tvCount.isVisible = true
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStoppage.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupTripDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layPlaybackControl.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = true
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = false
                        item.idleItem.let { idleItem ->
                            binding.layPlaybackStoppage.tvLocation.text = idleItem.location
                            drawable?.let {
                                it.setTint(
                                    ContextCompat.getColor(
                                        this@PlaybackActivityV3, R.color.idle_marker
                                    )
                                )
                                binding.layPlaybackStoppage.tvCount.background = it
                            }
                            // The idle's number is the one given by applyIdleMarkers or
                            // applyMarkerFilters, which count only the idles that pass the minimum
                            // duration.
                            binding.layPlaybackStoppage.tvCount.text = idleItem.idleNo
                            binding.layPlaybackStoppage.tvTitle.text = getString(R.string.idle) + " - "
                            binding.layPlaybackStoppage.tvDuration.text = idleItem.duration
                            binding.layPlaybackStoppage.tvStartTime.text = idleItem.startDateTime
                            binding.layPlaybackStoppage.tvEndTime.text = idleItem.endDateTime
                            binding.layPlaybackStoppage.tvDriverInfo.text = idleItem.driverInfo
                            idleItem.position()
                        }
                    }

                    "typeInactive" -> {
                        binding.layPlaybackStoppage.tvCount.isVisible = true
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStoppage.visibility = View.VISIBLE

                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = true
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = false
                        item.inactiveItem.let { inactiveItem ->
                            drawable?.let {
                                it.setTint(
                                    ContextCompat.getColor(
                                        this@PlaybackActivityV3, R.color.inactive_marker
                                    )
                                )
                                binding.layPlaybackStoppage.tvCount.background = it
                            }
                            binding.layPlaybackStoppage.tvCount.text = inactiveItem.inactiveNo
                            binding.layPlaybackStoppage.tvStartTime.text = inactiveItem.inactiveDateTime
                            binding.layPlaybackStoppage.tvEndTime.text = inactiveItem.activeDateTime
                            binding.layPlaybackStoppage.tvLocation.text = inactiveItem.inactiveLocation
                            binding.layPlaybackStoppage.tvTitle.text = getString(R.string.inactive) + " - "
                            binding.layPlaybackStoppage.tvDuration.text = inactiveItem.duration
                            binding.layPlaybackStoppage.tvDriverInfo.text = inactiveItem.driverInfo
                            inactiveItem.position()
                        }
                    }

                    "typeToll" -> {
                        binding.layPlaybackStoppage.tvCount.isVisible = true
                        binding.layPlaybackStoppage.groupToll.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupStoppage.visibility = View.GONE
                        binding.layPlaybackStoppage.groupExtraInfo.visibility = View.GONE
                        binding.layPlaybackStoppage.groupTripDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layPlaybackControl.visibility = View.GONE
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = false
                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = false
                        item.tollItem.let { tollItem ->
                            drawable?.let {
                                it.setTint(
                                    ContextCompat.getColor(
                                        this@PlaybackActivityV3, R.color.toll_marker
                                    )
                                )
                                binding.layPlaybackStoppage.tvTollCount.background = it
                            }
                            binding.layPlaybackStoppage.tvTollCount.text = tollItem.tollNo
                            binding.layPlaybackStoppage.tvTollName.text = tollItem.tollName
                            // The toll's arrival time is shown in the app's date and time format.
                            binding.layPlaybackStoppage.tvTollArrival.text = DateUtility
                                .getFormattedDateTime(this@PlaybackActivityV3, tollItem.arrivalMillis)
                            binding.layPlaybackStoppage.tvTollLocation.text = tollItem.location
                            // The currency symbol for the toll's unit is put in front of the cost,
                            // so a unit and cost of 120 read as the symbol followed by 120.
                            binding.layPlaybackStoppage.tvTollCost.text =
                                getCurrencySymbol(tollItem.currencyUnit) + tollItem.tollCost
                            tollItem.position()
                        }
                    }

                    "typeStop" -> {
                        binding.layPlaybackStoppage.tvCount.isVisible = true
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStoppage.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupTripDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = true
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = true
                        item.stopItem.let { stopItem ->
                            binding.layPlaybackStoppage.tvLocation.text = stopItem.location
                            binding.layPlaybackStoppage.tvStartTime.text = stopItem.arrival
                            binding.layPlaybackStoppage.tvEndTime.text = stopItem.departure
                            binding.layPlaybackStoppage.tvDriverInfo.text = stopItem.driverInfo
                            binding.layPlaybackStoppage.tvCount.text = item.stopItem.stopNo
                            drawable?.let {
                                it.setTint(
                                    ContextCompat.getColor(
                                        this@PlaybackActivityV3, R.color.stop_marker
                                    )
                                )
                                binding.layPlaybackStoppage.tvCount.background = it
                            }
                            binding.layPlaybackStoppage.tvTitle.text = getString(R.string.stop) + " - "
                            binding.layPlaybackStoppage.tvDuration.text = stopItem.halt
                            // The units come from the response's vehicle info. When that info is
                            // null, the string template prints the word null after the value.
                            binding.layPlaybackStoppage.tvAvgSpeed.text =
                                "${stopItem.avgSpeed} ${tripWisePlaybackItem.vehicleInfo?.speedUnit}"
                            binding.layPlaybackStoppage.tvMaxSpeed.text =
                                "${stopItem.maxSpeed} ${tripWisePlaybackItem.vehicleInfo?.speedUnit}"
                            binding.layPlaybackStoppage.tvAlertCount.text = stopItem.noOfAlert.toString()
                            binding.layPlaybackStoppage.tvTotalDistance.text =
                                "${stopItem.distance.totalDistance} ${tripWisePlaybackItem.vehicleInfo?.distanceUnit}"
                            binding.layPlaybackStoppage.tvDistanceFromLastStop.text =
                                "${stopItem.distance.fromLastStop} ${tripWisePlaybackItem.vehicleInfo?.distanceUnit}"
                            binding.layPlaybackStoppage.tvDifferenceDistance.text =
                                "${stopItem.distance.differenceDistance} ${tripWisePlaybackItem.vehicleInfo?.distanceUnit}"
                            binding.layPlaybackStoppage.tvDurationFromLastStop.text =
                                "${stopItem.duration.fromLastStop} hrs"
                            binding.layPlaybackStoppage.tvTotalDuration.text = "${stopItem.duration.totalDuration} hrs"
                            binding.layPlaybackStoppage.tvDifferenceDuration.text =
                                "${stopItem.duration.differenceDuration} hrs"

                            binding.layPlaybackStoppage.btnStoppageDetail.visibility = View.VISIBLE
                            // The directions button uses this stop's coordinates.
                            binding.layPlaybackStoppage.btnStoppageDetail.setOnClickListener { openStopDirections(stopItem, it) }
                            stopItem.position()
                        }
                    }

                    "typeLoad" -> {
                        binding.layPlaybackStoppage.ivLoadEvent.isVisible = true
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStoppage.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupTripDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layPlaybackControl.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = true
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = false
                        item.loadEvent.let { loadEvent ->
                            binding.layPlaybackStoppage.tvLocation.text = loadEvent.location
                            binding.layPlaybackStoppage.tvDriverInfo.text = loadEvent.driverInfo
                            binding.layPlaybackStoppage.tvStartTime.text =
                                "${loadEvent.startDate} ${loadEvent.startTime} - (${loadEvent.startWeight} ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"
                            binding.layPlaybackStoppage.tvEndTime.text =
                                "${loadEvent.endDate} ${loadEvent.endTime} - (${loadEvent.endWeight} ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"
                            binding.layPlaybackStoppage.tvCount.background =
                                if (loadEvent.event.lowercase(Locale.ENGLISH) == "loading") ContextCompat.getDrawable(
                                    this@PlaybackActivityV3, R.drawable.ic_loading
                                )
                                else ContextCompat.getDrawable(
                                    this@PlaybackActivityV3, R.drawable.ic_unloading
                                )
                            binding.layPlaybackStoppage.tvTitle.text = "${item.loadEvent.event} - "
                            binding.layPlaybackStoppage.tvDuration.text = "${loadEvent.duration}(${loadEvent.weightDifference} ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"
                            loadEvent.position()
                        }
                    }

                    "typeDataPoint" -> {
                        binding.layPlaybackStoppage.tvCount.isVisible = true
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupTripDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layPlaybackControl.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = false
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = false
                        item.dataPointItem.let { dataPointItem ->
                            binding.layPlaybackStoppage.tvDataPointTime.text = DateUtility.formatMillis(
                                "dd-MM-yyyy ${if (Utility.is24HourFormat()) "HH:mm" else "h:mm a"}",
                                dataPointItem.millis
                            )
                            binding.layPlaybackStoppage.tvStatus.text = dataPointItem.status
                            binding.layPlaybackStoppage.odometerView.value = dataPointItem.odometer
                            binding.layPlaybackStoppage.tvSpeed.text = dataPointItem.speed
                            binding.layPlaybackStoppage.tvSpeedUnit.text = speedUnit
                            // Distance is measured from the first point of the path being played:
                            // a point at km 152.30 on a path starting at 150.00 shows "2.30". The
                            // format follows the default locale, so some locales show a decimal
                            // comma.
                            binding.layPlaybackStoppage.tvDistance.text =
                                "%.2f".format(dataPointItem.km - pathItems[0].km)
                            binding.layPlaybackStoppage.tvDistanceUnit.text = speedUnit.split("/")[0]

                            if (dataPointItem.fuel.isNotBlank() && dataPointItem.fuel != "--") {
                                binding.layPlaybackStoppage.groupFuel.visibility = View.VISIBLE
                                binding.layPlaybackStoppage.tvFuel.text = dataPointItem.fuel
                                binding.layPlaybackStoppage.tvFuelUnit.visibility = View.GONE

                                // The unit label is shown only when the fuel text has no space, so
                                // "45" shows it and "45 L" does not.
                                if (dataPointItem.fuel.split(" ").size == 1) binding.layPlaybackStoppage.tvFuelUnit.visibility = View.VISIBLE
                            } else binding.layPlaybackStoppage.groupFuel.visibility = View.GONE

                            binding.layPlaybackStoppage.tvDataPointLocation.text = dataPointItem.location
                            binding.layPlaybackStoppage.tvDataPointDriver.text = dataPointItem.driverInfo
                            binding.layPlaybackStoppage.groupDriver.isVisible = dataPointItem.driverInfo.isNotEmpty()
                            dataPointItem.position()
                        }
                    }

                    else -> null
                }

                // Above zoom 15.6 the camera jumps to the position; at lower zoom it is animated
                // there.
                if (getZoomLevel() > 15.6) moveCameraTo(latlng!!)
                else animateCameraTo(latlng!!)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Builds the numbered marker details for a load. It must run after setPlayBackData has filled
     * pathItems, because stoppages are trimmed against the path's first and last times. Stops,
     * inactive periods and tolls are added only for the full range. Alerts, idles, data points and
     * loads are taken from every trip or only from selectedTrip. Sorting and numbering change the
     * response's own lists in place.
     */
    private fun createPlaybackDetails(
        trip: TripWisePlaybackItem,
        selectedTrip: TripWisePlaybackItem.Trip?,
        tripSelected: Boolean,
    ) {
        trackingIndex = 0
        idleAlertCount = 0
        alertCounter = 0
        currentTripIndex = 0
        totalIdles = 0
        highlightIndex = 0
        loadCounter = 0

        if (!tripSelected && trip.stoppages.isNotEmpty()) {
            trip.stoppages.sortWith(compareBy { it.arrivalMillis })
            val firstStop = trip.stoppages[0].arrivalMillis
            val lastStop = trip.stoppages[trip.stoppages.size - 1].arrivalMillis
            val firstPath = pathItems[0].millis
            val lastPath = pathItems[pathItems.size - 1].millis
            // Drop stoppages lying at or beyond the start and end of the path
            if (firstStop <= firstPath) trip.stoppages.removeAt(0)
            if (lastStop >= lastPath) trip.stoppages.removeAt(trip.stoppages.size - 1)
            // Stop numbers restart at 1 on each call, so three remaining stops become "1", "2" and
            // "3" in arrival order.
            for (i in 0 until trip.stoppages.size) {
                highlightIndex += 1
                trip.stoppages[i].stopNo = "$highlightIndex"
                markerDetails.add(
                    PlayBackMarkerDetail(
                        trip.stoppages[i].arrivalMillis,
                        "typeStop", markerDetails.size, trip.stoppages[i], trip.stoppages[i].stopNo
                    )
                )
            }
        }

        // Inactive periods are numbered from 1 in the order of their start times.
        if (!tripSelected && trip.inactive.isNotEmpty()) {
            trip.inactive.sortWith(compareBy { it.inactiveMillis })
            for (i in 0 until trip.inactive.size) {
                trackingIndex += 1
                trip.inactive[i].inactiveNo = "$trackingIndex"
                markerDetails.add(
                    PlayBackMarkerDetail(
                        trip.inactive[i].inactiveMillis,
                        "typeInactive", markerDetails.size, trip.inactive[i], trip.inactive[i].inactiveNo
                    )
                )
            }
        }

        // Tolls are numbered from 1 in the order of their arrival times.
        if (!tripSelected && trip.tollInfo.isNotEmpty()) {
            trip.tollInfo.sortWith(compareBy { it.arrivalMillis })
            for (i in 0 until trip.tollInfo.size) {
                idleAlertCount += 1
                trip.tollInfo[i].tollNo = "$idleAlertCount"
                markerDetails.add(
                    PlayBackMarkerDetail(
                        trip.tollInfo[i].arrivalMillis,
                        "typeToll", markerDetails.size, trip.tollInfo[i], trip.tollInfo[i].tollNo
                    )
                )
            }
        }

        // A null selectedTrip means every trip of the range contributes alerts, idles, data points
        // and loads.
        if (selectedTrip == null) {
            for (itemTrip in trip.trips) {
                getAlertMarkerDetails(itemTrip)
                getIdleMarkerDetails(itemTrip)
                getDataPointMarkerDetails(itemTrip)
                getLoadMarkerDetails(itemTrip)
            }
        } else {
            getAlertMarkerDetails(selectedTrip)
            getIdleMarkerDetails(selectedTrip)
            getDataPointMarkerDetails(selectedTrip)
            getLoadMarkerDetails(selectedTrip)
        }
    }

    /**
     * Opens or closes the distance rows under a stop or alert detail and flips the arrow icon. The
     * extra distance block follows only for stops.
     */
    private fun toggleStopDistance(dataItem: PlayBackMarkerDetail, view: View) {
        if (binding().layPlaybackStoppage.groupDistance.isVisible) {
            binding().layPlaybackStoppage.groupDistance.visibility = View.GONE
            binding().layPlaybackStoppage.distanceArrow.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_expand_more, 0
            )
            if (dataItem.type == "typeStop") binding().layPlaybackStoppage.lyDistanceDetail.visibility =
                View.GONE
        } else {
            binding().layPlaybackStoppage.groupDistance.visibility = View.VISIBLE
            binding().layPlaybackStoppage.distanceArrow.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_expand_less, 0
            )
            if (dataItem.type == "typeStop") binding().layPlaybackStoppage.lyDistanceDetail.visibility =
                View.VISIBLE
        }
    }

    /**
     * Adds a private-mode point. The first point of a run only starts markerItems. When this point
     * and the previous one are both private, a width-20 link in the private-route colour is drawn
     * between them, and the pending run is drawn in routeColor and cleared before the point is
     * added.
     */
    private fun addRoutePoint(tripPath: TripWisePlaybackItem.Trip.Path) {
        try {
            val latLng = LatLng(tripPath.lat, tripPath.lon)
            if (previousLatLng == null) markerItems.add(latLng)
            if (previousLatLng != null) {
                if (tripPath.isPrivateMode && wasPrivateMode) {
                    val segment = addRouteSegmentWithColorRes(previousLatLng!!, latLng, R.color.private_mode_route, 20)
                    this.dataPoints.add(segment)
                    val polyline = addRoutePolyline(routeColor, 6, markerItems)
                    this.dataPoints.add(polyline)
                    markerItems.clear()
                }
                markerItems.add(latLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens or closes the extra rows of the data point detail and flips its arrow icon.
     */
    private fun toggleDataPointDetail(view: View) {
        if (binding().layPlaybackStoppage.groupDataPointMoreDetail.isVisible) {
            binding().layPlaybackStoppage.groupDataPointMoreDetail.visibility = View.GONE
            binding().layPlaybackStoppage.dataPointArrow.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_expand_more,
                0
            )
        } else {
            binding().layPlaybackStoppage.groupDataPointMoreDetail.visibility = View.VISIBLE
            binding().layPlaybackStoppage.dataPointArrow.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_expand_less,
                0
            )
        }
    }

    // Starts a new coloured polyline whenever the point's speed band changes
    private fun addSpeedColoredRoute(tripPath: TripWisePlaybackItem.Trip.Path) {
        // Bands: in above-limit mode, RED at or above the limit and BLUE below it; in the other
        // mode, GREEN at or below the limit and BLUE above it. When the band differs from
        // routeColor and points are pending, the link from the previous point and the pending run
        // are both drawn in the old colour. The run then restarts with this point. With limit 60
        // in above mode and speeds 50, 55, 70, the first two gather in BLUE, and at 70 the BLUE
        // run and the 55 to 70 link are drawn and RED starts.
        try {
            val latLng = LatLng(tripPath.lat, tripPath.lon)
            if (previousLatLng == null) markerItems.add(latLng)
            val segment: Any
            val polyline: Any
            if (isAboveLimitHighlight) {
                if (tripPath.speed.toInt() >= mapZoomLevel) {
                    // The first point of a run has already been added above, so it needs no link
                    // and no colour change.
                    if (previousLatLng == null) return
                    if (routeColor != Color.RED) {
                        if (markerItems.size != 0) {
                            segment = addRouteSegment(previousLatLng!!, latLng, routeColor, 6)
                            this.dataPoints.add(segment)
                            polyline = addRoutePolyline(routeColor, 6, markerItems)
                            this.dataPoints.add(polyline)
                            markerItems.clear()
                        }
                    }
                    routeColor = Color.RED
                    markerItems.add(latLng)
                } else {
                    if (previousLatLng == null) return
                    if (routeColor != Color.BLUE) {
                        if (markerItems.size != 0) {
                            segment = addRouteSegment(previousLatLng!!, latLng, routeColor, 6)
                            this.dataPoints.add(segment)
                            polyline = addRoutePolyline(routeColor, 6, markerItems)
                            this.dataPoints.add(polyline)
                            markerItems.clear()
                        }
                    }
                    routeColor = Color.BLUE
                    markerItems.add(latLng)
                }
            } else if (tripPath.speed.toInt() <= mapZoomLevel) {
                if (previousLatLng == null) return
                if (routeColor != Color.GREEN) {
                    if (markerItems.size != 0) {
                        segment = addRouteSegment(previousLatLng!!, latLng, routeColor, 6)
                        this.dataPoints.add(segment)
                        polyline = addRoutePolyline(routeColor, 6, markerItems)
                        this.dataPoints.add(polyline)
                        markerItems.clear()
                    }
                }
                routeColor = Color.GREEN
                markerItems.add(latLng)
            } else {
                if (previousLatLng == null) return
                if (routeColor != Color.BLUE) {
                    if (markerItems.size != 0) {
                        segment = addRouteSegment(previousLatLng!!, latLng, routeColor, 6)
                        this.dataPoints.add(segment)
                        polyline = addRoutePolyline(routeColor, 6, markerItems)
                        this.dataPoints.add(polyline)
                        markerItems.clear()
                    }
                }
                routeColor = Color.BLUE
                markerItems.add(latLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens map directions to the stop's coordinates through ACTION_VIEW. When no app handles the
     * intent, the exception is printed and nothing opens.
     */
    private fun openStopDirections(dataItem: TripWisePlaybackItem.Stoppage, view: View) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "http://maps.google.com/maps?daddr=" + dataItem.lat + "," + dataItem.lon
                    )
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gives each alert the next running number and records, as its index, the size of
     * markerDetails when it is added. That index stays unique after markerDetails is re-sorted,
     * and showAlertDetail finds the alert by it. Alerts of the trip's idles are numbered after the
     * trip's own alerts.
     */
    private fun getAlertMarkerDetails(itemTrip: TripWisePlaybackItem.Trip) {
        itemTrip.alerts.sortWith(PlaybackActivityV3AlertComparator<Any>())
        for (i in 0 until itemTrip.alerts.size) {
            alertCounter += 1
            itemTrip.alerts[i].alertNo = "$alertCounter"
            itemTrip.alerts[i].index = markerDetails.size
            markerDetails.add(
                PlayBackMarkerDetail(
                    itemTrip.alerts[i].alertMillis,
                    "typeAlert", markerDetails.size, itemTrip.alerts[i], itemTrip.alerts[i].alertNo
                )
            )
        }
        // Alerts raised during an idle are sorted by time and continue the same running number.
        for (idleTrip in itemTrip.idle) {
            idleTrip.alerts.sortWith(compareBy { it.alertMillis })
            for (i in 0 until idleTrip.alerts.size) {
                alertCounter += 1
                idleTrip.alerts[i].alertNo = "$alertCounter"
                idleTrip.alerts[i].index = markerDetails.size
                markerDetails.add(
                    PlayBackMarkerDetail(
                        idleTrip.alerts[i].alertMillis,
                        "typeAlert",
                        markerDetails.size,
                        idleTrip.alerts[i],
                        idleTrip.alerts[i].alertNo
                    )
                )
            }
        }
    }

    /**
     * Starts AdasDmsVideoPlayer with the alert's video URL, driver info and alert time as extras.
     */
    private fun openAdasVideo(dataItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        val intent = Intent(this, AdasDmsVideoPlayer::class.java)
        intent.putExtra("videoUrl", dataItem.videoUrl)
        intent.putExtra("vehicleId", dataItem.driverInfo)
        intent.putExtra("eventTime", dataItem.alertDateTime)
        startActivity(intent)
    }

    /**
     * Sorts the trip's path by time in place, numbers every point, and adds one data point detail
     * per point. The point's location is passed where other details pass their number.
     */
    private fun getDataPointMarkerDetails(itemTrip: TripWisePlaybackItem.Trip) {
        itemTrip.path.sortWith(compareBy { it.millis })
        for (i in 0 until itemTrip.path.size) {
            currentTripIndex += 1
            itemTrip.path[i].dataPointNo = "$currentTripIndex"
            dataPointMarkerDetails.add(
                PlayBackMarkerDetail(
                    itemTrip.path[i].millis,
                    "typeDataPoint",
                    dataPointMarkerDetails.size,
                    itemTrip.path[i],
                    itemTrip.path[i].location
                )
            )
        }
    }

    /**
     * Opens the event options menu for this alert, anchored to the pressed button.
     */
    private fun onAlertDetailClick(dataItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        val eventId = dataItem.eventId
        val buttonView = view
        showPlaybackPopupMenu(eventId, buttonView)
    }

    /**
     * Numbers one idle's alerts in time order, continuing alertCounter, and records each alert's
     * list index the same way getAlertMarkerDetails does.
     */
    private fun getIdleAlertMarkerDetails(itemAlert: TripWisePlaybackItem.Trip.Idle) {
        itemAlert.alerts.sortWith(compareBy { it.alertMillis })
        for (i in 0 until itemAlert.alerts.size) {
            alertCounter += 1
            itemAlert.alerts[i].alertNo = "$alertCounter"
            itemAlert.alerts[i].index = markerDetails.size
            markerDetails.add(
                PlayBackMarkerDetail(
                    itemAlert.alerts[i].alertMillis,
                    "typeAlert", markerDetails.size, itemAlert.alerts[i], itemAlert.alerts[i].alertNo
                )
            )
        }
    }

    /**
     * Opens the image gallery when the alert has images, otherwise shows a no-image toast.
     */
    private fun onAlertImageClick(dataItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        if (dataItem.imageLink.size > 0) showAlertImages(dataItem)
        else showToast(getString(R.string.no_image_available))
    }

    /**
     * Numbers idles from the running total in start-time order. applyIdleMarkers and
     * applyMarkerFilters later number again only the idles that pass the minimum duration.
     */
    private fun getIdleMarkerDetails(itemTrip: TripWisePlaybackItem.Trip) {
        itemTrip.idle.sortWith(compareBy { it.idleMillis })
        for (i in 0 until itemTrip.idle.size) {
            totalIdles += 1
            itemTrip.idle[i].idleNo = "$totalIdles"
            markerDetails.add(
                PlayBackMarkerDetail(
                    itemTrip.idle[i].idleMillis,
                    "typeIdle", markerDetails.size, itemTrip.idle[i], itemTrip.idle[i].idleNo
                )
            )
        }
    }

    /**
     * Rebuilds everything for one path: seek bar, markers, marker details, route, vehicle position
     * and camera. The order matters: the path and alLatLng are filled before createPlaybackDetails
     * reads them, the flags need the first and last points, and the markers are drawn after
     * clearMarkers has emptied their lists. An empty path throws at the first flag, and the catch
     * hides loading and shows a toast.
     */
    private fun setPlayBackData(
        tripWiseRoute: TripWisePlaybackItem,
        trip2: TripWisePlaybackItem.Trip?,
        tripList: ArrayList<TripWisePlaybackItem.Trip.Path>?,
        isTripSelected: Boolean
    ) {
        try {
            /* enable seek bar */
            binding.panelPlayback.seekBarPlayback.isEnabled = true
            iPlay = 0
            // The listener is detached while progress is set, so the reset does not run
            // onProgressChanged and updatePlaybackPosition.
            binding.panelPlayback.seekBarPlayback.setOnSeekBarChangeListener(null)
            binding.panelPlayback.seekBarPlayback.progress = iPlay
            binding.panelPlayback.seekBarPlayback.setOnSeekBarChangeListener(this)
            /* remove previous markers */
            markerItems.clear()
            clearMarkers()
            previousLatLng = null
            /* reset route state */
            alLatLng.clear()
            markerDetails.clear()
            dataPointMarkerDetails.clear()
            allMarkerDetails.clear()
            alPlaybackTripPath.clear()
            // A null tripList leaves the path empty.
            tripList?.let { alPlaybackTripPath.addAll(it) }
            alPlaybackTripPath.forEach {
                val latlng = it.position()
                alLatLng.add(latlng)
            }
            /* Update Trip */
            createPlaybackDetails(tripWiseRoute, trip2, isTripSelected)

            // Details are sorted by time so the start flag can go first and the end flag last. The
            // start flag is created with index 1 and the end flag with the list size.
            markerDetails.sortBy { it.millis }
            markerDetails.add(
                0, PlayBackMarkerDetail(
                    alPlaybackTripPath[0].millis,
                    "typeFlag",
                    1,
                    alPlaybackTripPath[0],
                    "start"
                )
            )
            markerDetails.add(
                PlayBackMarkerDetail(
                    alPlaybackTripPath.last().millis,
                    "typeFlag",
                    markerDetails.size,
                    alPlaybackTripPath.last(),
                    "end"
                )
            )
            allMarkerDetails.addAll(markerDetails)
            drawRoute2(isShowRoute)
            applyAlertMarkers(showAlert)
            applyIdleMarkers(showIdle)
            applyInactiveMarkers(showInactive)
            updateTollMarkers(showToll)
            applyLoadMarkers(showLoad)
            /* add data point markers only for a selected trip */
            if (isTripSelected) {
                applyDataPointMarkers(isShowDataPoints)
            }

            // Draws the stops and flags and puts the vehicle on the start flag.
            redrawMarkers()
            // Runs after the markers are drawn. It narrows markerDetails to the kinds currently
            // shown, for the detail panel's next and previous buttons, and refreshes the trip
            // list.
            applyMarkerFilters(
                showAlert,
                showIdle,
                showInactive,
                isShowDataPoints,
                showToll,
                showLoad,
                minHaltSeconds
            )
            fitBounds(150, alLatLng, true)
            /* load option in playback settings depends on an attached load */
            settingsDialog?.setLoadOptionVisible(tripWiseRoute.vehicleInfo?.isLoadAttached ?: false)
            if (alPlaybackTripPath.size > 0) {
                val markerInfo = alPlaybackTripPath[0]
                // The first point's km is the baseline, so the distance shown at the start is
                // 0.00.
                val totalDistance = alPlaybackTripPath[0].km
                lastTouchY = if (Utility.isNonRotatingVehicle(vehicleType)) 0f else 0.5f
                bearing = 0f
                // Rotating vehicles start at the first point's angle.
                if (!Utility.isNonRotatingVehicle(vehicleType)) {
                    bearing = markerInfo.angle.toFloat()
                }
                if (vehicleType?.contains("laptop", ignoreCase = true) == true) {
                    lastTouchY = 0.5f
                }
                /* display first location detail on map */
                val markerIcon = getBitmapFromDrawable(
                    vehicleIconHelper.getStatusIcon(vehicleType, markerInfo.status)
                )
                // The vehicle marker is created on the first load and only moved on later ones.
                if (vehicleMarker == null) {
                    startLatLng = markerInfo.position()
                    vehicleStatus = markerInfo.status
                    vehicleMarker = addMarker(
                        markerInfo.position(),
                        markerIcon,
                        lastTouchY,
                        lastTouchY
                    )
                } else {
                    startLatLng = markerInfo.position()
                    vehicleStatus = markerInfo.status
                    updateMarker(
                        vehicleMarker!!,
                        markerInfo.position(),
                        markerIcon,
                        bearing
                    )
                }
                binding.panelPlayback.tvTime.text = DateUtility.formatDate(
                    if (Utility.is24HourFormat()) "HH:mm" else "h:mm a",
                    markerInfo.millis
                )
                binding.panelPlayback.tvSpeed.text = markerInfo.speed
                binding.panelPlayback.tvSpeedUnit.text = speedUnit
                binding.panelPlayback.tvDate.text = DateUtility.formatDate("dd-MM-yyyy", markerInfo.millis)
                binding.panelPlayback.tvDistance.text = "%.2f".format(markerInfo.km - totalDistance)
                binding.panelPlayback.tvDistanceUnit.text = speedUnit.split("/")[0]
            }
            // One seek bar step per path point: 120 points give a maximum of 119.
            binding.panelPlayback.seekBarPlayback.max = alPlaybackTripPath.size - 1
        } catch (e: Exception) {
            setLoadingVisible(false)
            showToast("error set play back" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Numbers the trip's load events in the order of trip.loadEvent, continuing loadCounter, and
     * appends one detail each with the current size of markerDetails as its index.
     */
    private fun getLoadMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        trip.loadEvent.sortedBy { it.startTimeMillis }
        for (i in trip.loadEvent.indices) {
            loadCounter += 1
            trip.loadEvent[i].loadNo = loadCounter.toString()
            val marker =
                PlayBackMarkerDetail(
                    trip.loadEvent[i].startTimeMillis,
                    "typeLoad",
                    markerDetails.size,
                    trip.loadEvent[i],
                    trip.loadEvent[i].loadNo
                )
            markerDetails.add(marker)

        }
    }

    /**
     * Used when a load has no data: the seek bar stops reacting and shows the current index.
     */
    private fun disableSeekBar() {
        binding.panelPlayback.seekBarPlayback.isEnabled = false
        binding.panelPlayback.seekBarPlayback.progress = iPlay
    }

    /**
     * Adds an idle's detail to markerDetails without drawing a marker.
     */
    private fun addIdleMarker(trip: TripWisePlaybackItem.Trip.Idle) {
        markerDetails.add(
            PlayBackMarkerDetail(
                trip.idleMillis,
                "typeIdle",
                markerDetails.size,
                trip,
                trip.idleNo
            )
        )
    }

    /**
     * Loads the selected range for vehicleId. The end time's seconds are set to 0. The request
     * runs on the io scheduler and its result is handled on the main thread. A missing result or a
     * range without path points disables the seek bar and shows a no-data toast. Otherwise the
     * response replaces tripWisePlaybackItem and its path is drawn. Failures inside onSuccess are
     * printed.
     */
    private fun loadPlaybackData() {
        toCalendar.set(Calendar.SECOND, 0)
        showLoading()
        previousLatLng = null
        iPlay = 0
        binding.panelPlayback.seekBarPlayback.progress = iPlay
        apiService
            .getReplay(
                sessionHelper.userId,
                vehicleId,
                sessionHelper.getProjectId(),
                fromCalendar.timeInMillis,
                toCalendar.timeInMillis,
                if (fromTripDetail) "NO" else "YES"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        // Only a previous load that left points behind needs its lists and markers
                        // cleared.
                        if (tripPathList.size > 0) {
                            tripList.clear()
                            tripPathList.clear()
                            markerDetails.clear()
                            clearMarkers()
                        }
                        if (response.data == null) {

                            if (selectedMarker != null) {
                                setObjectVisible(selectedMarker!!, false)
                            }
                            disableSeekBar()
                            showToast(getString(R.string.no_data_found))
                        } else {
                            tripWisePlaybackAdapter.clearData()

                            val it = response.data
                            it?.let {
                                tripWisePlaybackItem = it
                                /*vehicle type*/
                                val vehicleType = it.vehicleInfo?.vehicleType
                                if (vehicleType != null) {
                                    // The response's vehicle type replaces the one from the intent
                                    // only when the response has one.
                                    this@PlaybackActivityV3.vehicleType = vehicleType
                                }
                            }
                            // Path points are flattened in response order, trip by trip. The trips
                            // are sorted by start time further down, but tripList keeps this
                            // order.
                            tripWisePlaybackItem.trips.forEach { trip ->
                                trip.path.forEach { path ->
                                    tripList.add(path)
                                    tripPathList.add(path)
                                }
                            }
                            // Totals for the whole range. Distance takes the part of speedUnit
                            // before "/" as its unit.
                            tripWisePlaybackItem.tripInfo?.let { tripInfo ->
                                binding.panelTripInfo.tvTotalDistance.text =
                                    tripInfo.distance + " " + speedUnit.split("/")[0]
                                binding.panelTripInfo.tvTotalAlerts.text = tripInfo.alerts + " " + getString(R.string.alerts)
                                binding.panelTripInfo.tvRunningDuration.text =
                                    tripInfo.runningDuration + " " + getString(R.string.duration_unit)
                                binding.panelTripInfo.tvStopDuration.text =
                                    tripInfo.stopDuration + " " + getString(R.string.duration_unit)
                                binding.panelTripInfo.tvIdleDuration.text =
                                    tripInfo.idleDuration + " " + getString(R.string.duration_unit)
                                parseDuration(tripInfo.time)
                                parseDuration(tripInfo.runningDuration)
                                parseDuration(tripInfo.stopDuration)
                                parseDuration(tripInfo.idleDuration)
                            }
                            if (tripList.size > 0) {
                                // buildDateWiseTripData groups consecutive trips by date, so the
                                // trips are sorted by start time first.
                                Collections.sort(tripWisePlaybackItem.trips) { trip, trip1 -> trip.startMillis.compareTo(trip1.startMillis) }
                                buildDateWiseTripData()

                                // The tabs are removed and re-added on each load, in the order
                                // the trip list filters them: all, trips, idle, stops.
                                binding.panelTripInfo.tabLayout.removeAllTabs()
                                binding.panelTripInfo.tabLayout.addTab(binding.panelTripInfo.tabLayout.newTab().setText(getString(R.string.tab_all)))
                                binding.panelTripInfo.tabLayout.addTab(binding.panelTripInfo.tabLayout.newTab().setText(getString(R.string.tab_trip)))
                                binding.panelTripInfo.tabLayout.addTab(binding.panelTripInfo.tabLayout.newTab().setText(getString(R.string.tab_idle)))
                                binding.panelTripInfo.tabLayout.addTab(binding.panelTripInfo.tabLayout.newTab().setText(getString(R.string.tab_stop)))

                                /* bind data playback */
                                setPlayBackData(
                                    tripWisePlaybackItem,
                                    null,
                                    tripList,
                                    false
                                )
                            } else {
                                if (selectedMarker != null) {
                                    setObjectVisible(selectedMarker!!, false)
                                }
                                disableSeekBar()
                                showToast(getString(R.string.no_data_found))
                            }

                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Moves playback to the seek bar position. Moving forward appends the skipped points to the
     * trail; moving back trims the trail to progress. The vehicle marker, time, speed, date and
     * distance then come from the new point, and the camera follows it except at index 0. Nothing
     * happens on an empty path, when progress equals the path size, or when iPlay is already past
     * the end.
     */
    private fun updatePlaybackPosition(progress: Int) {
        if (alPlaybackTripPath.size > 0) {
            if (progress != alPlaybackTripPath.size && iPlay < alPlaybackTripPath.size) {
                var totalDistance1 = alPlaybackTripPath[0].km
                // With iPlay 3 and progress 7, points 3..6 are appended, and the marker, time and
                // speed come from point 7.
                if (iPlay < progress) {

                    if (endMarker != null) {
                        val list = alPlaybackTripPath.subList(iPlay, progress)
                        val path = list.map { it.position() }
                        appendPolylinePoints(
                            path,
                            endMarker
                        )
                    } else {
                        endMarker = addPolyline(
                            accentColor,
                            9,
                            ArrayList(alPlaybackTripPath.subList(iPlay, progress).map { it.position() })
                        )
                    }

                } else {
                    trimPolylinePoints(progress, endMarker)
                }
                iPlay = progress
                val prev = alPlaybackTripPath[iPlay]
                // The listener is detached while progress is set, so this update does not call
                // itself again through onProgressChanged.
                binding.panelPlayback.seekBarPlayback.setOnSeekBarChangeListener(null)
                binding.panelPlayback.seekBarPlayback.progress = iPlay
                binding.panelPlayback.seekBarPlayback.setOnSeekBarChangeListener(this)
                val newLatLng = LatLng(prev.lat, prev.lon)
                if (Utility.isNonRotatingVehicle(vehicleType)) {
                    bearing = 0f
                } else {
                    lastTouchY = 0.5f
                    bearing = prev.angle.toFloat()
                    if (bearing == 0f) {
                        // !== compares references, and newLatLng was created just above, so this
                        // holds whenever previousLatLng is set.
                        if (previousLatLng != null && previousLatLng !== newLatLng) {
                            bearing = Utility.getBearing(previousLatLng!!, newLatLng)
                        }
                    }
                }
                binding.panelPlayback.tvTime.text =
                    DateUtility.formatDate(
                        if (Utility.is24HourFormat()) "HH:mm" else "h:mm a",
                        prev.millis
                    ).lowercase(Locale.getDefault())
                binding.panelPlayback.tvSpeed.text = prev.speed
                binding.panelPlayback.tvSpeedUnit.text = speedUnit
                binding.panelPlayback.tvDate.text = DateUtility.formatDate("dd-MM-yyyy", prev.millis)
                // The distance is measured from the path's first point, with two decimals in the
                // default locale.
                binding.panelPlayback.tvDistance.text =
                    java.lang.String.format("%.2f", prev.km - totalDistance1)
                binding.panelPlayback.tvDistanceUnit.text = speedUnit.split("/")[0]

                previousLatLng = newLatLng
                val size = alPlaybackTripPath.size - 1
                // At the last point the previous position is cleared, so a later pass does not
                // compute a bearing from the end of the path.
                if (size == iPlay) {
                    previousLatLng = null
                }
                val markerIcon = getBitmapFromDrawable(
                    vehicleIconHelper.getStatusIcon(vehicleType, prev.status)
                )
                if (vehicleMarker == null) {
                    startLatLng = alPlaybackTripPath[0].position()
                    vehicleStatus = alPlaybackTripPath[0].status
                    vehicleMarker = addMarker(
                        prev.position(),
                        markerIcon,
                        lastTouchY,
                        lastTouchY
                    )
                } else {
                    startLatLng = alPlaybackTripPath[0].position()
                    vehicleStatus = alPlaybackTripPath[0].status
                    updateMarker(
                        vehicleMarker!!,
                        prev.position(),
                        markerIcon,
                        bearing
                    )
                }

                // At index 0 the camera keeps its fit of the whole route.
                if (iPlay != 0) {
                    moveCamera(newLatLng)
                }
            }
        }
    }

    /**
     * Builds the four sticky header decorations, one per trip list tab, and attaches the one for
     * the all tab. onTabSelected later swaps them through activeStickyHeader.
     */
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

        activeStickyHeader = playbackTripStickyHeaderAll

        binding.panelPlaybackTrips.rvPlaybackTrips.addItemDecoration(playbackTripStickyHeaderAll)
    }

    /**
     * The area measurement button follows its own rule in updateAreaMeasurementVisibility.
     */
    private fun showMapControls() {
        binding.btnBack.visibility = View.VISIBLE
        binding.ivSetting.visibility = View.VISIBLE
        binding.btnMapType.visibility = View.VISIBLE
        updateAreaMeasurementVisibility()
        binding.btnShowLabel.visibility = View.VISIBLE
        binding.btnDateFilter.visibility = View.VISIBLE
    }

    /**
     * Hides every floating map button while a detail or the playback controls take the screen.
     */
    private fun hideMapControls() {
        binding.btnBack.visibility = View.GONE
        binding.ivSetting.visibility = View.GONE
        binding.btnMapType.visibility = View.GONE
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        binding.btnDateFilter.visibility = View.GONE
    }

    /**
     * Passes the detail panel's measured height as the last map padding argument. It is called
     * from a post, so the height is known.
     */
    private fun applyTopPadding() {
        setMapPadding(0, 0, 0, binding.panelPlaybackDetail.clPlaybackDetail.height)
    }

    /**
     * Clicks the detail toggle button as if the user had pressed it.
     */
    private fun performDetailToggleClick() {
        binding.panelPlaybackDetail.btnToggleDetail.performClick()
    }

    /**
     * Pads the map by the trip panel's height and redraws the full range from tripList.
     */
    private fun applyTripPanelPadding() {
        setMapPadding(0, 0, 0, binding.panelPlaybackTrips.clTripPanel.height)
        setPlayBackData(tripWisePlaybackItem, null, tripList, false)
    }

    /**
     * Observes the event file download: success opens the returned video URL, and an error goes to
     * handleApiError. The progress dialog started by onExportMenuItemClick is hidden in both
     * cases.
     */
    private fun observeVideoDownload() {
        mPlaybackViewModel.getVideoDownloadResult()
            .observe(this, PlaybackActivityV3SamObserver { result ->
                hideProgressDialog()
                if (result is Result.Success<*>) {
                    Utility.openUrl(this, (result.data as AdasVideoItem).videoUrl)
                } else if (result is Result.Error) {
                    result.handleApiError(this)
                }
            })
    }

    /**
     * Applies the range chosen in the date filter screen and reloads it. Only RESULT_OK with data
     * is handled. A missing from or to extra falls back to the current time, and a missing
     * position falls back to 1. Without a connection the no-internet dialog is shown instead of
     * loading.
     */
    private fun onDateFilterResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                fromCalendar().timeInMillis = intent.getLongExtra("from", Calendar.getInstance().timeInMillis)
                toCalendar().timeInMillis = intent.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = intent.getIntExtra("datePosition", 1)
                dateFilterText = ""
                updateDateRangeText()
                if (isInternetAvailable()) {
                    loadPlaybackData()
                } else {
                    showNoInternetDialog()
                }
                if (datePosition < DateUtility.getDateFilterList(this).size) {
                    logAnalyticsEvent("playback_date_filter", DateUtility.getDateFilterList(this)[datePosition].title)
                }
            }
        }
    }

    /**
     * Appends one "typeTrip" detail per trip after the marker details, then runs onTabSelected for
     * the current tab so the trip list shows the rebuilt rows. applyMarkerFilters clears the list
     * before calling it, so each trip appears once per rebuild.
     */
    private fun getTripMarkerDetails() {
        try {
            for (trip in tripWisePlaybackItem.trips) {
                alMarkerDetail.add(PlayBackMarkerDetail(trip.startMillis, "typeTrip", alMarkerDetail.size, trip, ""))
            }
            val tab = binding.panelPlaybackTrips.tabLayout
                .getTabAt(binding.panelPlaybackTrips.tabLayout.selectedTabPosition)
            if (tab != null) {
                onTabSelected(tab)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends a stop detail numbered with the stop's own stopNo.
     */
    private fun getStopMarkerDetails(trip: TripWisePlaybackItem.Stoppage) {
        alMarkerDetail.add(PlayBackMarkerDetail(trip.arrivalMillis, "typeStop", alMarkerDetail.size, trip, trip.stopNo))
    }

    // Tabs: 0 = all, 1 = trips, 2 = idle, 3 = stops
    private fun filterMarkersByTab(tabPosition: Int): ArrayList<PlayBackMarkerDetail> {
        // Every detail gets the current alert switch first, so the rows the adapter shows follow
        // it. Tab 0 returns trips, idles, loads and, when stops are shown, stops. Tab 3 is empty
        // while stops are hidden, and unknown positions give an empty list. Rows keep
        // markerDetails order; onTabSelected sorts them afterwards.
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
            3 -> if (showStops) {
                alMarkerDetail.filterTo(ArrayList()) { it.type == "typeStop" }
            } else {
                ArrayList()
            }
            else -> ArrayList()
        }
    }

    /**
     * Same pattern as the other apply functions. When the markers exist, only their visibility
     * changes. When none exist and the kind is shown, every matching detail is drawn inside
     * setBulkMarkerMode(true) and setBulkMarkerMode(false). Hiding a kind that was never drawn
     * does nothing.
     */
    private fun applyDataPointMarkers(showDataPoint: Boolean) {
        try {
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
        // The button is shown only when the device's project id is 37.
        val visibility: Int = if (device().getProjectId() == 37) View.VISIBLE else View.GONE
        binding.btnAreaMeasurement.visibility = visibility
    }

    /**
     * Load markers follow the apply pattern: toggle them when they exist, otherwise draw them from
     * the "typeLoad" details when loads are shown.
     */
    private fun applyLoadMarkers(isShowLoad: Boolean) {
        try {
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

    /**
     * Greys the arrow that cannot move further: next at the last detail and previous at the first.
     * With a single detail the first test matches, because 0 is also the last index.
     */
    private fun updateNavigationArrowColors() {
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

    /**
     * Alert markers follow the apply pattern. New markers take alertDetailShown as their tooltip
     * flag.
     */
    private fun applyAlertMarkers(showAlert: Boolean) {
        try {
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

    /**
     * Unlike the other kinds, idle markers are always removed and drawn again, because the minimum
     * duration may have changed since they were drawn. The numbers restart at 1 over the idles
     * that pass. If Utility.durationToMinutes gives 5, 12 and 30 and idleMinutes is 10, the last
     * two are drawn as "1" and "2".
     */
    private fun applyIdleMarkers(showIdle: Boolean) {
        try {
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

    /**
     * Inactive markers follow the apply pattern, with alertDetailShown as the tooltip flag.
     */
    private fun applyInactiveMarkers(showInactive: Boolean) {
        try {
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

    /**
     * Shows the range as "from-date from-time - to-date to-time", using the device's date and time
     * formats.
     */
    private fun updateDateRangeText() {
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

    /**
     * Numbers a stop's alerts in time order, continuing alertCounter, and appends them with their
     * list index as the lookup key.
     */
    private fun getStopAlertMarkerDetails(trip: TripWisePlaybackItem.Stoppage) {
        trip.alerts.sortWith(compareBy { it.alertMillis })
        val size: Int = trip.alerts.size
        for (i in 0 until size) {
            alertCounter++
            trip.alerts[i].alertNo = alertCounter.toString()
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

    /**
     * Shows the event options menu in the popup theme, aligned to the end of the pressed view. The
     * chosen item goes to onExportMenuItemClick with the event id.
     */
    private fun showPlaybackPopupMenu(eventId: String, view: View?) {

        val wrapper =
            ContextThemeWrapper(this, R.style.PopupMenuTheme)
        val popup = PopupMenu(wrapper, view, Gravity.END)
        popup.inflate(R.menu.menu_event_options)

        popup.setOnMenuItemClickListener { item -> onExportMenuItemClick(eventId, item) }

        popup.show()
    }

    /**
     * Menu item ur asks for the "raw" file and or for "mp4". Any other item returns false, so the
     * menu handles it. The download is started through the view model and a progress dialog is
     * shown until the result is observed.
     */
    private fun onExportMenuItemClick(
        eventId: String,
        item: MenuItem
    ): Boolean {
        val fileType = when (item.itemId) {
            R.id.ur -> "raw"

            R.id.or -> "mp4"

            else -> return false
        }
        mPlaybackViewModel.downloadEventFile(eventId, fileType)
        showProgressDialog()

        return true
    }

    /**
     * The stoppage, trip and controller panel buttons each run togglePanel.
     */
    private fun onStoppagePanelClick(view: View) {
        togglePanel()
    }

    private fun onTripPanelClick(view: View) {
        togglePanel()
    }

    private fun onControllerPanelClick(view: View) {
        togglePanel()
    }

    /**
     * Recomputes the sheet's peek height and pads the map by the sheet header's height.
     */
    private fun refreshSheetLayout() {
        updateSheetPeekHeight(resources.configuration)
        setMapPadding(0, 0, 0, binding.layBottomSheet.clHeader.getHeight())
    }

    /**
     * Closes whatever is open. With a detail open in trip-wise mode, the detail closes and the
     * view goes back to the trip detail panel or to the playback controller, then the map is
     * padded and fitted to the route. Otherwise the screen returns to the full-range view: map
     * controls are restored, the panels are hidden, playback is reset and the whole range is drawn
     * again.
     */
    private fun togglePanel() {
        if (isPanelExpanded && (alertDetailShown || dataPointDetailShown)) {
            alertDetailShown = false
            dataPointDetailShown = false
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior?.peekHeight = 0
            binding.layPlaybackStoppage.root.slideVisibility(false, window)
            if (returnToTripDetail) {
                binding.layPlaybackController.root.setVisibility(View.GONE)
                binding.layPlaybackTripDetailData.root.slideVisibility(true, window)
                returnToTripDetail = false

            } else {
                binding.layPlaybackController.root.setVisibility(View.VISIBLE)
                binding.layPlaybackTripDetailData.root.slideVisibility(false, window)
            }

            // Posted so the controller's height is measured before it is used as padding.
            binding.layPlaybackController.clController.post {
                val headerHeight = binding.layPlaybackController.clController.getHeight()
                setMapPadding(0, 0, 0, headerHeight)
                zoomToBounds(150, alLatLng, true)
            }
        } else {
            val configuration = this@PlaybackActivityV3.resources.configuration
            updateSheetPeekHeight(configuration)
            // The sheet is expanded again only when a trip view had been open.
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
                // whole path of the range.
                resetPlayback()
                setPlayBackData(mAllPlackBackData, null, tripList, false)
            }
        }
    }

    /**
     * Shows or hides the route. Existing polylines only change visibility; the route is drawn only
     * when none exist. New colouring settings therefore need clearPolylines followed by drawRoute,
     * as the sensor and speed callbacks do.
     */
    private fun drawRoute2(
        showRoute: Boolean
    ) {
        try {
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

    /**
     * Toll markers follow the apply pattern: toggle them when they exist, otherwise draw them from
     * the "typeToll" details inside a batch update when tolls are shown.
     */
    private fun updateTollMarkers(showToll: Boolean) {
        try {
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
                    val markerDetail = markerDetails[i]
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

    /**
     * Plays the path from playIndex on a CountDownTimer that fires every animationDelay ms. The
     * static route is hidden while the trail is drawn. Each tick shows point routeIndex: it moves
     * the vehicle and camera, updates the time, speed, date and distance, extends the trail and
     * advances playIndex. Past the last point the timer stops, the route comes back, the trail is
     * removed and the seek bar returns to 0. An empty path resets the controls and shows a toast.
     */
    private fun startPlayback() {
        if (pathItems.size > 0) {
            drawRoute2(false)
            val startKm = pathItems[0].km
            // Starting from index 0 clears the previous position, so the first point gets no
            // computed bearing.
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
                            // routeIndex is playIndex under another name; equal to the path size
                            // means the last point has been played.
                            if (routeIndex != pathItems.size) {
                                val path = pathItems[routeIndex]

                                // Avoid unnecessary triggers when programmatically updating progress
                                binding.layPlaybackController.sbPlayback.setOnSeekBarChangeListener(null)
                                binding.layPlaybackController.sbPlayback.setProgress(routeIndex)
                                binding.layPlaybackController.sbPlayback.setOnSeekBarChangeListener(this@PlaybackActivityV3)

                                // Parse and prepare current location and bearing
                                val currentLatLng = LatLng(path.lat, path.lon)

                                // lastTouchX, mapZoom and markerZoom here are bearing and
                                // lastTouchY under other names, so these lines set the rotation
                                // and anchor given to updateMarker and addMarker below.
                                if (Utility.isNonRotatingIcon(vehicleType)) {
                                    lastTouchX = 0F
                                } else {
                                    lastTouchY = 0.5f
                                    lastTouchX = path.angle.toFloat()
                                    if (mapZoom == 0F && previousLatLng != null && previousLatLng !== currentLatLng) {
                                        lastTouchX =
                                            Utility.getBearing(previousLatLng, currentLatLng)
                                    }
                                }

                                binding.layPlaybackController.tvTime.text = DateUtility.formatMillis(
                                        if (Utility.is24HourFormat()) "HH:mm" else "h:mm a",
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
                                // Distance travelled since the path's first point, with two
                                // decimals.
                                binding.layPlaybackController.tvDistance
                                    .text = String.format(
                                    "%.2f",
                                    path.km - startKm
                                )

                                binding.layPlaybackController.tvDistanceUnit
                                    .text = speedUnit.split("/")[0]

                                previousLatLng = currentLatLng
                                // At the last point the previous position is cleared, so a new
                                // pass does not start with a bearing from the end of the path.
                                if (pathItems.size - 1 == routeIndex) {
                                    previousLatLng = null
                                }

                                // Create or move the vehicle marker with the icon for the current status
                                val icon = bitmapFromVector(
                                    getIconProvider().getMarkerIcon(
                                        vehicleType,
                                        path.status
                                    )
                                )
                                if (vehicleMarker == null) {
                                    startLatLng = pathItems[0].position()
                                    vehicleStatus = pathItems[0].status
                                    vehicleMarker =
                                        addMarker(
                                            path.position(),
                                            icon,
                                            markerZoom,
                                            markerZoom
                                        )
                                } else {
                                    startLatLng = pathItems[0].position()
                                    vehicleStatus = pathItems[0].status
                                    updateMarker(
                                        vehicleMarker!!,
                                        path.position(),
                                        icon,
                                        mapZoom
                                    )
                                }

                                // Update map camera
                                moveCamera(currentLatLng)
                                // The index moves on before the trail grows, so pausing and
                                // resuming continues at the next point instead of repeating this
                                // one.
                                playIndex = routeIndex + 1

                                // The LatLng overload extends the trail polyline; the Path
                                // overload is the one that draws the route.
                                addRoutePoint(currentLatLng)
                            } else {
                                // End of playback
                                playIndex = 0
                                isPlaying = false
                                cancelTimer()
                                isPanelExpanded = false
                                binding.layPlaybackController.cbPlayPause.setChecked(false)
                                // The static route is shown again with the current route setting
                                // once playback has ended.
                                drawRoute2(isShowRoute)
                                removeMarker(endMarker)
                                removeMarker(startMarker)
                                startMarker = null
                                endMarker = null
                                binding.layPlaybackController.sbPlayback.setProgress(0)
                            }
                        } catch (e: Exception) {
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
            // With no points, the controls are reset, the distance reads 0.0 and a toast is shown.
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

    /**
     * Cancels the ticker when one exists. The reference is kept, so a later cancel only repeats
     * the cancel.
     */
    private fun cancelTimer() {
        playTimer?.let {
            if (playTimer != null) {
                playTimer?.cancel()
            }
        }
    }

    /**
     * Posted so llPeekContent has been measured. The peek height is the content height plus 35 dp
     * in both orientations: 200 px of content at density 3 gives 200 + 105 = 305 px. The map
     * option buttons are lifted by the same amount plus the margin they use on the right.
     */
    private fun updateSheetPeekHeight(newConfig: Configuration) {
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
            layoutParams.setMargins(
                    0,
                    0,
                    margin.toInt(),
                    (binding.layBottomSheet.llPeekContent.getHeight() + 35.0.dpToPx().toInt()) + margin.toInt()
            )
            binding.llMapOptions.setLayoutParams(layoutParams)

        }
    }

    /**
     * Rebuilds markerDetails from allMarkerDetails for the given switches. Flags are always kept.
     * Alerts, inactive periods, tolls and loads follow their switches. Named stops are always
     * kept, and other stops follow the halt threshold. Idles follow their switch and the minimum
     * duration. Kept details get index values 0, 1, 2 in keep order, which the detail navigation
     * matches against. Trips are appended at the end through getTripMarkerDetails.
     */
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
        allMarkerDetails.forEach {
            when (it.type) {
                "typeFlag" -> { markerDetails.add(it); it.index = index++ }
                "typeAlert" -> if (showAlert) { markerDetails.add(it); it.index = index++ }
                "typeInactive" -> if (showInactive) { markerDetails.add(it); it.index = index++ }
                "typeDataPoint" -> {
                    it.dataPointItem.marker = "${dataPointNo++}"
                    if (showDataPoint) { dataPointMarkerDetails.add(it); it.index = index++ }
                }
                "typeToll" -> {
                    // Toll and load numbers count every item of the kind before the switch is
                    // checked, so with tolls shown they read 1, 2, 3 in time order.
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
                        // Stops whose number contains "start", "Continue" or "End" in any case are
                        // kept whatever their halt.
                        stop.stopNo.contains("start", true) ||
                                stop.stopNo.contains("Continue", true) ||
                                stop.stopNo.contains("End", true) -> {
                            stop.stopNo = stop.stopNo
                            markerDetails.add(it)
                            it.index = index++
                        }
                        // Other stops are kept when Utility.getDurationValue of the halt meets the
                        // threshold passed in.
                        Utility.getDurationValue(stop.halt) >= iStoppageGreaterThen -> {
                            markerDetails.add(it)
                            it.index = index++
                        }
                    }
                }
                "typeIdle" -> {
                    // Idles that pass get new numbers from 1, so the numbers run without gaps over
                    // the shown idles.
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
            if (detail.flagName!!.contains("start", true)) {
                markerDetails.removeAt(i)
                markerDetails.add(0, detail)
            } else if (detail.flagName!!.contains("end", true)) {
                markerDetails.removeAt(i)
                markerDetails.add(markerDetails.size, detail)
            }
        }

        // Trip rows are appended after the markers, and the selected tab is refreshed from the
        // rebuilt list.
        getTripMarkerDetails()
    }
/**
 * Appends one played point to the trail. The first point creates the trail polyline in accentColor
 * at width 9, and every later point is appended and counted. After more than 2000 appends, the
 * trail's points move into endMarker2, either appended to the existing one or as a new polyline.
 * The point is then added again through a fresh endMarker, so the new trail starts where the old
 * one ends. The counter is 0 for that call, so the recursion goes one level deep.
 */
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
/**
 * Removes the stop and flag markers in pendingMarkers and draws them again from markerDetails:
 * stops while showStops is set, flags always. The start flag also makes the vehicle marker visible
 * there, with the first point's status icon and angle. Other marker kinds are left to their apply
 * functions.
 */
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
                if (item.flagName!!.contains("start", true)) {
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

    /**
     * Opens the detail panel for a clicked marker detail. The sheet collapses to peek 0 and the
     * trip detail view is hidden. Data points use the data point panel and are looked up in
     * dataPointMarkerDetails; every other kind uses the stoppage panel and markerDetails.
     * markerIndex becomes the position whose index matches the item's, and it keeps its old value
     * when none matches. The panel is filled after layout, once its height can pad the map.
     */
    private fun showMarkerDetail(item: PlayBackMarkerDetail) {
        alertDetailShown = isPanelExpanded
        isAutoFitBounds = false
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        bottomSheetBehavior?.setPeekHeight(0)
        binding.layPlaybackStoppage.root.animateVisibility(true, window)
        if (binding.layTripDetail.root.visibility == View.VISIBLE) {
            binding.layTripDetail.root.visibility = View.GONE
        }
        if (item.type == "typeDataPoint") {
            alertDetailShown = false
            dataPointDetailShown = true
            binding.layPlaybackStoppage.clStoppageDetail.visibility = View.GONE
            binding.layPlaybackStoppage.clDataPointDetail.visibility = View.VISIBLE
            for (index in dataPointMarkerDetails.indices) {
                if (dataPointMarkerDetails[index].index == item.index) {
                    markerIndex = index
                    break
                }
            }
            binding.layPlaybackStoppage.clDataPointDetail.post {
                setMapPadding(0, binding.layPlaybackStoppage.clDataPointDetail.height, 0, 0)
                showMarkerDetails(item)
            }
        } else {
            alertDetailShown = true
            dataPointDetailShown = false
            binding.layPlaybackStoppage.clStoppageDetail.visibility = View.VISIBLE
            binding.layPlaybackStoppage.clDataPointDetail.visibility = View.GONE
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

    /**
     * Turns the alert's image links into gallery items and opens them in a bottom sheet gallery.
     */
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
        ).show()
    }

    /**
     * Draws an alert marker with its number and type, centred on the alert position, and keeps it
     * in alertMarkers with its detail so its icon can be rebuilt.
     */
    private fun addAlertMarker(item: PlayBackMarkerDetail, showToolTip: Boolean) {
        val alertItem = item.alertDetail
        try {
            val options = addMarker(
                item,
                alertItem.position(),
                getMarkerIconHelper().getAlertIcon(alertItem.alertNo, 0, alertItem.type, showToolTip), .5f, .5f, 0f
            )
            alertItem.marker = options
            alertMarkers.add(Pair(options, item))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the first clock time followed by an optional space and AM or PM, in any case. "Arrived
     * 9:05 pm" gives ("9:05", "pm"), while "21:05" gives null and the callers show "--".
     */
    fun parseTimeParts(time: String): Pair<String, String>? {
        val regex = Regex("(\\d{1,2}:\\d{2})\\s?(AM|PM)", RegexOption.IGNORE_CASE)
        val matchResult = regex.find(time)
        return matchResult?.destructured?.let { (clockTime, meridiem) -> Pair(clockTime, meridiem) }
    }

    /**
     * Installs a drag callback that answers canDrag with the value given. When the app bar has no
     * behaviour, nothing is installed.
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

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Position 0 always starts a section. Any other row starts one when its "dd-MM-yyyy" date
     * differs from the row above: rows dated 04-03 and 05-03 start a new header at the second row.
     */
    override fun isSection(position: Int) = if (position == 0) {
        true
    } else DateUtility.formatDate("dd-MM-yyyy", tripWisePlaybackAdapter.getItem(position).date) !=
            DateUtility.formatDate(
                "dd-MM-yyyy",
                tripWisePlaybackAdapter.getItem(position - 1).date
            )

    /**
     * Sets map padding and settings, routes marker clicks to the detail panel, observes geofences
     * and starts the first load. Loading starts here because drawing needs the map. The loading
     * indicator is shown here and again by loadPlaybackData, and the geofence observer hides it.
     */
    override fun onBaseMapReady() {
        setMapControlPadding(0, resources.getDimension(R.dimen.map_top_padding).toInt(), 0, 0)
        setupMapSettings()
        setMapPadding(0, 0, 0, binding.layPlaybackContent.clPlaybackControl.height)
        setOnMarkerClickListener(object :
            Function2<Any, PlayBackMarkerDetail, Unit> {
            override fun invoke(marker: Any, t: PlayBackMarkerDetail) {
                // Clicks on the vehicle marker are ignored; every other marker opens its detail.
                if (marker != vehicleMarker) onMarkerDetailClick(t)
            }
        })
        val geofenceVM =
            ViewModelProvider(this).get(GeofenceViewModel::class.java)
        geofenceVM.getGeofenceList().observe(this, PlaybackActivityV3SamObserver { list ->
            @Suppress("UNCHECKED_CAST")
            val arrayList = list as ArrayList<GeofenceDataBean>
            hideLoading()
            // Geofences are drawn only when the list is not empty and checkRights for that code
            // returns true as its second value.
            if (arrayList.size > 0 && checkRights("3194").second) {
                drawGeofences(arrayList)
            }
        })
        showLoading()
        loadPlaybackData()
    }

    override fun getSectionTitle(position: Int) = tripWisePlaybackAdapter.getSectionTitle(position)
    /**
     * Only stores the switch and logs it. The markers follow at the next setPlayBackData for a
     * selected trip.
     */
    override fun onShowDataPointsChanged(isShowDataPoints: Boolean) {
        if (isShowDataPoints) {
            logEvent("playback_setting", "playback_show_data_points")
        }
        this.isShowDataPoints = isShowDataPoints
    }

    /**
     * Reports firstLoad.
     */
    fun isPlaybackStarted(): Boolean {
        return firstLoad
    }

    // ---------------------------------------------------------------------
    // TRIP HANDLING
    // ---------------------------------------------------------------------

    override fun showTripDetail(tripWisePlaybackItem: TripWisePlaybackItem,
        trip: TripWisePlaybackItem.Trip
    ) {
        // Opens the trip view once: a second call while it is visible does nothing. The sheet
        // collapses to peek 0, the map controls and status bar are hidden, and the list scrolls to
        // the trip after the container has been laid out.
        if (binding.layTripView.root.visibility != View.VISIBLE) {
            isPanelExpanded = true
            isBottomSheetVisible = false
            bottomSheetBehavior?.setPeekHeight(0)
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            hideMapControls()
            binding.layTripView.root.visibility = View.VISIBLE
            WindowInsetsControllerCompat(window, binding.root).hide(WindowInsetsCompat.Type.statusBars())
            binding.layTripView.tripContainer.post {
                scrollToTrip(tripWisePlaybackItem, trip)
            }
        }
    }

    /**
     * The alert's index is the key that getAlertMarkerDetails recorded, and showAlertDetail looks
     * the alert up by it.
     */
    override fun onAlertItemClick(item: TripWisePlaybackItem.Trip.Alert, position: Int) {
        showAlertDetail(item.index)
    }

    /**
     * Collapses the sheet to peek 0 and hides the area and label buttons before the detail panel
     * opens.
     */
    override fun onMarkerDetailClick(markerDetail: PlayBackMarkerDetail) {
        bottomSheetBehavior?.setPeekHeight(0)
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        showMarkerDetail(markerDetail)
    }

    // ---------------------------------------------------------------------
    // FILTERS - ALERTS / IDLE / INACTIVE
    // ---------------------------------------------------------------------

    override fun onAlertFilterChanged(isShowAlert: Boolean) {
        // The label button shows while any of alerts, inactive periods, idles or stops is shown.
        // Every filter callback pauses playback, stores the switch, rebuilds markerDetails,
        // updates that kind's markers, resets markerIndex to the first detail and resumes only if
        // playback was running.
        binding.btnShowLabel.visibility = if (isShowAlert || showInactive || showIdle || showStops) View.VISIBLE else View.GONE
        if (isShowAlert) {
            logEvent("playback_setting", "playback_show_alerts")
        }
        pausePlayback()
        showAlert = isShowAlert
        markerIndex = 0
        applyMarkerFilters(isShowAlert, showIdle, showInactive, isShowDataPoints, showToll, showLoad, minHaltSeconds)
        applyAlertMarkers(isShowAlert)
        resumePlayback()
    }

    /**
     * Hides the trip detail panel and opens the alert whose recorded index matches. An alert
     * removed from markerDetails by the filters is not found, and nothing opens.
     */
    override fun showAlertDetail(selectedAlertIndex: Int) {
        isAlertDetailShown = true
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        toggleVisibility(
            binding.layPlaybackTripDetailData.root, false, this.window
        )
        markerDetails.firstOrNull {
            it.type.equals("typeAlert", ignoreCase = true) &&
                    it.alertDetail.index == selectedAlertIndex
        }?.let {
            showMarkerDetail(it)
        }
    }

    override fun onIdleFilterChanged(isShowIdle: Boolean, idleValue: Int) {
        binding.btnShowLabel.visibility = if (showAlert || showInactive || isShowIdle || showStops) View.VISIBLE else View.GONE
        if (isShowIdle) {
            logEvent("playback_setting", "playback_show_idle")
        }
        pausePlayback()
        showIdle = isShowIdle
        // The new minimum is stored before the rebuild, so both applyMarkerFilters and
        // applyIdleMarkers use it.
        idleMinutes = idleValue
        applyMarkerFilters(showAlert, isShowIdle, showInactive, isShowDataPoints, showToll, showLoad, minHaltSeconds)
        applyIdleMarkers(isShowIdle)
        markerIndex = 0
        resumePlayback()
    }

    /**
     * Inactive markers are toggled or drawn after markerDetails has been rebuilt with the new
     * switch.
     */
    override fun onInactiveFilterChanged(isShowInactive: Boolean) {
        binding.btnShowLabel.visibility =
            if (showAlert || isShowInactive || showIdle || showStops) View.VISIBLE else View.GONE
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

    /**
     * Stops are drawn by redrawMarkers, so it runs after the rebuild with the new threshold and
     * switch.
     */
    override fun onStoppageFilterChanged(stoppageValue: Int, isShowStoppage: Boolean) {
        binding.btnShowLabel.visibility = if (showAlert || showInactive || showIdle || isShowStoppage) View.VISIBLE else View.GONE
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
        // Toll markers are toggled or drawn after markerDetails has been rebuilt with the new
        // switch.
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

    /**
     * Load markers are toggled or drawn after markerDetails has been rebuilt with the new switch.
     */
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
        // Sensor colouring changes the route's colours, so the old polylines are removed and the
        // route is drawn again instead of being toggled.
        if (isShowSensor) {
            logEvent("playback_setting", "playback_show_sensor")
        }
        this.isShowSensor = isShowSensor
        this.sensorId = sensorId
        this.sensorColor = sensorColor
        clearPolylines()
        drawRoute(isShowRoute)
    }

    /**
     * Only toggles the existing route through drawRoute2, with playback paused around it.
     */
    override fun onRouteFilterChanged(isShowRoute: Boolean) {
        if (isShowRoute) {
            logEvent("playback_setting", "playback_show_route")
        }
        pausePlayback()
        this.isShowRoute = isShowRoute
        drawRoute2(isShowRoute)
        resumePlayback()
    }

    /**
     * Sets the speed limit and band mode, then draws the route again. With speed on, "80" gives a
     * limit of 80, and an empty value falls back to appliedSpeed. With speed off, the limit is 0
     * and the above-limit mode is cleared.
     */
    override fun onSpeedFilterChanged(isApplySpeed: Boolean, isSpeedGreater: Boolean, checkValue: String) {
        if (isApplySpeed) {
            logEvent("playback_setting", "playback_apply_speed")
        }
        val isAboveLimit = if (isApplySpeed) isSpeedGreater else false
        if (isApplySpeed) {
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
        // Lists the rows for the chosen tab. The rows are filtered and sorted, the tab's sticky
        // header replaces the one attached before, and the adapter receives the rows. The list
        // scrolls to the top, or the no-data text shows when the tab has no rows.
        tab?.let {
            pageIndex = it.position
            val filteredItems = filterMarkersByTab(it.position)
            filteredItems.sortWith(PlaybackActivityV3TabDateComparator<Any>())
            when (pageIndex) {
                0 -> {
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

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun getContentLayoutId(): Int = R.id.playback_content

    /**
     * Builds the header data for the day of the row at this position from htDateWiseTripData.
     * Distances show at most two decimals without trailing zeros: 12.5 gives "12.5" and 12.0 gives
     * "12". A day with no stored totals gets an empty map. The page index goes with the data so
     * the decoration can pick its layout.
     */
    override fun getSectionHeader(position: Int): Pair<Int, Map<String?, String?>> {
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
            val unit = speedUnit.split("/")[0]
            val totalDistance = distanceDecimal.format(it.distanceCount) + " " + unit

            val meta: MutableMap<String?, String?> = Hashtable<String?, String?>()
            meta.put("totalTripDuration", totalDuration)
            meta.put("totalTripDistance", totalDistance)
            meta.put("totalTripAlert", totalAlert)
            meta.put("totalIdleAlerts", totalIdleAlert)
            meta.put("totalAlerts", totalStop)
            meta.put("IdleDuration", stopTime)

            return Pair(pageIndex, meta)
        }
        val meta: MutableMap<String?, String?> = Hashtable<String?, String?>()
        return Pair(pageIndex, meta)
    }

    /**
     * Handles every click target of the screen by view id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.m3 -> {
                // m3 flips the paused flag and rebuilds the icons of alert, idle, stop and
                // inactive markers with it. Flag entries in pendingMarkers carry no detail and
                // keep their icons.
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

            // A3 opens the playback controls when there is a path. The sheet collapses, the trip
            // detail and map controls are hidden, and playback is reset. The detail toggle is
            // clicked in a later main-thread message, after this click has finished.
            R.id.A3 -> {
                if (pathItems.size > 0) {
                    isAutoFitBounds = true
                    statusBarHelper().setColor(this, R.color.D3)
                    bottomSheetBehavior?.peekHeight = 0
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    toggleVisibility(binding.layPlaybackTripDetailData.root, false, window)

                    hideMapControls()
                    binding.layPlaybackControls.root.visibility = View.VISIBLE

                    // Posted so the controls' height is measured before it is used as padding.
                    binding.layPlaybackControls.seekBarContainer.post {
                        applyTopPadding()
                    }
                    resetPlayback()
                    Handler(Looper.getMainLooper()).post {
                        performDetailToggleClick()
                    }
                    binding.cardObjectSpecification.visibility = View.GONE
                } else
                    showToast(getString(R.string.zB))
            }

            R.id.D2 -> {
                // the next marker starts a new trip
                val finalIndex: Boolean = if (markerIndex < markerDetails.size - 1) {
                    markerDetails[markerIndex + 1].type == "typeTrip"
                } else false

                val tempMarkerDetails = if (alertDetailShown) {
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
                // V2 moves back one detail. The previous arrow greys on the click that reaches
                // index 0.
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

            // S2 starts playback from playIndex, or stops the timer and keeps playIndex for the
            // next start.
            R.id.S2 -> {
                if (!isPlaying) {
                    isPlaying = true
                    startPlayback()
                } else {
                    isPlaying = false
                    cancelTimer()
                }
            }

            // T2 rewinds to index 0, sets isPlaying before clicking the play toggle, and sets the
            // progress text to "0".
            R.id.T2 -> {
                if (!isPlaying)
                    binding.layPlaybackControls.playPauseToggle.isChecked = true
                playIndex = 0
                binding.layPlaybackControls.seekBar.progress = playIndex
                isPlaying = true
                binding.layPlaybackControls.playPauseToggle.performClick()
                binding.layPlaybackControls.progressText.text = "0"
            }

            // R2 leaves the playback controls. The timer stops, playback resets, the sheet and map
            // controls come back, and after layout the map is padded and the full range is drawn
            // again.
            R.id.R2 -> {
                cancelTimer()
                resetPlayback()
                isAutoFitBounds = true
                val newConfig = resources.configuration
                updateSheetPeekHeight(newConfig)
                showMapControls()

                binding.layPlaybackControls.root.visibility = View.GONE

                if (isPanelExpanded) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }

                isPanelExpanded = false
                binding.layPlaybackTripList.tripRecyclerView.post {
                    applyTripPanelPadding()
                }
            }

            R.id.T1 -> {
                // T1 opens the date filter with the current range and position, unless the screen
                // came from a trip detail.
                if (!fromTripDetail) {
                    val intent = Intent(this, ReportDateDialogFilter::class.java).apply {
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

            // Hj opens the settings dialog when it exists.
            R.id.Hj -> settingsDialog?.show()

            R.id.ax -> {
                // ax opens the video channel list for the range when the vehicle has channels,
                // otherwise it shows a message.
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

                // z1 hands the path, the speed limit and the highlight mode to
                // AreaMeasurementActivity through Constants. The point list is cleared first, so
                // points from an earlier visit do not remain.
                Constants.areaPoints.clear()
                val intent = Intent(this, AreaMeasurementActivity::class.java)
                Constants.areaPoints.addAll(pathItems)
                Constants.speedThreshold = mapZoomLevel
                Constants.isMeasureClosed = isAboveLimitHighlight
                startActivity(intent)

            }

            // y2 opens the map change sheet and refreshes the map layers once a map is chosen.
            R.id.y2 -> MapChangeSheet {
                refreshMapLayers()
                onMapChanged()
            }.show(supportFragmentManager, "MapChange")

            R.id.x2 -> initialRange?.let { applyMapType(it.second) }

            // T8 flips the secondary vehicle switch, takes vehicleId from the matching intent
            // extra and loads the range for that vehicle.
            R.id.T8 -> {
                if (binding.switchSecondaryVehicle.isChecked) {
                    binding.switchSecondaryVehicle.setChecked(false)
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

    /**
     * Sets up the screen. Views are fitted around the system bars, the map is started, the status
     * bar is hidden, intent extras are read, helpers are injected, lists and adapters are created,
     * listeners are attached and saved settings are restored. sessionHelper is read only after
     * inject(this). The first load waits for onBaseMapReady.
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
        accentColor = ContextCompat.getColor(applicationContext, R.color.code_blue)
        // From API 30 the status bar is hidden through the insets controller; older versions use
        // the full-screen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        mPlaybackViewModel = ViewModelProvider(this).get(PlaybackViewModel::class.java)
        mPlaybackSettingItem = PlaybackSettingItem()
        instance = this
        if (intent != null) {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0L)
            vehicleType = intent.getStringExtra("vehicleType")
            vehicleNo = intent.getStringExtra("vehicleNo") ?: ""
            speedUnit = intent.getStringExtra("speedUnit") ?: getString(R.string.km_hrs)
            secondaryVehicleId = intent.getIntExtra("secondaryVehicleId", 0)
            binding.cardObjectSpecification.visibility =
                if (secondaryVehicleId != 0) View.VISIBLE else View.GONE
            // A missing from or to extra gives 0 milliseconds, the start of the epoch.
            calTo.timeInMillis = intent.getLongExtra("to", 0L)
            calFrom.timeInMillis = intent.getLongExtra("from", 0L)
            binding.slideLayout.tvVehicleNo.text = vehicleNo
            binding.layPlaybackController.tvVehicleNo.text = vehicleNo
            showCustom12HourRangeDate()
            datePosition = intent.getIntExtra("datePosition", 1)
            isFromTripDetail = intent.getBooleanExtra("fromTripDetail", false)
            if (!isFromTripDetail) {
                // From API 33 the typed getSerializableExtra is used. Older versions cast, and a
                // value of another type gives null.
                selectedVehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("toolTipModel", SingleVehicleOptionItem::class.java)
                } else {
                    intent.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem
                }
            }
        }
        // Called directly so the sheet's peek height fits the orientation the screen starts in.
        onConfigurationChanged(resources.configuration)
        VTSApplication.getAppComponent().inject(this)

        // Created before anything can call setPlayBackData, which clears and fills it.
        alLatLng = ArrayList()
        binding.btnShowLabel.visibility =
            if (showAlert || showInactive || showIdle || showStops) View.VISIBLE else View.GONE
        updateLabelButton()

        alertList = ArrayList()
        stoppageList = ArrayList()
        // Assigning alMarkerDetail also replaces markerDetails, since both names are the same
        // field.
        alMarkerDetail = ArrayList()
        dataPointMarkerDetails = ArrayList()
        pendingMarkers = ArrayList()
        alertMarkers = ArrayList()
        idleMarkers = ArrayList()
        markerCache = Hashtable()
        alertList2 = ArrayList()

        playbackMoreAlertAdapter = PlaybackMoreAlertAdapterV2(this)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.slideLayout.bottomSheet)
        bottomSheetBehavior?.addBottomSheetCallback(BottomSheetCallback())
        tripWisePlaybackAdapter = PlaybackTripAdapterV2(this, this, speedUnit)

        binding.slideLayout.rvTrips.layoutManager = LinearLayoutManager(this)
        binding.slideLayout.rvTrips.adapter = tripWisePlaybackAdapter

        // Posted so the sheet has been measured before its peek height and the map padding are
        // set.
        binding.slideLayout.backButton.post { refreshSheetLayout() }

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
        // Must run before any onTabSelected, which removes currentItemDecoration and fails while
        // that lateinit field is unset.
        initStickyHeaders()

        // This replaces the listener set on btnStoppage above, so its clicks go to togglePanel.
        binding.layPlaybackStoppage.btnStoppage.setOnClickListener { onStoppagePanelClick(it) }
        binding.layPlaybackStoppage.btnTrip.setOnClickListener { onTripPanelClick(it) }
        binding.layPlaybackStoppage.btnController.setOnClickListener { onControllerPanelClick(it) }
        binding.layPlaybackTripDetailData.toolbar.setNavigationOnClickListener { onCloseClick(it) }
        binding.slideLayout.toolbar.setNavigationOnClickListener { onCollapseClick(it) }

        mPlaybackViewModel.setPlaybackConfig(sessionHelper.playBackSettings)
        // Restore the saved playback preferences
        val jsonObject = JsonParser.parseString(sessionHelper.playBackSettings).asJsonObject

        // Nested values are read only when their switch key exists, so "stoppage" is ignored
        // without "show_stoppage", and "speed" and "speed_type" are ignored without "apply_speed".
        if (jsonObject.has("show_stoppage")) {
            showStops = jsonObject.get("show_stoppage").asBoolean
            mPlaybackSettingItem.showStoppage = showStops
            if (jsonObject.has("stoppage")) {
                minHaltSeconds = jsonObject.get("stoppage").asInt
                mPlaybackSettingItem.stoppage = minHaltSeconds
            }
        }
        if (jsonObject.has("apply_speed")) {
            applySpeed = jsonObject.get("apply_speed").asBoolean
            mPlaybackSettingItem.applySpeed = applySpeed
            if (jsonObject.has("speed")) {
                mapZoomLevel = jsonObject.get("speed").asInt
                mPlaybackSettingItem.speed = mapZoomLevel
                appliedSpeed = mapZoomLevel
            }
            if (jsonObject.has("speed_type")) {
                val speedType = jsonObject.get("speed_type").asInt
                // A speed_type of 0 selects the at-or-below mode; any other number selects
                // above-limit highlighting.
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
        // Publishes the restored settings so the view model holds the same values the screen
        // starts with.
        mPlaybackViewModel.getPlaybackSettingData().value = mPlaybackSettingItem
        binding.slideLayout.tabLayout.addOnTabSelectedListener(this)
        // A new speed factor changes the tick interval and restarts the timer if playback was
        // running, so the new interval takes effect at once. The trip list is refreshed while
        // stops are shown.
        binding.layPlaybackController.controllerPanel.setOnSpeedClick { speed: Long ->
            setTickInterval(speed)
            restartPlayback()
            if (isShowStops) {
                refreshTrips()
            }
            // Logged as the speed factor followed by "X", for example a factor of 2 is logged as "2X".
            logEvent("playback_speed", speed.toString() + "X")
        }
        initialRange = getInitialRange()
        updateAreaMeasurementVisibility()

        // A trip row opens that trip, but only while the playback controller is hidden. The sheet
        // collapses, the markers are cleared, and the trip's path and markers are drawn with data
        // points. The detail panel is filled with the trip's times, places, totals and alerts.
        tripWisePlaybackAdapter.setTripClickListener { tripWisePlaybackItem, trip ->
            if (binding.layPlaybackController.root.visibility != View.VISIBLE) {
                isShowingAlert = true
                isShowingMapControls = false
                returnToTripDetail = true
                bottomSheetBehavior?.setPeekHeight(0)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                redrawMarkers()
                clearMarkers()
                // Passing true draws the data points and leaves out the range-wide stops, inactive
                // periods and tolls.
                setPlayBackData(tripWisePlaybackItem, trip, trip.path, true)
                binding.layPlaybackTripDetailData.rvRunningTripAlerts.adapter = playbackMoreAlertAdapter
                if (trip.alerts.size > 0) {
                    playbackMoreAlertAdapter.setItems(trip.alerts)
                    binding.layPlaybackTripDetailData.rvRunningTripAlerts.visibility = View.VISIBLE
                } else {
                    binding.layPlaybackTripDetailData.rvRunningTripAlerts.visibility = View.GONE
                }
                // The menu's playback item shows the controller, hides the panel and clicks
                // imgChange to start it.
                binding.layPlaybackTripDetailData.toolbar.menu.findItem(R.id.menu_playback).isVisible = true
                (binding.layPlaybackTripDetailData.toolbar.menu.findItem(R.id.menu_playback)).setOnMenuItemClickListener {
                    binding.layPlaybackController.root.visibility = View.VISIBLE
                    binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    binding.layPlaybackController.imgChange.performClick()
                }
                binding.layPlaybackTripDetailData.tvStartTime.text = trip.startTime
                binding.layPlaybackTripDetailData.tvStartLocation.text = trip.startLocation
                binding.layPlaybackTripDetailData.tvEndTime.text = trip.endTime
                binding.layPlaybackTripDetailData.tvEndLocation.text = trip.endLocation

                // Display time based on the user's time format (12-hour or 24-hour)
                if (sessionHelper.getCurrentTimeFormat24Hour().equals("12", true)) {
                    // 12-hour format - show AM/PM separately
                    binding.layPlaybackTripDetailData.tvStartTime.text =
                        DateUtility.formatDate("hh:mm", trip.startMillis)
                    binding.layPlaybackTripDetailData.tvStartTimeAmPm.text =
                        DateUtility.formatDate("a", trip.startMillis)
                } else {
                    // 24-hour format - no AM/PM
                    binding.layPlaybackTripDetailData.tvStartTime.text =
                        DateUtility.formatDate("HH:mm", trip.startMillis)
                    binding.layPlaybackTripDetailData.tvStartTimeAmPm.visibility = View.GONE
                }

                // Display time based on the user's time format (12-hour or 24-hour)
                if (sessionHelper.getCurrentTimeFormat24Hour().equals("12", true)) {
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

                // alMarkerDetail[0] is the start flag, which applyMarkerFilters keeps at the
                // front.
                binding.layPlaybackTripDetailData.playback.setOnClickListener {
                    returnToTripDetail = true
                    binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    onMarkerDetailClick(alMarkerDetail[0])
                }
                // The end flag is found by type and name, wherever it sits in the list.
                binding.layPlaybackTripDetailData.endMarker.setOnClickListener {
                    returnToTripDetail = true
                    binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    alMarkerDetail.firstOrNull {
                        it.type == "typeFlag" && it.flagName == "end"
                    }?.let { onMarkerDetailClick(it) }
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

        // An idle row shows only that idle. Markers and details are cleared, a start and an end
        // flag are added at the idle's place and drawn, and the detail panel is filled from the
        // idle's times, totals and alerts.
        tripWisePlaybackAdapter.setIdleClickListener { tripWisePlaybackItem, _, marker ->
            if (binding.layPlaybackController.root.visibility != View.VISIBLE) {
                isShowingAlert = true
                isShowingMapControls = false
                returnToTripDetail = true
                clearMarkers()
                alMarkerDetail.clear()
                drawIdleStart(tripWisePlaybackItem)
                drawIdleEnd(tripWisePlaybackItem)
                currentPlayIndex = 0
                isShowAllAlerts = isShowInactives
                isShowAllStops = isShowStopPoints
                bottomSheetBehavior?.setPeekHeight(0)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                redrawMarkers()
                binding.layPlaybackTripDetailData.root.setSlideVisibility(true, window)
                binding.layPlaybackTripDetailData.tvStartLocation.text = tripWisePlaybackItem.location
                binding.layPlaybackTripDetailData.tvEndLocation.text = tripWisePlaybackItem.location

                // Display time based on the user's time format (12-hour or 24-hour)
                if (sessionHelper.getCurrentTimeFormat24Hour().equals("12", true)) {
                    // 12-hour format - parse and show AM/PM
                    if (tripWisePlaybackItem.startTime.isNotEmpty()) {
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
                if (sessionHelper.getCurrentTimeFormat24Hour().equals("12", true)) {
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
                    onMarkerDetailClick(marker)
                }
                binding.layPlaybackTripDetailData.endMarker.setOnClickListener {
                    returnToTripDetail = true
                    binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    onMarkerDetailClick(marker)
                }
                binding.layPlaybackTripDetailData.rvRunningTripAlerts.adapter = playbackMoreAlertAdapter
                if (tripWisePlaybackItem.alerts.size > 0) {
                    playbackMoreAlertAdapter.setItems(tripWisePlaybackItem.alerts)
                    binding.layPlaybackTripDetailData.rvRunningTripAlerts.visibility = View.VISIBLE
                } else {
                    binding.layPlaybackTripDetailData.rvRunningTripAlerts.visibility = View.GONE
                }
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

        // A stop row works like an idle row. The camera moves to the start flag just added, and
        // the panel shows the stop's arrival and departure.
        tripWisePlaybackAdapter.setStoppageClickListener { tripWisePlaybackItem, _, marker ->
            if (binding.layPlaybackController.root.visibility != View.VISIBLE) {
                isShowingAlert = true
                isShowingMapControls = false
                returnToTripDetail = true
                clearMarkers()
                alMarkerDetail.clear()
                drawStoppageStart(tripWisePlaybackItem)
                scrollToDataPoint(alMarkerDetail[0])
                currentPlayIndex = 0
                drawStoppageEnd(tripWisePlaybackItem)
                isShowAllStops = isShowStopPoints
                bottomSheetBehavior?.setPeekHeight(0)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                redrawMarkers()
                binding.layPlaybackTripDetailData.root.setSlideVisibility(true, window)
                binding.layPlaybackTripDetailData.tvStartLocation.text = tripWisePlaybackItem.location
                binding.layPlaybackTripDetailData.tvEndLocation.text = tripWisePlaybackItem.location

                // Display time based on the user's time format (12-hour or 24-hour)
                if (sessionHelper.getCurrentTimeFormat24Hour().equals("12", true)) {
                    // 12-hour format - parse and show AM/PM
                    if (tripWisePlaybackItem.arrivalTime.isNotEmpty()) {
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
                if (sessionHelper.getCurrentTimeFormat24Hour().equals("12", true)) {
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
                    onMarkerDetailClick(marker)
                }
                binding.layPlaybackTripDetailData.endMarker.setOnClickListener {
                    returnToTripDetail = true
                    binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    onMarkerDetailClick(marker)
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

        // Every back press first sets the result, saying whether the playback settings were saved.
        // An open sheet is only collapsed. After that a press closes an open detail, returns from
        // a trip view to the full range, or finishes the screen when it came from a trip detail
        // with the controller hidden.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.cardObjectSpecification.visibility =
                    if (secondaryVehicleId != 0) View.VISIBLE else View.GONE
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
                // A detail open in trip-wise mode closes back to the trip detail panel or to the
                // controller, then the map is fitted to the route.
                if (isTripWiseMode && (isAlertDetailShown || isFollowingVehicle)) {
                    isAlertDetailShown = false
                    isFollowingVehicle = false
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    bottomSheetBehavior?.setPeekHeight(0)
                    binding.layPlaybackStoppage.root.setSlideVisibility(false, window)
                    if (returnToTripDetail) {
                        binding.layPlaybackController.root.visibility = View.GONE
                        binding.layPlaybackTripDetailData.root.setSlideVisibility(true, window)
                        returnToTripDetail = false
                    } else {
                        binding.layPlaybackController.root.visibility = View.VISIBLE
                        binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    }
                    postView = binding.layPlaybackController.cardController
                    runnable = Runnable {
                        setMapPadding(0, 0, 0, binding.layPlaybackController.cardController.height)
                        moveCameraToFullRoute(150, alLatLng, true)
                    }
                } else if (!isFromTripDetail) {
                    updateSheetPeekHeight(resources.configuration)
                    if (isTripWiseMode) {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    isShowingAlert = false
                    isShowingMapControls = true
                    showMapControls()
                    binding.layPlaybackController.root.visibility = View.GONE
                    binding.layPlaybackStoppage.root.setSlideVisibility(false, window)
                    binding.layPlaybackTripDetailData.root.setSlideVisibility(false, window)
                    postView = binding.slideLayout.backButton
                    runnable = Runnable {
                        setMapPadding(0, 0, 0, binding.slideLayout.backButton.height)
                        resetPlayback()
                        setPlayBackData(currentTripWiseItem, null, tripList, false)
                    }
                } else {
                    // Opened from a trip detail with no controller showing, back leaves the
                    // screen.
                    if (binding.layPlaybackController.root.visibility != View.VISIBLE) {
                        finish()
                        return
                    }
                    updateSheetPeekHeight(resources.configuration)
                    isShowingAlert = false
                    isShowingMapControls = true
                    showMapControls()
                    binding.layPlaybackController.root.visibility = View.GONE
                    binding.layPlaybackStoppage.root.setSlideVisibility(false, window)
                    postView = binding.slideLayout.backButton
                    runnable = Runnable {
                        setMapPadding(0, 0, 0, binding.slideLayout.backButton.height)
                        resetPlayback()
                        setPlayBackData(currentTripWiseItem, null, tripList, false)
                    }
                }
                // Padding and redrawing run after layout, when the chosen view has its height.
                postView.post(runnable)
            }
        })
    }

    /**
     * Inflates menu x with item rr hidden. The app bar offset listener shows rr again once the
     * sheet's app bar has scrolled away.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.x, menu)
        menu?.findItem(R.id.rr)?.let {
            it.isVisible = false
        }

        binding.panelPlaybackBottomSheet.appBarLayout.addOnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            onAppBarOffsetChanged(
                menu,
                appBarLayout,
                verticalOffset
            )
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // The launcher is unregistered and the playback ticker stopped before the activity is
        // torn down.
        activityLauncher.unregister()
        cancelTimer()
        super.onDestroy()
    }

    /**
     * Item rr clicks the sheet's more button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.rr -> {
                binding.panelPlaybackBottomSheet.btnMore.performClick()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every change, by the user or by code, goes to updatePlaybackPosition. Code that sets
     * progress detaches this listener first.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        updatePlaybackPosition(progress)
    }

    /**
     * A changed map provider restarts the screen with the same intent, so the new instance reads
     * the same extras. A changed map type releases the map and creates it again with the new type.
     */
    override fun onResume() {
        super.onResume()

        // Reload the screen when the map provider was changed in the settings
        if (currentMapProvider() != VTSApplication.config().mapProvider()) {
            finish()
            startActivity(intent)
            setMapProvider(VTSApplication.config().mapProvider())
        }

        // Re-create the map when the map type was changed in the settings
        if (currentMapType() != sessionHelper.getMapType()) {
            releaseMap()
            initMap()
            setMapType(sessionHelper.getMapType())
        }
    }

    /**
     * The ticker stops while the user drags, so the timer does not also move the position.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        cancelTimer()
    }

    /**
     * Playback continues from the dragged position only if it was running.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (isPlaying) {
            startPlayback()
        }
    }

    // Members that the screen calls and that no piece of it declares.

    private fun pausePlayback() = cancelTimer()

    /**
     * Starts the ticker again only when playback was on before the pause.
     */
    private fun resumePlayback() {
        if (isPlaying) startPlayback()
    }

    // A new tick interval takes effect when the running timer starts again.
    private fun restartPlayback() {
        // A running timer keeps its old interval, so it is stopped and started again with the new
        // one.
        pausePlayback()
        resumePlayback()
    }

    // speed is the factor picked on the speed button: 2 plays twice as fast as 1.
    private fun setTickInterval(speed: Long) {
        // Integer division in milliseconds: factor 2 gives 125 and factor 4 gives 62. A factor of
        // 0 throws ArithmeticException.
        animationDelay = 250L / speed
    }

    // Lists the selected tab's rows again.
    private fun refreshTrips() =
        binding.layTripList.tabLayout.getTabAt(binding.layTripList.tabLayout.selectedTabPosition)?.let { onTabSelected(it) }

    /**
     * Finds the first adapter row whose item is this same trip object, compared by reference.
     */
    private fun scrollToTrip(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) =
        binding.layTripList.rvTripList.scrollToPosition(
            (0 until tripWisePlaybackAdapter.itemCount).indexOfFirst { tripWisePlaybackAdapter.getItem(it).item === trip })

    /** Adds a start or end flag for an idle or a stop to the marker details; redrawMarkers draws it. */
    private fun addFlagDetail(millis: Long, lat: Double, lon: Double, time: String, location: String, name: String) =
        alMarkerDetail.add(PlayBackMarkerDetail(millis, "typeFlag", alMarkerDetail.size,
            TripWisePlaybackItem.Trip.Path(lat = lat, lon = lon, millis = millis, time = time, location = location), name))

    /**
     * Start and end flags of an idle share its time and position; only the time text differs.
     */
    private fun drawIdleStart(idle: TripWisePlaybackItem.Trip.Idle) =
        addFlagDetail(idle.idleMillis, idle.lat, idle.lon, idle.startTime, idle.location, "start")

    private fun drawIdleEnd(idle: TripWisePlaybackItem.Trip.Idle) =
        addFlagDetail(idle.idleMillis, idle.lat, idle.lon, idle.endTime, idle.location, "end")

    /**
     * Both flags of a stop use its arrival time as their time, with the arrival and departure
     * texts.
     */
    private fun drawStoppageStart(stop: TripWisePlaybackItem.Stoppage) =
        addFlagDetail(stop.arrivalMillis, stop.lat, stop.lon, stop.arrivalTime, stop.location, "start")

    private fun drawStoppageEnd(stop: TripWisePlaybackItem.Stoppage) =
        addFlagDetail(stop.arrivalMillis, stop.lat, stop.lon, stop.departureTime, stop.location, "end")

    /**
     * Moves the camera to the detail's flag position.
     */
    private fun scrollToDataPoint(detail: PlayBackMarkerDetail) = moveCamera(detail.flagItem.position())

    /**
     * False when there is no selected vehicle, no video data or an empty channel list.
     */
    private fun hasVideoChannels() = selectedVehicle?.videoData?.channelList.orEmpty().isNotEmpty()

    private fun showNoVideoMessage() = showToast(getString(R.string.no_video_channels))

    // The labels button shows whether the markers carry their labels.
    private fun updateLabelButton() {
        binding.btnShowLabel.isSelected = isPlaybackPaused
    }

    // Settings saved from this screen's settings dialog.
    private fun isPlaybackConfigChanged() = mPlaybackViewModel.getSaveSettingData().value is Result.Success<*>

    // The sheet's menu item shows once its app bar has scrolled away.
    private fun onAppBarOffsetChanged(menu: Menu?, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The item shows only when the app bar is fully scrolled away: with a range of 300, an
        // offset of -300 shows it, while -150 or 0 hides it.
        menu?.findItem(R.id.rr)?.isVisible = verticalOffset != 0 && -verticalOffset == appBarLayout.totalScrollRange
    }

    /**
     * Goes through the back dispatcher, so the back callback decides what closes.
     */
    private fun onCloseClick(view: View) = onBackPressedDispatcher.onBackPressed()

    private fun onCollapseClick(view: View) = bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)

    /**
     * Fits the sheet's toolbar and header to the sheet state. Dragging and collapsed states give
     * the toolbar no height. The expanded state gives it the action bar height and shows the
     * status bar.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheetView: View, newState: Float) {
        }

        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheetView: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    binding.panelPlaybackBottomSheet.toolbar.updateLayoutParams { height = 0 }
                }

                // Collapsed: the status bar is hidden while data points are shown, app bar
                // dragging is turned off, the header sits 35 dp from the top and the app bar is
                // expanded.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    if (this@PlaybackActivityV3.isShowDataPoints) {
                        WindowInsetsControllerCompat(window, binding.root).hide(
                            WindowInsetsCompat.Type.statusBars()
                        )
                    }

                    // Disable app bar scrolling
                    setAppBarScrollingEnabled(false)
                    binding.panelPlaybackBottomSheet.toolbar.updateLayoutParams { height = 0 }

                    val layoutParams = binding.panelPlaybackBottomSheet.headerView.layoutParams as CollapsingToolbarLayout.LayoutParams
                    layoutParams.topMargin = 35.0.dpToPx().toInt()
                    binding.panelPlaybackBottomSheet.headerView.layoutParams = layoutParams

                    binding.panelPlaybackBottomSheet.appBarLayout.setExpanded(true)

                }

                // Expanded: the toolbar takes the theme's action bar height and the header moves
                // below it. When the attribute cannot be resolved, both keep their sizes.
                BottomSheetBehavior.STATE_EXPANDED -> {
                    WindowInsetsControllerCompat(window, binding.root).show(
                        WindowInsetsCompat.Type.statusBars()
                    )

                    // Give the toolbar the action bar height and move the header below it
                    binding.panelPlaybackBottomSheet.toolbar.updateLayoutParams {
                        val typedValue = TypedValue()
                        if (theme.resolveAttribute(
                                android.R.attr.actionBarSize,
                                typedValue,
                                true
                            )
                        ) {
                            height = TypedValue.complexToDimensionPixelSize(
                                typedValue.data, resources.displayMetrics
                            )

                            val margin = height
                            val layoutParams = binding.panelPlaybackBottomSheet.headerView.layoutParams as CollapsingToolbarLayout.LayoutParams
                            layoutParams.topMargin = margin
                            binding.panelPlaybackBottomSheet.headerView.layoutParams = layoutParams

                        }
                    }

                    // Disable app bar scrolling
                    setAppBarScrollingEnabled(false)
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }
}
