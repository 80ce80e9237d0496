/*
 * Puts a single fuel event on a map, using the stoppage map layout. onCreate sets up the toolbar
 * and map, then reads the event row and the vehicle number from the intent. showDataOnMap, a hook
 * of the base map activity, centres the camera on the row's coordinates, adds a marker drawn from
 * a vector resource, fills the location text and hides the rows that belong to stoppages. Any
 * exception in showDataOnMap is caught and printed, including one from reading fuelEventDetailItem
 * before onCreate has set it.
 */
package welratec.trakzee.reports.fuelevent

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.LatLng

import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.models.FuelEventDetailItem

class FuelEventMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    private lateinit var fuelEventDetailItem: FuelEventDetailItem
    override fun getMapFragmentId() = R.id.map

    override fun showDataOnMap() {
        try {
            moveCamera(fuelEventDetailItem.lat, fuelEventDetailItem.lng)
            addMarker(
                LatLng(fuelEventDetailItem.lat, fuelEventDetailItem.lng),
                createMarkerBitmap(),
                0.5f,
                1.0f
            )
            binding.panelDetail.tvLocation.text = fuelEventDetailItem.location
            // The label becomes the fuel event string followed by " - ", with the location text
            // shown next to it.
            binding.panelDetail.tvLocationLabel.text = getString(R.string.fuel_event) + " - "
            // Stoppage-specific rows do not apply to a fuel event
            binding.panelDetail.groupDuration.visibility = View.GONE
            binding.panelDetail.groupStartTime.visibility = View.GONE
            binding.panelDetail.groupEndTime.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts with a 20 by 20 blank bitmap, which is returned only if the drawable resource cannot
     * be loaded. Otherwise the bitmap takes the drawable's intrinsic size.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this@FuelEventMapActivity, R.drawable.ic_map_marker)
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        drawable?.let {
            bitmap = Bitmap.createBitmap(
                it.intrinsicWidth,
                it.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Without bounds a drawable draws at zero size, so they are set to the full canvas to
            // fill the bitmap.
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }
        return bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()
        initMap()

        if (intent != null) {
            fuelEventDetailItem =
                intent.getSerializableExtra("fuelEventDetailData") as FuelEventDetailItem
            // A missing vehicle number leaves the toolbar title empty.
            setToolbarTitle(intent.getStringExtra("vehicleNo") ?: "")
        }
    }
}
