/*
 * Robolectric tests of the stoppage map screen. The first test opens the stoppage detail for
 * vehicle 101 on 5 January 2024 and taps each stop's number. It builds the map screen from the
 * intent that each tap started and checks its one marker, its camera target and its location text.
 * The second test checks that the saved map type is applied when the screen opens, and that the
 * map-type sheet changes the type and saves it.
 */
package welratec.trakzee.reports.stoppage

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import welratec.trakzee.ServerTest
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class StoppageMapTest : ServerTest() {

    /**
     * Lists a view and all its descendants depth first, each parent before its children, so
     * first() finds the earliest match in layout order.
     */
    private fun all(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(StoppageMapActivity::class.java, intent).setup().get()

    @Test
    fun eachStopOfTheDetailOpensTheMapWithItsMarkerAndTheCameraOnIt() {
        session.setUserId(1)
        // Only the year, month and day are set, so the hour and minute stay those of the clock.
        val day = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 5) }
        val detail = Robolectric.buildActivity(StoppageDetailActivity::class.java, Intent(app, StoppageDetailActivity::class.java)
            .putExtra("stoppageSummaryData", StopSummaryItem().apply { vehicleID = 101; vehicleNumber = "DL01AB1234" })
            .putExtra("from", ReportDateDialogFilter.dayStart(day).timeInMillis)
            .putExtra("to", ReportDateDialogFilter.dayEnd(day).timeInMillis)).setup().get()
        // The rows arrive asynchronously, so the test waits until the adapter holds at least one
        // before it reads them.
        waitFor { detail.tableAdapter!!.itemCount > 0 }
        val stops = detail.tableAdapter!!.items.map { it as StoppageDetailItem }
        assertEquals(3, stops.size)
        for (stop in stops) {
            all(detail.binding.panelTableView.fixTableLayout).first { (it as? TextView)?.text == stop.stopNo }.performClick()
            // nextStartedActivity takes the intent off Robolectric's queue, so each pass gets the
            // intent that its own click started.
            val map = open(shadowOf(detail).nextStartedActivity)
            // Exactly one marker is expected, at the stop's own coordinates.
            assertEquals(listOf(LatLng(stop.lat, stop.lon)), map.googleMap!!.markers.map { it.position })
            assertEquals(LatLng(stop.lat, stop.lon), map.googleMap!!.cameraPosition.target)
            assertEquals(stop.location, map.binding.tvLocation.text.toString())
        }
    }

    @Test
    fun theMapTypeSheetChangesTheMapTypeAndTheLayerButtonRestoresTheSavedOne() {
        session.setMapTypePosition(2)
        val activity = open(Intent(app, StoppageMapActivity::class.java)
            .putExtra("stoppageDetailData", StoppageDetailItem().apply { lat = 28.6; lon = 77.2 }))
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
