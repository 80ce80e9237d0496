/*
 * Shows one geofence report entry on a map: the fence outline, and, when points exist, the
 * travelled path with start and end markers, along with the entry's text fields in the detail
 * views. onCreate reads the entry, the name and the ids from intent extras, then observes the view
 * model's map detail result. fetchDetails starts the request and shows a loading state that the
 * observer hides. The request uses the vehicle and geofence ids plus the entry's arrival and
 * departure millis, so fetchDetails depends on geoFenceItem, which is lateinit and only set in
 * onCreate.
 */
package welratec.trakzee.reports.geofence

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityGeofenceMapBinding
import welratec.trakzee.extension.showError
import welratec.trakzee.models.GeofenceReportDetailItem

class GeoFenceMapActivity : BaseMapActivity<ActivityGeofenceMapBinding>(
    ActivityGeofenceMapBinding::inflate
) {
    /**
     * Both ids default to 0 when their extras are missing.
     */
    private var vehicleId: Int = 0
    private var geofenceId: Int = 0
    private lateinit var geoFenceItem: GeofenceReportDetailItem
    private lateinit var geoFenceName: String

    override fun getLayoutResId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()
        // This extra is required: a missing value or a value of another type makes this cast
        // throw.
        this.geoFenceItem = intent.getSerializableExtra("geofenceDetailData") as GeofenceReportDetailItem
        this.geoFenceName = intent.getStringExtra("geofenceName").toString()
        this.vehicleId = intent.getIntExtra("vehicle_id", 0)
        this.geofenceId = intent.getIntExtra("geofence_id", 0)

        setToolbarTitle(this.geoFenceName)

        // The observer is tied to this activity's lifecycle, and every result, success or error,
        // hides the loading state first.
        getReportViewModel().getGeofenceMapDetail().observe(this, {
            hideLoading()
            when (it) {
                is Result.Success -> {
                    // The text views are filled from the entry passed in the intent, not from the
                    // response.
                    refreshDetailViews()

                    val fenceType = it.data.geofenceData.geofenceTypeId
                    // The fence's region value is passed as the radius argument, converted to
                    // Double.
                    val radius = it.data.geofenceData.region
                    val latLng = ArrayList<LatLng>()
                    // Fence points are copied in order into LatLng values; the same list later
                    // sets the camera bounds.
                    it.data.geofenceData.geofencePoint.forEach {
                        latLng.add(LatLng(it.latitude, it.longitude))
                    }

                    drawGeofence(
                        latLng,
                        radius.toDouble(),
                        fenceType,
                        it.data.geofenceData.fillColor,
                        it.data.geofenceData.strokeColor
                    )
                    // The path markers and line are drawn only when there is at least one point.
                    // With exactly one point, the start and end markers sit at the same spot.
                    val paths = it.data.geofenceData.path
                    val pathList = ArrayList<LatLng>()
                    for (item in paths) {
                        pathList.add(item.position)
                    }
                    if (pathList.size > 0) {
                        addMarker(
                            pathList[0],
                            getMarkerIcon(
                                R.drawable.ic_trip_start
                            ),
                            0.5f,
                            0.5f,
                            0f
                        )
                        // The path is drawn in the trip path colour with width 5, between the
                        // start and end markers.
                        drawPolyline(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.trip_path
                            ), 5, pathList
                        )
                        addMarker(
                            pathList[pathList.size - 1], getMarkerIcon(
                                R.drawable.ic_trip_end
                            ), 0.5f, 0.5f, 0f
                        )
                    }
                    // The camera fits the fence points only, not the path, with padding 150. Any
                    // exception from this is printed and not rethrown.
                    try {
                        moveCameraToBounds(
                            150, latLng, true
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                is Result.Error -> showError(it, this)
            }
        })
    }

    /**
     * Renders a drawable into a bitmap at its intrinsic size. If the drawable cannot be loaded, a
     * blank 20x20 bitmap is returned instead.
     */
    private fun getMarkerIcon(id: Int): Bitmap {
        val mIcon = ContextCompat.getDrawable(applicationContext, id)
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        mIcon?.let {
            bitmap = Bitmap.createBitmap(
                it.intrinsicWidth,
                it.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bounds cover the whole canvas so the drawable fills the bitmap.
            mIcon.setBounds(0, 0, canvas.width, canvas.height)
            mIcon.draw(canvas)
        }
        return bitmap
    }

    private fun refreshDetailViews() {
        getBinding().tvGeofenceNo.text = geoFenceItem.geofenceNo
        getBinding().tvArrivalLocation.text = geoFenceItem.arrivalLocation
        getBinding().tvDepartLocation.text = geoFenceItem.departLocation
        getBinding().tvArrivalTime.text = geoFenceItem.arrivalTime
        getBinding().tvDepartureTime.text = geoFenceItem.departureTime
        getBinding().tvDuration.text = geoFenceItem.duration
        getBinding().tvTravelDistance.text = geoFenceItem.travelDistance
        getBinding().tvDistanceUnit.text = geoFenceItem.distanceUnit
    }

    override fun fetchDetails() {
        // The time window is the entry's arrival to departure millis, so the map covers only that
        // visit.
        getReportViewModel().loadGeofenceMapDetail(
            vehicleId,
            geofenceId,
            geoFenceItem.arrivalTimeMillies,
            geoFenceItem.departureTimeMillies
        )
        // The loading state is shown after the request starts and is cleared by the observer when
        // a result arrives.
        showLoading()
    }
}
