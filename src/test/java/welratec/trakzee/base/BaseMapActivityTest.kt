/*
 * Exercises the map helpers that StoppageMapActivity inherits, on a Robolectric-built screen whose
 * map is cleared before each test. Each test opens a fresh activity through open(), then calls the
 * helpers directly and checks the map objects they leave behind. The three tests cover markers and
 * the routing of their clicks, polylines and geofence shapes, and camera fitting together with the
 * release-and-reinit cycle of the map. Later assertions in a test depend on the state that earlier
 * steps leave, so the steps within a test must run in order.
 */
package welratec.trakzee.base

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import welratec.trakzee.ServerTest
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.reports.stoppage.StoppageMapActivity

/** The base's map handling, on a map screen. */
class BaseMapActivityTest : ServerTest() {
    private val a = LatLng(23.0, 72.0)
    private val b = LatLng(23.2, 72.4)
    /**
     * A 4×4 bitmap is enough to serve as a marker icon, because no test checks its pixels.
     */
    private val icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

    /**
     * Builds the screen with an empty StoppageDetailItem extra and runs it through setup. It then
     * clears the map, so each test starts with no map objects; the exact-list assertions on
     * map.markers and map.objects rely on that.
     */
    private fun open() = Robolectric.buildActivity(StoppageMapActivity::class.java,
        Intent(app, StoppageMapActivity::class.java).putExtra("stoppageDetailData", StoppageDetailItem()))
        .setup().get().apply { clearMap() }

    @Test
    fun markersReportClicksWithTheirDetailAndAreHiddenOrRemovedByHandle() {
        val activity = open()
        val map = activity.googleMap!!
        val clicked = ArrayList<Pair<Any, PlayBackMarkerDetail>>()
        activity.setMarkerClickListener { marker, detail -> clicked.add(marker to detail) }
        val detail = PlayBackMarkerDetail(0, "typeStop", 0, Any(), null)
        val withDetail = activity.placeMarker(detail, a, icon, 0.5f, 0.5f, 1f)
        val plain = activity.addMarker(b, icon)
        // Both markers are clicked through the map's own listener. Only the one placed with a
        // detail reaches the callback, so the list ends up holding a single pair.
        map.onMarkerClickListener!!.onMarkerClick(withDetail as Marker)
        map.onMarkerClickListener!!.onMarkerClick(plain as Marker)
        assertEquals(listOf<Pair<Any, PlayBackMarkerDetail>>(withDetail to detail), clicked)

        activity.setMarkerVisible(plain, false)
        assertFalse(plain.isVisible)
        activity.updateMarker(plain, a, icon, 90f)
        assertEquals(a, plain.position)
        assertEquals(90f, plain.rotation)
        // After the removal only the plain marker is left, which also shows that hiding a marker
        // does not remove it.
        activity.removeMarker(withDetail)
        assertEquals(listOf(plain), map.markers)
    }

    @Test
    fun linesGrowAndTrimAndGeofencesAreCirclesOrPolygons() {
        val activity = open()
        val map = activity.googleMap!!
        // The null in the initial point list is dropped, so the line starts as just a. Appending b
        // and a gives three points, and trimming to 2 keeps the first two.
        val line = activity.addPolyline(Color.RED, 5, listOf(a, null))
        activity.addPolylinePoints(listOf(b, a), line)
        assertEquals(listOf(a, b, a), activity.getPolylinePoints(line))
        activity.trimPolyline(2, line)
        assertEquals(listOf(a, b), activity.getPolylinePoints(line))

        // The circle form takes its radius as a string and its colours as hex strings. The stroke
        // #FF0000 reads back as Color.RED.
        val circle = activity.drawGeofence(listOf(a), "250", "circle", "#33FF0000", "#FF0000") as Circle
        assertEquals(250.0, circle.radius, 0.0)
        assertEquals(Color.RED, circle.strokeColor)
        // The polygon overload takes numeric arguments instead, and three points give a
        // three-vertex polygon.
        val polygon = activity.drawGeofence(listOf(a, b, LatLng(23.1, 72.9)), 0, 2, Color.BLUE, Color.BLUE) as Polygon
        assertEquals(3, polygon.points.size)
        // Clearing geofences removes both shapes but leaves the polyline in place.
        activity.clearGeofences()
        assertEquals(listOf(line), map.objects)
    }

    @Test
    fun theCameraFitsBoundsAndANewMapIsReadyWithTheSavedType() {
        val activity = open()
        activity.zoomToBounds(150, arrayListOf(a, b), true)
        val camera = activity.googleMap!!.cameraPosition
        // The bounds of a and b give the midpoint 23.1, 72.2 as the target. The zoom is only
        // checked to lie between 8 and 11, because it depends on the padding of 150 and on the
        // screen size.
        assertEquals(LatLng(23.1, 72.2), camera.target)
        assertTrue(camera.zoom > 8f && camera.zoom < 11f)

        // Map type position 3 is saved before the map is re-created, and the new map is expected
        // to come up as hybrid.
        session.setMapTypePosition(3)
        activity.releaseMap()
        assertFalse(activity.isMapReady())
        var ready = false
        // The task is queued while the map is released, and it runs once initMap has delivered a
        // new map.
        activity.addMapReadyTask { ready = true }
        activity.initMap()
        waitFor { ready }
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, activity.googleMap!!.mapType)

        // a recreated screen gets the map of its restored map fragment
        val recreated = Robolectric.buildActivity(StoppageMapActivity::class.java, activity.intent).setup().recreate().get()
        waitFor { recreated.isMapReady() }
    }
}
