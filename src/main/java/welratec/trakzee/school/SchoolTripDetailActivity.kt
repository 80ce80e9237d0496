/*
 * Shows one school bus trip on a map screen. onCreate asks the report view model for the trip
 * detail, using the two ids read from the intent. The observer fills the detail panel and queues
 * the drawing with addMapReadyTask, so a reply that arrives before the map is ready is still
 * drawn. The companion's start is how callers pass the ids in.
 */
package welratec.trakzee.school

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.models.SchoolLiveTripDetailItem

/**
 * A school bus trip ("actualTripId" of the bus "vehicleId"), opened from the school reports: the
 * route it drove and its check points on the map, with its name, status and times below.
 */
class SchoolTripDetailActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    override fun getMapFragmentId() = R.id.map_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        val viewModel = getReportViewModel()
        // The loader shown before the request is hidden on each result, success or error, before
        // the result is handled.
        viewModel.reportData.observe(this) { result ->
            hideLoader()
            when (result) {
                is Result.Success -> showTrip(result.data as SchoolLiveTripDetailItem)
                is Result.Error -> result.handleError(this)
            }
        }
        showLoader(true)
        // A missing extra reads as 0, so the request is still made with id 0.
        viewModel.getSchoolTripDetail(intent.getIntExtra("actualTripId", 0), intent.getIntExtra("vehicleId", 0))
    }

    private fun showTrip(item: SchoolLiveTripDetailItem) {
        setToolbarTitle(item.vehicleNo)
        binding.panelDetail.tvLabel.text = getString(R.string.trip)
        binding.panelDetail.tvNumber.text = item.tripName
        binding.panelDetail.tvLocation.text = item.tripStatus
        binding.panelDetail.tvStartTime.text = "${item.startTime} – ${item.endTime}"
        addMapReadyTask { drawTrip(item) }
    }

    /** The route as a line and each check point as a flag with its name. */
    private fun drawTrip(item: SchoolLiveTripDetailItem) {
        val route = item.route.map { LatLng(it.lat, it.lng) }
        // Built in the same order as item.checkPoints, so checkPoints[index] in the marker loop is
        // the position of the point whose name labels that flag.
        val checkPoints = item.checkPoints.map { LatLng(it.lat, it.lng) }
        addPolylineWithColorRes(R.color.trip_running, LINE_WIDTH, route)
        item.checkPoints.forEachIndexed { index, point -> addMarker(checkPoints[index], imageHelper.flagIcon(point.name)) }
        // Bounds are fitted only when there is at least one position, since an empty list has
        // none. Route and flags are fitted together, e.g. 40 route points and 3 check points give
        // 43 positions.
        if (route.size + checkPoints.size > 0) moveCameraToBounds(100, route + checkPoints, false)
    }

    companion object {
        fun start(context: Context, actualTripId: Int, vehicleId: Int, isFromReport: Boolean) {
            context.startActivity(Intent(context, SchoolTripDetailActivity::class.java).putExtra("actualTripId", actualTripId)
                .putExtra("vehicleId", vehicleId).putExtra("isFromReport", isFromReport))
        }
    }
}
