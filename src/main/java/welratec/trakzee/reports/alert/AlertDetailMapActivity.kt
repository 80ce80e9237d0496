/*
 * Shows one alert on a map. onCreate reads the item passed under "alertData", and updateMapDetails
 * centers the camera on its position, places a marker drawn by createMarkerIcon and fills the
 * detail panel. onCreate also opens a MapChangeSheet from the map type button and wires the layer
 * button to the state returned by getMapLayerState.
 */
package welratec.trakzee.reports.alert

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityAlertDetailMapBinding
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.models.AlertDetailCardItem

class AlertDetailMapActivity :
    BaseMapActivity<ActivityAlertDetailMapBinding>(ActivityAlertDetailMapBinding::inflate) {
    /**
     * Set in onCreate from the intent extra and read by updateMapDetails.
     */
    private lateinit var mAlertDetailItem: AlertDetailCardItem

    override fun getMapViewId(): Int {
        return R.id.map_view
    }

    override fun updateMapDetails() {
        // Any exception, such as mAlertDetailItem not being set yet, is printed, and the views
        // after the failing step keep their previous content.
        try {
            val position = mAlertDetailItem.position
            moveCameraTo(position)
            updateMarker(position, createMarkerIcon())
            binding.layAlertDetail.tvLocation.text = mAlertDetailItem.location
            binding.layAlertDetail.tvDateTime.text = mAlertDetailItem.eventStartDateTime
            // Speed and duration have no value in an alert item, so they are shown as empty text.
            binding.layAlertDetail.tvSpeed.text = ""
            binding.layAlertDetail.tvDuration.text = ""
            binding.layAlertDetail.tvComment.text = mAlertDetailItem.comment
            binding.layAlertDetail.ivAlertIcon.setImageResource(R.drawable.ic_alert)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        mAlertDetailItem = intent.getSerializableExtra("alertData") as AlertDetailCardItem
        setToolbarTitle(getString(R.string.alert_preview))
        // The pair's first value decides whether the layer button is visible, and its second is
        // the map type that button switches to.
        val map = getMapLayerState()
        binding.layMapButtons.btnMapLayer.visibility = if (map.first) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.layMapButtons.btnMapType.setOnClickListener {
            MapChangeSheet { changeMapType(it) }.show(
                supportFragmentManager,
                "MapChange"
            )
        }
        binding.layMapButtons.btnMapLayer.setOnClickListener {
            changeMapType(map.second)
        }

    }

    /**
     * Draws the alert marker drawable into a bitmap at its intrinsic size; if the drawable cannot
     * be loaded, a blank 20 by 20 ARGB_8888 bitmap is returned so that a marker can still be
     * placed.
     */
    private fun createMarkerIcon(): Bitmap {
        var bp: Bitmap? = null
        val markerDrawable = ContextCompat.getDrawable(
            this,
            R.drawable.ic_alert_marker
        )
        if (markerDrawable != null) {
            bp = Bitmap.createBitmap(
                markerDrawable.intrinsicWidth,
                markerDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bp)
            markerDrawable.setBounds(0, 0, canvas.width, canvas.height)
            markerDrawable.draw(canvas)
        }
        return bp ?: Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
    }

}
