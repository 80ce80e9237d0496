// Stand-in for Google Maps (play-services-maps), whose map renders only with Google Play services
// on a device: getMapAsync calls back at once; what is added to the map is kept as objects holding
// their options, which can be read back; the camera keeps its last position; listeners are called
// when the app does what would call them. Nothing is drawn.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.*
import kotlin.math.abs
import kotlin.math.ln

fun interface OnMapReadyCallback { fun onMapReady(map: GoogleMap) }

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View = FrameLayout(inflater.context)
    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map)

    companion object { @JvmStatic fun newInstance() = SupportMapFragment() }
}

/** A camera move: to a position, or to fit bounds (the zoom that shows their larger span). */
class CameraUpdate internal constructor(val move: (CameraPosition) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic fun newCameraPosition(position: CameraPosition) = CameraUpdate { position }
    @JvmStatic fun newLatLng(target: LatLng) = CameraUpdate { it.copy(target = target) }
    @JvmStatic fun newLatLngZoom(target: LatLng, zoom: Float) = CameraUpdate { it.copy(target = target, zoom = zoom) }
    @JvmStatic fun zoomTo(zoom: Float) = CameraUpdate { it.copy(zoom = zoom) }
    @JvmStatic fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate {
        val span = maxOf(bounds.northeast.latitude - bounds.southwest.latitude,
            abs(bounds.northeast.longitude - bounds.southwest.longitude), 1e-6)
        it.copy(target = bounds.center, zoom = (ln(360 / span) / ln(2.0)).toFloat().coerceIn(2f, 21f))
    }
}

class GoogleMap {
    /** Markers, polylines, polygons and circles, in the order they were added. */
    val objects = ArrayList<MapObject>()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    var mapType = MAP_TYPE_NORMAL
    var padding = IntArray(4)
        private set
    var isTrafficEnabled = false
    var isMyLocationEnabled = false
    var onMarkerClickListener: OnMarkerClickListener? = null
        private set
    var onMapClickListener: OnMapClickListener? = null
        private set
    var onCameraIdleListener: OnCameraIdleListener? = null
        private set

    val markers get() = objects.filterIsInstance<Marker>()
    val polylines get() = objects.filterIsInstance<Polyline>()

    fun addMarker(options: MarkerOptions) = Marker(objects, options).also { objects.add(it) }
    fun addPolyline(options: PolylineOptions) = Polyline(objects, options).also { objects.add(it) }
    fun addPolygon(options: PolygonOptions) = Polygon(objects, options).also { objects.add(it) }
    fun addCircle(options: CircleOptions) = Circle(objects, options).also { objects.add(it) }
    fun clear() = objects.clear()

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.move(cameraPosition)
        onCameraIdleListener?.onCameraIdle()
    }
    fun animateCamera(update: CameraUpdate) = moveCamera(update)
    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        moveCamera(update)
        callback?.onFinish()
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) { padding = intArrayOf(left, top, right, bottom) }
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { onMarkerClickListener = listener }
    fun setOnMapClickListener(listener: OnMapClickListener?) { onMapClickListener = listener }
    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) { onCameraIdleListener = listener }
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback) = callback.onMapLoaded()

    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnMapClickListener { fun onMapClick(point: LatLng) }
    fun interface OnCameraIdleListener { fun onCameraIdle() }
    fun interface OnMapLoadedCallback { fun onMapLoaded() }
    interface CancelableCallback { fun onFinish(); fun onCancel() }

    companion object {
        const val MAP_TYPE_NONE = 0
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
        const val MAP_TYPE_TERRAIN = 3
        const val MAP_TYPE_HYBRID = 4
    }
}
