/*
 * Shows one trip of the trip detail on a map. onCreate reads the TripData and vehicle number from
 * the intent and fills the panel with the trip number, places and times. showDataOnMap then flags
 * the start and end and fits the camera to both.
 */
package welratec.trakzee.reports.tripsummary

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.models.TripListItem.TripData

/** A trip of the trip detail on the map: its start and end, with their places and times below. */
class TripDetailMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    /**
     * Set in onCreate and read by showDataOnMap, so the map step relies on onCreate having run.
     */
    private lateinit var trip: TripData

    override fun getMapFragmentId() = R.id.map_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()
        // Reads the extras put by TripDetailActivity.openTripMap.
        trip = intent.getSerializableExtra("tripDetailData") as TripData
        setToolbarTitle(intent.getStringExtra("vehicleNo").orEmpty())
        binding.panelDetail.tvLabel.text = getString(R.string.trip)
        binding.panelDetail.tvNumber.text = trip.getTripNo().toString()
        binding.panelDetail.tvLocation.text = "${trip.startLocation} – ${trip.endLocation}"
        binding.panelDetail.tvStartTime.text = "${trip.startTime} – ${trip.endTime}"
    }

    override fun showDataOnMap() {
        val points = listOf(LatLng(trip.startLat, trip.startLng), LatLng(trip.endLat, trip.endLng))
        addMarker(points[0], imageHelper.flagIcon(getString(R.string.start_time)))
        addMarker(points[1], imageHelper.flagIcon(getString(R.string.end_time)))
        moveCameraToBounds(100, points, false)
    }
}
