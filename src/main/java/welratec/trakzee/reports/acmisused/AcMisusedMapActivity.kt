/*
 * A map screen for a single AC misuse event. It takes the detail item from the intent in onCreate,
 * centres the map on the item's coordinates and places a marker drawn from a vector drawable. It
 * then fills an info panel with the location and the duration. initMapData relies on onCreate
 * having set the lateinit item first. If the item is not set, the access throws and the
 * surrounding catch only prints the stack trace, leaving the map and panel unfilled.
 */
package welratec.trakzee.reports.acmisused

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.LatLng

import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.models.AcMisusedDetailItem

class AcMisusedMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    override fun getMapFragmentId() = R.id.mapFragment
    private lateinit var acMisusedDetailItem: AcMisusedDetailItem
    override fun initMapData() {
        try {
            moveCamera(acMisusedDetailItem.lat, acMisusedDetailItem.lng)
            // Create a marker bitmap and add custom marker on map
            val smallMarker = createMarkerBitmap()
            addCustomMarkerOnMap(LatLng(acMisusedDetailItem.lat, acMisusedDetailItem.lng), smallMarker, 0.5f, 1.0f)
            getBinding().panelInfo.tvLocation.text =acMisusedDetailItem.location
            getBinding().panelInfo.tvDurationLabel.text = getString(R.string.duration) + " - "
            getBinding().panelInfo.tvDuration.text = acMisusedDetailItem.duration
            // Only the location and duration rows apply to a misuse event, so the start time, end
            // time and status rows of the shared layout are hidden.
            getBinding().panelInfo.llStartTime.visibility = View.GONE
            getBinding().panelInfo.llEndTime.visibility = View.GONE
            getBinding().panelInfo.llStatus.visibility = View.GONE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()
        if (intent != null) {
            val serializable = intent.getSerializableExtra("AcMisusedDetailData")
            // A missing or wrongly typed extra makes this cast throw inside onCreate.
            acMisusedDetailItem = serializable as AcMisusedDetailItem
            // A missing vehicle number gives an empty toolbar title.
            setToolbarTitle(intent.getStringExtra("vehicleNo") ?: "")
        }
    }

    private fun createMarkerBitmap(): Bitmap {
        // Draw the marker drawable on a bitmap of its own size, or fall back to an empty 20x20 bitmap
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_ac_misused_marker)
        // The 20x20 bitmap is returned blank when the drawable cannot be loaded.
        var bitmap = Bitmap.createBitmap(
            20, 20, Bitmap.Config.ARGB_8888
        )
        if (drawable != null) {
            // The bitmap takes the drawable's intrinsic size, so the marker appears at the
            // drawable's natural pixel size.
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Setting the bounds to the full canvas makes the drawable fill the whole bitmap.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }
}
