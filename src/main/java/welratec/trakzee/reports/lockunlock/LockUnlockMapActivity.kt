/*
 * Places a marker on the map at the location of one lock or unlock event and fills a detail panel
 * with its location and duration. The event arrives as the "lockUnlockDetailItem" extra set by
 * LockUnlockDetailActivity. onCreate sets up the toolbar. The base map activity calls onMapLoaded,
 * which reads the event, moves the camera to its coordinates and draws the marker.
 */
package welratec.trakzee.reports.lockunlock

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.models.LockUnlockDetailItem

class LockUnlockMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    /**
     * Assigned only inside onMapLoaded, so reading it before then throws.
     */
    private lateinit var lockUnlockDetailItem: LockUnlockDetailItem

    override fun onMapLoaded() {
        // Any failure, such as a missing extra making the cast fail, is caught and printed. In
        // that case the map stays where it was and the panel keeps whatever text it had.
        try {
            lockUnlockDetailItem = intent.getSerializableExtra("lockUnlockDetailItem") as LockUnlockDetailItem
            moveCameraTo(lockUnlockDetailItem.lat, lockUnlockDetailItem.lon)
            // The marker icon is the vector drawable rendered to a bitmap by drawableToBitmap.
            addMarker(LatLng(lockUnlockDetailItem.lat, lockUnlockDetailItem.lon), drawableToBitmap())
            getBinding().panelDetail.tvLocation.text = lockUnlockDetailItem.location
            getBinding().panelDetail.tvDuration.text = lockUnlockDetailItem.duration
            // The title is the localized word followed by " : ", for example "Duration : ".
            getBinding().panelDetail.tvDurationTitle.text = getString(R.string.duration) + " : "
            val myDrawable = ContextCompat.getDrawable(this, R.drawable.ic_duration)
            // MULTIPLY mode multiplies each pixel of the icon by the tint color, so white areas
            // take the tint and black areas stay black.
            myDrawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.icon_tint),
                PorterDuff.Mode.MULTIPLY
            )
            getBinding().panelDetail.ivDuration.setImageDrawable(myDrawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renders the lock and unlock marker drawable to an ARGB bitmap so it can be used as a map
     * marker icon.
     */
    private fun drawableToBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_lock_unlock_marker)
        // Fallback used only when the drawable cannot be loaded: a blank 20 by 20 bitmap.
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        drawable?.let {
            bitmap = Bitmap.createBitmap(
                it.intrinsicWidth,
                it.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bounds are set to the full canvas so the drawable fills the whole bitmap at its
            // intrinsic size.
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }
        return bitmap
    }

    override fun getMapContainerId(): Int {
        return R.id.map
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showHomeAsUp()
        setToolbarTitle(getString(R.string.map))
    }
}
