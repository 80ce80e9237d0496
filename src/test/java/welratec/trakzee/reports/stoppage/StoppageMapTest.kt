package welratec.trakzee.reports.stoppage

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import welratec.trakzee.ServerTest
import welratec.trakzee.models.StoppageDetailItem

class StoppageMapTest : ServerTest() {
    private val stop = StoppageDetailItem("2", 23.0301, 72.5801, "01-06-2024", "10:15", "Ring Road", "Yes")

    private fun open() = Robolectric.buildActivity(StoppageMapActivity::class.java,
        Intent(app, StoppageMapActivity::class.java).putExtra("vehicleNo", "GJ01AB1234")
            .putExtra("stoppageDetailData", stop)).setup().get()

    @Test
    fun showsTheStopAsOneMarkerWithTheCameraOnIt() {
        val activity = open()
        val map = activity.googleMap!!
        assertEquals(listOf(LatLng(stop.lat, stop.lon)), map.markers.map { it.position })
        assertEquals(LatLng(stop.lat, stop.lon), map.cameraPosition.target)
        assertEquals("Ring Road", activity.binding.tvLocation.text.toString())
        assertEquals("01-06-2024 10:15", activity.binding.tvArrivalTime.text.toString())
    }

    @Test
    fun theMapTypeSheetChangesTheMapTypeAndTheLayerButtonRestoresTheSavedOne() {
        session.setMapTypePosition(2)
        val activity = open()
        val map = activity.googleMap!!
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.mapType)
        assertEquals(View.VISIBLE, activity.binding.layMapButtons.btnMapLayer.visibility)

        activity.binding.layMapButtons.btnMapChange.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val sheet = activity.supportFragmentManager.findFragmentByTag("MapChange") as BottomSheetDialogFragment
        (sheet.view as RadioGroup).check(2)
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType)
        assertEquals(1, session.mapTypePosition)

        // the layer button applies the type saved when the screen opened
        activity.binding.layMapButtons.btnMapLayer.performClick()
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.mapType)
    }
}
