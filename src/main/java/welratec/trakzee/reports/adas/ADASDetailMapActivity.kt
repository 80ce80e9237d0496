/*
 * Shows one ADAS detail row on a map, working like ADASDMSDetailActivity but with
 * ADASDetailModel.AdasEventDetail. onCreate runs initViews, which reads the serialized row from
 * the intent. onMapInitialized later centres the map on the row's lat/lng, drops the pin and shows
 * the location and time range. The lateinit item must be set before that callback.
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
import welratec.trakzee.models.ADASDetailModel

class ADASDetailMapActivity :
    BaseMapActivity<ActivityAdasdetailMapBinding>(ActivityAdasdetailMapBinding::inflate) {

    /**
     * Set only by initViews; until then any read throws UninitializedPropertyAccessException.
     */
    private lateinit var item: ADASDetailModel.AdasEventDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun initViews() {
        changeMapType()
        setMapClickListener()
        intent?.let {
            if (intent != null) {
                // The cast throws during onCreate if the extra is missing or another type.
                item = (intent.getSerializableExtra("adasDetailData")) as ADASDetailModel.AdasEventDetail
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
            // Sizes the bitmap to the drawable's intrinsic size; the full-canvas bounds make the
            // pin fill it.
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
        // Catches failures such as an unset item, leaving the map without a pin instead of
        // crashing.
        try {
            // Centres the map before adding the marker, the reverse of the DMS screen's order.
            moveToLocation(item.lat, item.lng)
            addMarkerAndZoom(
                LatLng(item.lat, item.lng),
                createMarkerBitmap(),
                0.5f,
                1.0f
            )
            binding.layoutEventInfo.tvLocation.text = item.location
            // Start "10:00" and end "10:05" give "10:00 -- 10:05".
            binding.layoutEventInfo.tvEventTime.text = "${item.eventStartTime} -- ${item.eventEndTime}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The base class finds the map fragment in the layout by this id.
     */
    override fun getMapFragmentId(): Int {
        return R.id.mapFragment
    }
}
