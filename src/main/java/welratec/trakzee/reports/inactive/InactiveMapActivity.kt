/*
 * Shows one inactive period on a map. onCreate sets up the toolbar and reads the period from the
 * intent into inactiveDetailItem. showInactiveDetails then centres the camera, drops a marker
 * labelled with the period's number and duration, and fills the detail panel. The item has to be
 * assigned in onCreate before showInactiveDetails reads it.
 */
package welratec.trakzee.reports.inactive

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.InactiveDetailItem

class InactiveMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    /**
     * Set only in onCreate from the intent, and read by showInactiveDetails.
     */
    private lateinit var inactiveDetailItem: InactiveDetailItem
    override fun getMapFragmentId() = R.id.map_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableBackNavigation()
        // The extra must be present and be an InactiveDetailItem, or this cast throws.
        inactiveDetailItem =
            (intent.getSerializableExtra("inactiveDetailItem") as InactiveDetailItem)
        setToolbarTitle(getString(R.string.inactive_preview))
    }

    override fun showInactiveDetails() {
        // An exception at any step is printed and the remaining steps are skipped, which can leave
        // the map or panel partly filled.
        try {
            var mImageHelper = ImageHelper(this)
            var bitmap = mImageHelper.createMarkerBitmap(
                inactiveDetailItem.inactiveNo,
                inactiveDetailItem.incativeDuration, false
            )
            // The camera and the marker use the same coordinates, so the marker is centred on
            // screen.
            moveCamera(inactiveDetailItem.lat, inactiveDetailItem.lng)
            addMarker(
                LatLng(inactiveDetailItem.lat, inactiveDetailItem.lng),
                bitmap
            )
            getBinding().panelDetail.tvDuration.text = inactiveDetailItem.incativeDuration
            getBinding().panelDetail.tvLocation.text = inactiveDetailItem.location
            getBinding().panelDetail.tvLabel.text = getString(R.string.inactive_title)
            getBinding().panelDetail.tvNumber.text = inactiveDetailItem.inactiveNo
            var drawable = ContextCompat.getDrawable(this, R.drawable.ic_inactive)
            // MULTIPLY tints the icon with the inactive colour. If the drawable is null, no filter
            // is set and the image view is cleared.
            drawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.inactive_icon_tint
                ), PorterDuff.Mode.MULTIPLY
            )
            getBinding().panelDetail.ivIcon.setImageDrawable(drawable)
            // The start date and time are joined with one space.
            getBinding().panelDetail.tvStartTime.text = inactiveDetailItem.startDate + " " + inactiveDetailItem.startTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
