/*
 * Hosts a Google map for a screen and wraps its API. onCreate reads the provider and map type from
 * the session, then calls initMap, which finds or inserts a SupportMapFragment and asks for the
 * map on a later main-thread message. onMapReady stores the map, wires marker clicks, applies the
 * saved map type, and runs the onBaseMapReady hooks and then the queued tasks. Before that,
 * methods that use googleMap with ?. do nothing and those that use !! throw, so they belong in a
 * hook or a task. Geofence handles are kept in a list, and GPS updates are dropped in onDestroy.
 */
package welratec.trakzee.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import com.google.maps.android.SphericalUtil
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.ThemeHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.remote.VtsService
import welratec.trakzee.viewmodel.GeofenceViewModel
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.viewmodel.ReportViewModel
import welratec.trakzee.widget.BaseActivity

/**
 * Base of the map screens: puts a Google map into the view that the subclass names, and calls the
 * map-ready hook once the map is there. Markers, lines and shapes are handed out as `Any` handles.
 * The subclasses use several names for one role: each hands on to one main member.
 */
abstract class BaseMapActivity<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) : BaseActivity<VB>(inflate) {
    /**
     * Null until onMapReady and again after releaseMap; isMapReady reports exactly this.
     */
    var googleMap: GoogleMap? = null
        private set
    /**
     * Only markers whose tag is a PlayBackMarkerDetail reach this listener; there is one listener,
     * and setting another replaces it.
     */
    private var markerClickListener: ((Any, PlayBackMarkerDetail) -> Unit)? = null
    /**
     * Work asked for before the map exists; onMapReady runs it once, in order, and empties the
     * list.
     */
    private val mapReadyTasks = ArrayList<() -> Unit>()
    /**
     * Keeps repeated initMap calls, under any of its alias names, from adding a second fragment or
     * asking twice for the map; releaseMap clears it.
     */
    private var mapRequested = false
    /**
     * Holds every handle that drawGeofence returns, so clearGeofences can take them off without
     * touching markers or lines.
     */
    private val geofences = ArrayList<Any>()
    /**
     * Built on first use, when the activity can already serve as its Context.
     */
    val imageHelper by lazy { ImageHelper(this) }

    /** The map type on the map (a GoogleMap.MAP_TYPE_ value), and the provider the screen was built for. */
    var currentMapType = 0
        /**
         * The property's default JVM accessors would clash with the getCurrentMapType() and
         * setCurrentMapType(Int) functions below, so they are renamed.
         */
        @JvmName("currentMapTypeValue") get
        @JvmName("currentMapTypeSet") set
    var currentMapProvider: MapProvider? = null
        /**
         * Renamed for the same reason: getCurrentMapProvider() and setCurrentMapProvider() are
         * declared as functions too.
         */
        @JvmName("currentMapProviderValue") get
        @JvmName("currentMapProviderSet") set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentMapProvider = sessionHelper.selectedMapProvider
        // currentMapType holds the session's type only until the map is ready, when changeMapType
        // sets it again from the saved position.
        currentMapType = sessionHelper.getMapType()
        // initMap looks the map's container up by id, so it comes after super.onCreate.
        initMap()
    }

    // The view that holds the map: a subclass gives its id under one of these names.
    open fun getMapFragmentId() = 0
    open fun getMapViewId() = 0
    open fun getMapContainerId() = 0
    open fun getLayoutResId() = 0
    open fun getLayoutId() = 0
    /**
     * The first non-zero id among the five hooks, in the order listed; a subclass that overrides
     * only getMapViewId gets that id. If all five return 0, first throws NoSuchElementException.
     */
    open fun getContentLayoutId() =
        listOf(getMapFragmentId(), getMapViewId(), getMapContainerId(), getLayoutResId(), getLayoutId()).first { it != 0 }

    /** Puts the map into its view, once; the map is ready after the screen has set itself up. */
    fun initMap() {
        if (mapRequested) return
        mapRequested = true
        // Reuses a SupportMapFragment already in the container, such as one the fragment manager
        // restored with the activity; otherwise a new one is added.
        val fragment = supportFragmentManager.findFragmentById(getContentLayoutId()) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                // commitNow attaches the fragment at once, so it is in place before getMapAsync is
                // called.
                supportFragmentManager.beginTransaction().replace(getContentLayoutId(), it).commitNow()
            }
        // Posting defers getMapAsync to a later main-thread message, so the code a subclass runs
        // after super.onCreate finishes before onMapReady can fire.
        Handler(Looper.getMainLooper()).post { fragment.getMapAsync { onMapReady(it) } }
    }
    /**
     * Aliases of initMap; all share the mapRequested guard.
     */
    fun setUpMapFragment() = initMap()
    fun setupMap() = initMap()
    fun setUpMap() = initMap()
    fun initMapView() = initMap()

    fun releaseMap() {
        // Removes the fragment right away; tasks still in mapReadyTasks stay queued and run when a
        // later initMap produces a new map.
        supportFragmentManager.findFragmentById(getContentLayoutId())?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        googleMap = null
        // Cleared so the next initMap builds a fresh fragment.
        mapRequested = false
    }

    private fun onMapReady(map: GoogleMap) {
        // Set first, so isMapReady is true and the !! calls in the hooks and queued tasks find the
        // map.
        googleMap = map
        map.setOnMarkerClickListener { marker ->
            (marker.tag as? PlayBackMarkerDetail)?.let { markerClickListener?.invoke(marker, it) }
            // Returning false lets Google Maps also do its default click behaviour: it centres on
            // the marker and shows the marker's info window if it has one.
            false
        }
        // The saved map type is applied before the screen's hooks draw anything.
        changeMapType()
        onBaseMapReady()
        // Queued tasks run after the hooks. A task that calls addMapReadyTask runs the new task at
        // once, since googleMap is set, so the list isn't changed during this loop.
        mapReadyTasks.forEach { it() }
        mapReadyTasks.clear()
    }

    /**
     * ViewModelProvider hands back the same ReportViewModel for this activity on every call.
     */
    fun getReportViewModel() = ViewModelProvider(this)[ReportViewModel::class.java]

    fun isMapReady() = googleMap != null
    /**
     * Both numbers are 0 until the view has been laid out.
     */
    fun getMapDimensions() = findViewById<View>(getContentLayoutId()).let { Pair(it.width, it.height) }

    /** The user's map settings: the saved map type. */
    fun setupMapSettings() = changeMapType()
    fun initMapControls() = setupMapSettings()

    /**
     * Queued until the map is ready. Google Maps throws SecurityException when the location layer
     * is turned on without a location permission.
     */
    fun setMyLocationEnabled(enabled: Boolean) = addMapReadyTask { googleMap!!.isMyLocationEnabled = enabled }
    fun showMyLocation(enabled: Boolean) = setMyLocationEnabled(enabled)

    /** Runs [task] once the map is ready (now, if it is). */
    fun addMapReadyTask(task: () -> Unit) = if (isMapReady()) task() else mapReadyTasks.add(task).let {}
    /**
     * Alias of addMapReadyTask, where .let {} turns the Boolean returned by add into Unit, so both
     * branches of its if return Unit.
     */
    fun addMapLoadedTask(task: () -> Unit) = addMapReadyTask(task)

    // The map-ready hook: subclasses override one of these names.
    open fun onBaseMapReady() {
        // The default hook calls all ten steps below in this order, and each does nothing unless
        // overridden. A subclass that overrides onBaseMapReady without calling super skips all of
        // them.
        initMapData(); onMapInitialized(); updateMapDetails(); showLocationOnMap(); showDataOnMap()
        showStoppageDetails(); showViolationDetails(); showInactiveDetails(); fetchDetails(); onMapLoaded()
    }
    open fun initMapData() {}
    open fun onMapInitialized() {}
    open fun updateMapDetails() {}
    open fun showLocationOnMap() {}
    open fun showDataOnMap() {}
    open fun showStoppageDetails() {}
    open fun showViolationDetails() {}
    open fun showInactiveDetails() {}
    open fun fetchDetails() {}
    open fun onMapLoaded() {}

    // Toolbar: the action bar, with a back arrow (BaseActivity.initToolbar, setUpToolbar).
    fun enableBackButton() = showBackButton()
    fun enableBackNavigation() = showBackButton()
    fun showHomeAsUp() = showBackButton()
    /**
     * Does nothing when the screen has no action bar.
     */
    fun setToolbarSubtitle(subtitle: String?) { supportActionBar?.subtitle = subtitle }

    // Map type: the session keeps the one the user picked; the map may show another for a while.
    fun setMapType(type: MapTypeBean) {
        currentMapType = type.mapType
        // currentMapType changes even while googleMap is null, but then no map gets the type; the
        // session's saved choice is never touched here.
        googleMap?.mapType = type.mapType
    }
    fun setMapType(type: Int) = setMapType(MapTypeBean(type))
    /**
     * The default reads the session's saved position on each call, so changeMapType() goes back to
     * the user's pick.
     */
    fun changeMapType(type: MapTypeBean = MapTypeBean.at(sessionHelper.mapTypePosition)) = setMapType(type)
    fun setMapLayer(type: MapTypeBean) = setMapType(type)
    fun applyMapType(type: MapTypeBean) = setMapType(type)
    fun refreshMapType() = changeMapType()
    fun refreshMapLayers() = changeMapType()
    fun reloadMap() = changeMapType()
    fun getCurrentMapType() = currentMapType
    fun currentMapType() = currentMapType
    /**
     * Same as setMapType(Int), under the name the property's setter would have had.
     */
    fun setCurrentMapType(type: Int) = setMapType(MapTypeBean(type))

    /** Whether map types can be switched (Google maps), and the user's saved type to go back to. */
    fun getMapLayerInfo() = Pair(currentMapProvider == MapProvider.MAP_PROVIDER_GOOGLE,
        MapTypeBean.at(sessionHelper.mapTypePosition))
    /**
     * Aliases of getMapLayerInfo. Its first value is true only for the Google provider, so a null
     * provider gives false; its second is the saved type, read from the session on each call.
     */
    fun getMapLayerState() = getMapLayerInfo()
    fun getMapButtonState() = getMapLayerInfo()
    fun getInitialRange() = getMapLayerInfo()

    /** Called after the user picks another map type; a screen redraws what depends on it. */
    open fun onMapChanged() {}

    fun getCurrentMapProvider() = currentMapProvider
    fun currentMapProvider() = currentMapProvider
    /**
     * Only stores the provider; the map already shown is not rebuilt.
     */
    fun setCurrentMapProvider(provider: MapProvider?) { currentMapProvider = provider }
    fun setMapProvider(provider: MapProvider?) = setCurrentMapProvider(provider)
    fun changeMapProvider(provider: MapProvider?) = setCurrentMapProvider(provider)

    // Camera
    fun moveCamera(target: LatLng, zoom: Float = DEFAULT_ZOOM, bearing: Float = 0f) {
        // Jumps at once, with tilt 0, and does nothing while the map is null. The animate-named
        // aliases below come through here too, so they also jump.
        googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(target, zoom, 0f, bearing)))
    }
    fun moveCamera(lat: Double, lng: Double) = moveCamera(LatLng(lat, lng))
    fun moveCameraTo(lat: Double, lng: Double) = moveCamera(LatLng(lat, lng))
    fun moveCameraTo(target: LatLng) = moveCamera(target)
    fun moveToLocation(lat: Double, lng: Double) = moveCamera(LatLng(lat, lng))
    fun setMapPosition(lat: Double, lng: Double) = moveCamera(LatLng(lat, lng))
    fun zoomToLatLng(target: LatLng) = moveCamera(target)
    fun animateToLatLng(target: LatLng) = moveCamera(target)
    fun animateCamera(target: LatLng) = moveCamera(target)
    fun animateCameraTo(target: LatLng) = moveCamera(target)
    fun moveToFinalPosition(target: LatLng) = moveCamera(target)
    /**
     * Keeps the current zoom and turns the camera to bearing.
     */
    fun moveCameraWithBearing(target: LatLng, bearing: Float) = moveCamera(target, getZoomLevel(), bearing)
    fun animateCameraWithBearing(target: LatLng, bearing: Float, zoom: Float) = moveCamera(target, zoom, bearing)
    fun moveVehicleCamera(target: LatLng, bearing: Float, zoom: Float) = moveCamera(target, zoom, bearing)
    /**
     * DEFAULT_ZOOM, 15, while there is no map.
     */
    fun getZoomLevel() = googleMap?.cameraPosition?.zoom ?: DEFAULT_ZOOM

    /** Fits the camera to [points], [padding] pixels in from the map's edges. */
    fun zoomToBounds(padding: Int, points: List<LatLng>, animate: Boolean) {
        // build() throws IllegalStateException for an empty points list, and Google Maps throws
        // for this two-argument newLatLngBounds if the map has not been laid out yet.
        val bounds = LatLngBounds.Builder().apply { points.forEach { include(it) } }.build()
        val update = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        // animate chooses between a smooth move and a jump; both do nothing while the map is null.
        if (animate) googleMap?.animateCamera(update) else googleMap?.moveCamera(update)
    }
    fun fitRouteBounds(padding: Int, points: List<LatLng>, animate: Boolean) = zoomToBounds(padding, points, animate)
    fun fitBounds(padding: Int, points: List<LatLng>, animate: Boolean) = zoomToBounds(padding, points, animate)
    fun moveCameraToFullRoute(padding: Int, points: List<LatLng>, animate: Boolean) = zoomToBounds(padding, points, animate)
    fun moveCameraToBounds(padding: Int, points: List<LatLng>, animate: Boolean) = zoomToBounds(padding, points, animate)

    /**
     * Google Maps keeps its controls and the camera's centre inside this padding, given in pixels.
     */
    fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) = googleMap?.setPadding(left, top, right, bottom)
    fun setMapControlPadding(left: Int, top: Int, right: Int, bottom: Int) = setMapPadding(left, top, right, bottom)

    // The screen's date range (BaseActivity's), under the names the screens use.
    fun getCalendarFrom() = fromCalendar
    fun getCalendarTo() = toCalendar
    fun fromCalendar() = fromCalendar
    fun toCalendar() = toCalendar

    /** Shows the date range on the toolbar, in the 12-hour clock. */
    fun showCustom12HourRangeDate() = setToolbarSubtitle(
        "${DateFormat.format("dd-MM-yyyy hh:mm a", fromCalendar)} - ${DateFormat.format("dd-MM-yyyy hh:mm a", toCalendar)}")

    /**
     * Give the screens BaseActivity's binding and session helper.
     */
    fun binding() = binding
    fun device() = sessionHelper

    // BaseActivity's loader, messages and toolbar, under the names the screens use.
    fun setLoadingVisible(visible: Boolean) = showLoader(visible)
    fun showProgressDialog() = showLoader(true)
    fun hideProgressDialog() = showLoader(false)
    fun setToolbarIcon(icon: Int) = setToolbarNavigationIcon(icon)
    fun printLog(message: String) = logMessage(message)

    /** The user's settings that the screens read (date format, project). */
    val appModel get() = sessionHelper

    // Markers: a handle is the map's marker; a marker carrying a detail reports clicks with it.
    fun addMarker(position: LatLng, icon: Bitmap, anchorU: Float = 0.5f, anchorV: Float = 1f, rotation: Float = 0f,
                  zIndex: Float = 0f, detail: PlayBackMarkerDetail? = null): Any =
        googleMap!!.addMarker(MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromBitmap(icon))
            .anchor(anchorU, anchorV).rotation(rotation).zIndex(zIndex)).apply { tag = detail }
    /**
     * Detail-first variants of addMarker, with rotation 0. addMarker's default anchor is (0.5, 1),
     * which puts the icon's bottom centre on the position. The detail goes into the tag for the
     * click listener, and the !! means the map must be ready.
     */
    fun addMarker(detail: PlayBackMarkerDetail?, position: LatLng, icon: Bitmap, anchorU: Float, anchorV: Float,
                  zIndex: Float) = addMarker(position, icon, anchorU, anchorV, 0f, zIndex, detail)
    fun placeMarker(detail: PlayBackMarkerDetail?, position: LatLng, icon: Bitmap, anchorU: Float, anchorV: Float,
                    zIndex: Float) = addMarker(position, icon, anchorU, anchorV, 0f, zIndex, detail)
    fun addMapMarker(position: LatLng, icon: Bitmap, anchorU: Float, anchorV: Float, rotation: Float) =
        addMarker(position, icon, anchorU, anchorV, rotation)
    fun addCustomMarkerOnMap(position: LatLng, icon: Bitmap, anchorU: Float, anchorV: Float) =
        addMarker(position, icon, anchorU, anchorV)
    /**
     * These add a new marker on each call, and this two-argument updateMarker does too; to move an
     * existing marker, use the four-argument updateMarker.
     */
    fun createMarker(position: LatLng, icon: Bitmap) = addMarker(position, icon)
    fun showLocation(position: LatLng, icon: Bitmap) = addMarker(position, icon)
    fun updateMarker(position: LatLng, icon: Bitmap) = addMarker(position, icon)
    fun addMarkerAndZoom(position: LatLng, icon: Bitmap, anchorU: Float, anchorV: Float): Any {
        // The camera moves first, at DEFAULT_ZOOM, and then the marker is added at the same point.
        moveCamera(position)
        return addMarker(position, icon, anchorU, anchorV)
    }

    /** Moves a marker, with a new icon and rotation. */
    fun updateMarker(marker: Any, position: LatLng, icon: Bitmap, rotation: Float) {
        (marker as Marker).position = position
        // The cast above throws ClassCastException for a handle that isn't a Marker; each call
        // makes a new descriptor from the bitmap.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon))
        marker.rotation = rotation
    }
    fun rotateMarker(marker: Any, position: LatLng, icon: Bitmap, rotation: Float) = updateMarker(marker, position, icon, rotation)
    fun placeVehicleMarker(marker: Any, position: LatLng, icon: Bitmap, rotation: Float) =
        updateMarker(marker, position, icon, rotation)
    fun updateVehicleMarker(marker: Any, position: LatLng, icon: Bitmap, rotation: Float) =
        updateMarker(marker, position, icon, rotation)
    /**
     * Sets the position at once, with no animation, and throws for a handle that isn't a Marker.
     */
    fun animateMarkerTo(marker: Any, position: LatLng) { (marker as Marker).position = position }

    fun updateMarkerIcon(marker: Any, icon: Bitmap) = (marker as Marker).setIcon(BitmapDescriptorFactory.fromBitmap(icon))
    fun setMarkerIcon(marker: Any, icon: Bitmap) = updateMarkerIcon(marker, icon)

    /**
     * Stores the listener; onMapReady's marker click handler reads it on each click, so it may be
     * set before or after the map is ready.
     */
    fun setMarkerClickListener(listener: (Any, PlayBackMarkerDetail) -> Unit) { markerClickListener = listener }
    fun setOnMarkerClickListener(listener: (Any, PlayBackMarkerDetail) -> Unit) = setMarkerClickListener(listener)
    /**
     * Queued until the map is ready. The default does nothing, so a call with no argument replaces
     * any earlier click listener with one that ignores taps.
     */
    fun setMapClickListener(listener: (LatLng) -> Unit = {}) = addMapReadyTask { googleMap!!.setOnMapClickListener(listener) }
    fun setLatLngListener(listener: (LatLng) -> Unit) = setMapClickListener(listener)
    fun setMapIdleListener(listener: () -> Unit) = addMapReadyTask { googleMap!!.setOnCameraIdleListener(listener) }

    /** Google Maps draws each change by itself, so there is nothing to group. */
    fun setBulkUpdate(bulk: Boolean) {}
    fun setBulkMarkerMode(bulk: Boolean) = setBulkUpdate(bulk)
    fun setMarkerBatchUpdate(bulk: Boolean) = setBulkUpdate(bulk)

    // Any handle: marker, line or shape.
    fun removeMarker(handle: Any?) {
        // Null and any other type are ignored.
        when (handle) {
            is Marker -> handle.remove()
            is Polyline -> handle.remove()
            is Polygon -> handle.remove()
            is Circle -> handle.remove()
        }
    }
    fun removeObject(handle: Any?) = removeMarker(handle)
    fun removeOverlay(handle: Any?) = removeMarker(handle)
    fun removePolyline(handle: Any?) = removeMarker(handle)
    /**
     * Removes every object on the map, geofences included; the geofences list keeps its handles
     * until clearGeofences runs.
     */
    fun clearMap() = googleMap?.clear()

    fun setMarkerVisible(handle: Any?, visible: Boolean) {
        // Null and other types are ignored, as in removeMarker.
        when (handle) {
            is Marker -> handle.isVisible = visible
            is Polyline -> handle.isVisible = visible
            is Polygon -> handle.isVisible = visible
            is Circle -> handle.isVisible = visible
        }
    }
    fun setMarkerVisibility(handle: Any?, visible: Boolean) = setMarkerVisible(handle, visible)
    fun setObjectVisible(handle: Any?, visible: Boolean) = setMarkerVisible(handle, visible)
    fun setMapObjectVisible(handle: Any?, visible: Boolean) = setMarkerVisible(handle, visible)
    fun setOverlayVisible(handle: Any?, visible: Boolean) = setMarkerVisible(handle, visible)
    fun setPolylineVisibility(handle: Any?, visible: Boolean) = setMarkerVisible(handle, visible)

    // Lines
    fun addPolyline(color: Int, width: Int, points: List<LatLng?>): Any =
        googleMap!!.addPolyline(PolylineOptions().addAll(points.filterNotNull()).color(color).width(width.toFloat()))
    /**
     * Aliases of addPolyline, which drops null points before drawing and needs a ready map.
     */
    fun drawPolyline(color: Int, width: Int, points: List<LatLng?>) = addPolyline(color, width, points)
    fun addRoutePolyline(color: Int, width: Int, points: List<LatLng?>) = addPolyline(color, width, points)
    /**
     * The colour resource is turned into a colour int through this activity before the line is
     * drawn.
     */
    fun addPolylineWithColorRes(colorRes: Int, width: Int, points: List<LatLng?>) =
        addPolyline(ContextCompat.getColor(this, colorRes), width, points)
    fun drawPolylineRes(colorRes: Int, width: Int, points: List<LatLng?>) = addPolylineWithColorRes(colorRes, width, points)
    /**
     * A two-point line, LINE_WIDTH (8) pixels wide unless a width is given.
     */
    fun addSegment(from: LatLng, to: LatLng, color: Int, width: Int = LINE_WIDTH) = addPolyline(color, width, listOf(from, to))
    fun drawSegment(from: LatLng, to: LatLng, color: Int) = addSegment(from, to, color)
    fun drawColoredSegment(from: LatLng, to: LatLng, color: Int) = addSegment(from, to, color)
    fun addRouteSegment(from: LatLng, to: LatLng, color: Int, width: Int) = addSegment(from, to, color, width)
    fun addRouteLine(from: LatLng, to: LatLng, color: Int, width: Int) = addSegment(from, to, color, width)
    fun drawPolyline(from: LatLng, to: LatLng, color: Int, width: Int) = addSegment(from, to, color, width)
    fun addSegmentWithColorRes(from: LatLng, to: LatLng, colorRes: Int, width: Int) =
        addSegment(from, to, ContextCompat.getColor(this, colorRes), width)
    fun addRouteSegmentWithColorRes(from: LatLng, to: LatLng, colorRes: Int, width: Int) =
        addSegmentWithColorRes(from, to, colorRes, width)
    fun drawLine(from: LatLng, to: LatLng, colorRes: Int, width: Int) = addSegmentWithColorRes(from, to, colorRes, width)

    /**
     * An empty list for a null or non-Polyline handle.
     */
    fun getPolylinePoints(polyline: Any?) = (polyline as? Polyline)?.points ?: emptyList()
    /**
     * Setting points replaces the whole list, so each append copies every point: adding 1 point to
     * a 100-point line sets a new 101-point list. Non-Polyline handles are ignored.
     */
    fun addPolylinePoints(points: List<LatLng>, polyline: Any?) {
        (polyline as? Polyline)?.let { it.points = it.points + points }
    }
    fun addPolylinePoint(point: LatLng, polyline: Any?) = addPolylinePoints(listOf(point), polyline)
    fun addPointToPolyline(point: LatLng, polyline: Any?) = addPolylinePoint(point, polyline)
    fun addPointsToPolyline(points: List<LatLng>, polyline: Any?) = addPolylinePoints(points, polyline)
    fun appendPolylinePoints(points: List<LatLng>, polyline: Any?) = addPolylinePoints(points, polyline)
    /** Keeps the first [count] points of a line. */
    fun trimPolyline(count: Int, polyline: Any?) {
        (polyline as? Polyline)?.let { it.points = it.points.take(count) }
    }
    /**
     * Replaces every point with a copy of points; non-Polyline handles are ignored.
     */
    fun updatePolyline(points: List<LatLng>, polyline: Any?) {
        (polyline as? Polyline)?.points = ArrayList(points)
    }
    /**
     * Alias of trimPolyline. take keeps every point when count exceeds the size, and throws
     * IllegalArgumentException for a negative count.
     */
    fun trimPolylinePoints(count: Int, polyline: Any?) = trimPolyline(count, polyline)

    /**
     * A geofence: a circle of radius [region] metres round a single point, else the polygon of
     * [points]. Colours are ints or colour strings ("#RRGGBB").
     */
    fun drawGeofence(points: List<LatLng>, region: Any?, type: Any?, fillColor: Any?, strokeColor: Any?): Any {
        // Ints pass through as they are. Anything else goes by its string to Color.parseColor,
        // which also takes "#AARRGGBB" and throws IllegalArgumentException for text it can't read,
        // null included.
        fun color(c: Any?) = c as? Int ?: Color.parseColor(c.toString())
        // Exactly one point gives a circle whose radius in metres is region's text read as a
        // number, so region 500 gives a 500 m circle; any other count, zero included, gives a
        // polygon. A region that isn't numeric throws NumberFormatException.
        val fence: Any = if (points.size == 1) googleMap!!.addCircle(CircleOptions().center(points[0])
            .radius(region.toString().toDouble()).fillColor(color(fillColor)).strokeColor(color(strokeColor)))
        else googleMap!!.addPolygon(PolygonOptions().addAll(points).fillColor(color(fillColor)).strokeColor(color(strokeColor)))
        // Kept so clearGeofences can remove it later.
        return fence.also { geofences.add(it) }
    }
    fun clearGeofences() {
        // Each handle goes through removeMarker, which takes circles and polygons alike.
        geofences.forEach { removeMarker(it) }
        geofences.clear()
    }

    // The marker icons, under the names the screens use.
    fun markerIcons() = imageHelper
    /**
     * Every name in this group returns the one lazy ImageHelper.
     */
    val animationManager get() = imageHelper
    fun iconFactory() = imageHelper
    fun imageHelper() = imageHelper
    fun alertIconProvider() = imageHelper
    fun alertIconHelper() = imageHelper
    fun getMarkerIconProvider() = imageHelper
    fun getMarkerIconHelper() = imageHelper
    fun getVehicleIconHelper() = imageHelper
    /**
     * Renamed so its getter doesn't clash with the getVehicleIconHelper() function above.
     */
    @get:JvmName("vehicleIconHelperValue") val vehicleIconHelper get() = imageHelper
    fun getVehicleIconProvider() = imageHelper
    fun getIconProvider() = imageHelper
    fun getMarkerHelper() = imageHelper
    fun markerIconHelper() = imageHelper
    fun distanceIconHelper() = imageHelper

    // The live vehicle view's names. The session and the server API:
    val helper: SessionHelper get() = sessionHelper
    val settings: SessionHelper get() = sessionHelper
    fun getPrefs() = sessionHelper
    val service: VtsService get() = apiService
    fun getRemoteApi() = apiService
    /**
     * The ThemeHelper object itself.
     */
    val themeHelper get() = ThemeHelper
    /**
     * Returns this activity, not a ViewModel.
     */
    fun viewModel() = this
    fun getUserSettings() = sessionHelper
    fun onTooltipOpened() = logEvent("tooltip", "tooltip_opened")
    /**
     * Falls back to Google when no provider has been set.
     */
    fun mapProvider() = currentMapProvider ?: MapProvider.MAP_PROVIDER_GOOGLE
    /**
     * The id, paired with whether the session's screenRights contains it.
     */
    fun getRightStatus(screenId: String) = Pair(screenId, sessionHelper.screenRights.contains(screenId))

    fun logAnalyticsEvent(category: String, action: String) = logEvent(category, action)

    // The screen's toolbar and loader:
    fun showBackArrow(show: Boolean) = supportActionBar?.setDisplayHomeAsUpEnabled(show)
    fun showProgress(show: Boolean) = showLoader(show)
    fun setLoading(show: Boolean) = showLoader(show)
    /**
     * Sets the map's padding, not the view's margins.
     */
    fun setMargins(left: Int, top: Int, right: Int, bottom: Int) = setMapPadding(left, top, right, bottom)

    /** The period a screen shows, and its state on the map. */
    val calFrom get() = fromCalendar
    val calTo get() = toCalendar
    /**
     * These fields are only stored here for the screens to use; of them, handleLocation reads
     * isCameraFollowing.
     */
    var selectedIndex = 0
    var selectedTabIndex = 0
    var markerIndex = 0
    /**
     * Renamed to avoid clashing with the markerIndex property's own setter.
     */
    @JvmName("markerIndexSet") fun setMarkerIndex(index: Int) { markerIndex = index }
    var isVehicleSelected = false
    var isCameraFollowing = true
    var mapMode = 0
    /**
     * True only when mapMode is MAP_MODE_MOBILE, which is 1.
     */
    val isMobile get() = mapMode == MAP_MODE_MOBILE
    fun setupMapMode(mode: Int) { mapMode = mode }
    private var latLng: LatLng? = null
    fun setLatLng(point: LatLng) { latLng = point }
    fun getLatLng() = latLng
    open fun isPlaying() = false
    /**
     * Defaults for screens that have no playback or no vehicle marker.
     */
    open fun getVehicleMarker(): Any? = null
    /**
     * Goes back to the session's saved map type.
     */
    fun refreshMap() = refreshMapType()
    fun changeMapType(type: Int) = setCurrentMapType(type)
    /**
     * Returns zoom unchanged.
     */
    fun zoomFor(zoom: Float) = zoom
    fun getZoomLevel(zoom: Float) = zoomFor(zoom)

    // The camera follows the vehicle while locked; it moves smoothly when the session says so.
    fun setCameraFollow(follow: Boolean) { isCameraFollowing = follow }
    fun setVehicleFocus(focus: Boolean) = setCameraFollow(focus)
    fun isCameraLocked() = isCameraFollowing
    /**
     * Read from the session on each call.
     */
    fun isCameraSmooth() = sessionHelper.isSmooth

    /** The points from one position to the next, a step each ~2 m (1..100 steps), for a smooth move. */
    fun getIntermediatePoints(from: LatLng, to: LatLng): ArrayList<LatLng> {
        // One step per 2 m of great-circle distance, kept within 1..100. For example, 50 m gives
        // 25 steps, 1 m gives 0 and so 1 step, and 1 km gives 500 and so 100.
        val steps = (SphericalUtil.computeDistanceBetween(from, to) / 2).toInt().coerceIn(1, 100)
        // Fractions run from 1/steps to 1, so from itself is left out and the last point is to.
        return ArrayList((1..steps).map { SphericalUtil.interpolate(from, to, it.toDouble() / steps) })
    }
    val geoHelper get() = this
    fun getMapHelper() = this

    /** The geofences of the user, for the screen's observer of GeofenceViewModel. */
    fun loadGeofences() = ViewModelProvider(this)[GeofenceViewModel::class.java].getGeofenceList()

    // The user's own location.
    private var locationListener: (Location?) -> Unit = {}
    /**
     * Reads locationListener on each fix, so a new listener takes effect without registering
     * again.
     */
    private val gpsListener = LocationListener { locationListener(it) }
    /**
     * Looked up on each access.
     */
    private val locationManager get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    fun setLocationListener(listener: (Location?) -> Unit) { locationListener = listener }
    fun isLocationPermissionGranted() = Utility.hasPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    fun isLocationServiceEnabled() = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    /**
     * The lint check is suppressed because the permission is checked through
     * Utility.hasPermissions on the line below.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        // Asks for GPS fixes at most every 5000 ms and only after a move of 10 m or more. Without
        // the fine location permission, nothing is requested and no error is raised.
        if (isLocationPermissionGranted()) locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 10f, gpsListener)
    }
    override fun onDestroy() {
        // Removing the listener before super.onDestroy stops the location manager from calling
        // into this activity once it is gone.
        locationManager.removeUpdates(gpsListener)
        super.onDestroy()
    }
    /** Shows the user's position: the camera goes there while it doesn't follow the vehicle. */
    fun handleLocation(location: Location) {
        // While the camera follows the vehicle, the user's position leaves the camera alone.
        if (!isCameraFollowing) moveCamera(LatLng(location.latitude, location.longitude))
    }

    companion object {
        /**
         * The zoom used by moveCamera's default and while there is no map.
         */
        const val DEFAULT_ZOOM = 15f
        const val MAP_MODE_MOBILE = 1
        const val LINE_WIDTH = 8
    }
}
