/*
 * Shows one ADAS/DMS event on a map. onCreate calls initViews right after super.onCreate, and
 * initViews reads the serialized AdasDmsObjectDetailItem from the intent. When the base class
 * calls onMapInitialized, it drops a pin at the item's lat/lon, centres on it and fills the
 * location and event-time labels. The lateinit item must be set by initViews before the map
 * callback reads it.
 */
package welratec.trakzee.reports.adas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityAdasdetailMapBinding
import welratec.trakzee.models.AdasDmsObjectDetailItem

class ADASDMSDetailActivity :
    BaseMapActivity<ActivityAdasdetailMapBinding>(ActivityAdasdetailMapBinding::inflate) {

    /**
     * Assigned only in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var item: AdasDmsObjectDetailItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun initViews() {
        changeMapType()
        setMapClickListener()
        intent?.let {
            if (intent != null) {
                // A missing extra, or one of another type, makes this cast throw during onCreate.
                item = (intent.getSerializableExtra("adasDetailData")) as AdasDmsObjectDetailItem
                setToolbarTitle(getString(R.string.adas_preview))
            }
        }
        binding.layoutEventInfo.viewAction.visibility = View.GONE
    }

    // Falls back to an empty 20x20 bitmap when the marker drawable is missing.
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_map_pin)
        var bitmap = Bitmap.createBitmap(
            20,
            20,
            Bitmap.Config.ARGB_8888
        )
        if (drawable != null) {
            // The bitmap takes the drawable's intrinsic size, and setBounds below stretches the
            // drawable over the whole canvas so the pin fills it.
            bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }

    override fun onMapInitialized() {
        // The catch also covers an unset item, so a bad intent leaves an empty map instead of a
        // crash.
        try {
            addMarkerAndZoom(
                LatLng(item.lat, item.lon),
                createMarkerBitmap(),
                0.5f,
                1.0f
            )
            moveToLocation(item.lat, item.lon)
            binding.layoutEventInfo.tvLocation.text = item.location
            binding.layoutEventInfo.tvEventTime.text = item.eventTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The base class uses this id to find the map fragment in the layout.
     */
    override fun getMapFragmentId(): Int {
        return R.id.mapFragment
    }
}
