/*
 * Puts a single eco-driving detail point on a map. onCreate sets up the toolbar and map, then
 * reads the detail that EcoDrivingDetailActivity.openMapView put under "driver_ratting_details"
 * and shows its location as the subtitle. When showLocationOnMap runs, it centres the camera on
 * the detail's coordinates and places a marker drawn from a vector drawable.
 */
package welratec.trakzee.reports.ecodriving

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityDriverRattingMapBinding
import welratec.trakzee.models.EcoDrivingDetailItem

class DriverDetailMapActivity : BaseMapActivity<ActivityDriverRattingMapBinding>(
    ActivityDriverRattingMapBinding::inflate
) {
    /**
     * Assigned only in loadDetailFromIntent. Reading it before then throws, and showLocationOnMap
     * would catch and print that.
     */
    private lateinit var detailItem: EcoDrivingDetailItem.EcoDrivingDetail
    override fun getMapViewId(): Int = R.id.map_view

    override fun showLocationOnMap() {
        try {
            moveCameraTo(
                detailItem.lat,
                detailItem.lng
            )
            createMarker(
                LatLng(
                    detailItem.lat,
                    detailItem.lng
                ),
                createMarkerBitmap()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadDetailFromIntent() {
        // The toolbar is set up before setToolbarSubtitle is called below.
        setupToolbar()
        initMap()
        if (intent != null) {
            detailItem = intent.getSerializableExtra("driver_ratting_details") as EcoDrivingDetailItem.EcoDrivingDetail
            setToolbarSubtitle(detailItem.location)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadDetailFromIntent()
    }

    private fun createMarkerBitmap(): Bitmap {
        val vectorDrawable = ContextCompat.getDrawable(this, R.drawable.ic_map_marker)
        val bitmap: Bitmap = if (vectorDrawable != null) {
            // The bitmap takes the drawable's intrinsic size, so a 24x24 vector gives a 24x24 ARGB
            // bitmap, and setBounds makes the drawing fill the whole canvas.
            val bitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable.draw(canvas)
            bitmap
        } else {
            // If the drawable cannot be loaded, a blank, transparent 20x20 bitmap is used instead.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        }
        return bitmap
    }
}
