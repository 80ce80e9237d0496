// Stand-in for the model classes of Google Maps (play-services-maps), whose map renders only with
// Google Play services on a device. What is added to the map is kept as objects holding their
// options, which can be read back; nothing is drawn.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

/**
 * Latitude and longitude are kept as given here, while the library's LatLng clamps latitude to
 * -90..90 and wraps longitude into -180..180.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    /**
     * The centre is a plain average here, while the library handles bounds across the 180th
     * meridian: for longitudes 170 and -170 this gives 0, and the library gives 180.
     */
    val center get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private val points = ArrayList<LatLng>()
        fun include(point: LatLng) = apply { points.add(point) }
        // Plain minimum and maximum are used, with no bounds across the 180th meridian. With no
        // points this throws NoSuchElementException, where the library throws
        // IllegalStateException.
        fun build() = LatLngBounds(LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }))
    }
}

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float, @JvmField val tilt: Float = 0f,
                          @JvmField val bearing: Float = 0f)

class BitmapDescriptor(val bitmap: Bitmap?)

object BitmapDescriptorFactory {
    @JvmStatic fun fromBitmap(bitmap: Bitmap?) = BitmapDescriptor(bitmap)
    @JvmStatic fun defaultMarker() = BitmapDescriptor(null)
}

class MarkerOptions {
    var position: LatLng? = null; var icon: BitmapDescriptor? = null; var title: String? = null
    var anchorU = 0.5f; var anchorV = 1f; var rotation = 0f; var zIndex = 0f; var isVisible = true; var isFlat = false
    fun position(p: LatLng) = apply { position = p }
    fun icon(i: BitmapDescriptor?) = apply { icon = i }
    fun title(t: String?) = apply { title = t }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
    fun rotation(r: Float) = apply { rotation = r }
    fun zIndex(z: Float) = apply { zIndex = z }
    fun visible(v: Boolean) = apply { isVisible = v }
    fun flat(f: Boolean) = apply { isFlat = f }
}

/** What is added to a map; it removes itself from the map's list. */
abstract class MapObject(private val owner: MutableList<MapObject>) {
    var isVisible = true
    var tag: Any? = null
    var zIndex = 0f
    fun remove() { owner.remove(this) }
}

class Marker(owner: MutableList<MapObject>, options: MarkerOptions) : MapObject(owner) {
    var position: LatLng = options.position!!
    var icon = options.icon
        private set
    var title = options.title
    var rotation = options.rotation
    var anchorU = options.anchorU
    var anchorV = options.anchorV
    var isInfoWindowShown = false
    init { isVisible = options.isVisible; zIndex = options.zIndex }
    fun setIcon(descriptor: BitmapDescriptor?) { icon = descriptor }
    fun setAnchor(u: Float, v: Float) { anchorU = u; anchorV = v }
    fun showInfoWindow() { isInfoWindowShown = true }
    fun hideInfoWindow() { isInfoWindowShown = false }
}

open class ShapeOptions<T : ShapeOptions<T>> {
    val points = ArrayList<LatLng>()
    var color = 0; var fillColor = 0; var width = 10f; var zIndex = 0f
    @Suppress("UNCHECKED_CAST") private fun self() = this as T
    fun add(vararg p: LatLng) = self().apply { points.addAll(p) }
    fun addAll(p: Iterable<LatLng>) = self().apply { points.addAll(p) }
    fun color(c: Int) = self().apply { color = c }
    fun strokeColor(c: Int) = color(c)
    fun fillColor(c: Int) = self().apply { fillColor = c }
    fun width(w: Float) = self().apply { width = w }
    fun strokeWidth(w: Float) = width(w)
    fun zIndex(z: Float) = self().apply { zIndex = z }
}

class PolylineOptions : ShapeOptions<PolylineOptions>()
class PolygonOptions : ShapeOptions<PolygonOptions>()

class CircleOptions {
    var center: LatLng? = null; var radius = 0.0; var strokeColor = 0; var fillColor = 0; var strokeWidth = 10f
    fun center(c: LatLng) = apply { center = c }
    fun radius(r: Double) = apply { radius = r }
    fun strokeColor(c: Int) = apply { strokeColor = c }
    fun fillColor(c: Int) = apply { fillColor = c }
    fun strokeWidth(w: Float) = apply { strokeWidth = w }
}

class Polyline(owner: MutableList<MapObject>, options: PolylineOptions) : MapObject(owner) {
    var points: List<LatLng> = ArrayList(options.points)
    var color = options.color
    var width = options.width
    init { zIndex = options.zIndex }
}

class Polygon(owner: MutableList<MapObject>, options: PolygonOptions) : MapObject(owner) {
    var points: List<LatLng> = ArrayList(options.points)
    var strokeColor = options.color
    var fillColor = options.fillColor
}

class Circle(owner: MutableList<MapObject>, options: CircleOptions) : MapObject(owner) {
    var center = options.center!!
    var radius = options.radius
    var strokeColor = options.strokeColor
    var fillColor = options.fillColor
}
