/*
 * Pins the location of one job temperature detail row on a map, reusing the stoppage map layout.
 * onCreate sets up the toolbar and map, reads the row from the "jobTemperatureDetailData" extra
 * and titles the toolbar with the "vehicleNo" extra. showLocationOnMap then centres the camera on
 * the row's coordinates, drops a pin drawn from a vector resource and fills only the location line
 * of the info panel.
 */
package welratec.trakzee.reports.jobtemperaturesummary

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.models.JobTemperatureDetailItem

class JobTemperatureMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(
    ActivityStoppageMapBinding::inflate) {
    /**
     * Assigned only in onCreate when an intent exists; reading it before then throws, and the
     * catch in showLocationOnMap absorbs that.
     */
    private lateinit var jobTemperatureDetailItem: JobTemperatureDetailItem

    override fun getLayoutId(): Int {
        // Returns the map fragment's view id, not a layout resource.
        return R.id.mapFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpToolbar()
        setUpMap()

        if (intent != null) {
            jobTemperatureDetailItem =
                intent.getSerializableExtra("jobTemperatureDetailData") as JobTemperatureDetailItem
            setToolbarTitle(intent.getStringExtra("vehicleNo") ?: "")
        }
    }

    /**
     * Renders the pin drawable onto a canvas at its intrinsic width and height so it can be handed
     * to addMarker as a bitmap. If the resource cannot be loaded, the blank 20 by 20 bitmap made
     * first is returned instead.
     */
    private fun createMarkerBitmap(): Bitmap {
        val vectorDrawable: Drawable? =
            ContextCompat.getDrawable(this, R.drawable.ic_map_pin)
        val bm = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        if (vectorDrawable != null) {
            val bitmapDraw = vectorDrawable
            val bitmap = Bitmap.createBitmap(
                bitmapDraw.getIntrinsicWidth(),
                bitmapDraw.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable.draw(canvas)
            return bitmap
        }
        return bm
    }

    override fun showLocationOnMap() {
        try {
            moveCameraTo(jobTemperatureDetailItem.lat, jobTemperatureDetailItem.lng)
            addMarker(
                LatLng(
                    jobTemperatureDetailItem.lat,
                    jobTemperatureDetailItem.lng
                ), createMarkerBitmap(),0.5f,1.0f)

            binding.layStoppageInfo.tvLocation.text = jobTemperatureDetailItem.location

            // Only the location is filled in from the row, so the start, end and duration rows of
            // the stoppage panel are hidden.
            binding.layStoppageInfo.layStartTime.visibility = View.GONE
            binding.layStoppageInfo.layEndTime.visibility = View.GONE
            binding.layStoppageInfo.layDuration.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
