/*
 * Shows one battery fault on a map, with a pin and the fault's location text. onCreate sets up the
 * toolbar and the map, then reads the fault item and vehicle number from the intent.
 * onMapInitialized centres the camera on the item's coordinates and places a pin drawn by
 * drawableToBitmap. It reuses the stoppage info panel with only the location row left visible.
 */
package welratec.trakzee.reports.batteryfault

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.models.BatteryFaultDetailItem

class BatteryFaultMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    /**
     * Set from the intent in onCreate and read only in onMapInitialized.
     */
    private lateinit var batteryFaultDetailItem: BatteryFaultDetailItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setupMap()

        if (intent != null) {
            batteryFaultDetailItem = intent.getSerializableExtra("batteryFaultDetailData") as BatteryFaultDetailItem
            setToolbarTitle(intent.getStringExtra("vehicleNo") ?: "")
        }
    }

    override fun onMapInitialized() {
        // Any exception raised here, including reading the item before it is set, is printed
        // instead of ending the screen.
        try {
            moveCameraTo(
                batteryFaultDetailItem.lat,
                batteryFaultDetailItem.lng
            )
            addMarker(
                LatLng(
                    batteryFaultDetailItem.lat,
                    batteryFaultDetailItem.lng
                ),
                drawableToBitmap(), 0.5f, 1f
            )

            getBinding().layoutStoppageInfo.tvLocation.text = batteryFaultDetailItem.location
            // The panel's duration, start time and end time rows are hidden, leaving only the
            // location row.
            getBinding().layoutStoppageInfo.llDuration.visibility = View.GONE
            getBinding().layoutStoppageInfo.llStartTime.visibility = View.GONE
            getBinding().layoutStoppageInfo.llEndTime.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getMapContainerId(): Int {
        return R.id.map_container
    }

    private fun drawableToBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_map_pin)

        // If the pin drawable cannot be loaded, a blank 20 by 20 bitmap is returned. Otherwise the
        // bitmap takes the drawable's intrinsic size, so a 48 by 48 drawable yields a 48 by 48
        // bitmap with the pin drawn across it.
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        drawable?.let {
            bitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }
        return bitmap
    }
}
