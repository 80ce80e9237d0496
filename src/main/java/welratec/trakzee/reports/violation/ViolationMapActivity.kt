/*
 * Shows one violation on a map, reusing the stoppage map layout binding. onCreate sets up the
 * toolbar title and back button. showViolationDetails reads the ViolationDetailItem that
 * ViolationDetailActivity attached, centres the camera on its coordinates, drops a violation
 * marker there and fills the info panel. Any failure, including a missing extra, is caught and
 * printed, so the map and panel stay unfilled.
 */
package welratec.trakzee.reports.violation

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.ViolationDetailItem

class ViolationMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    override fun getContentLayoutId(): Int = welratec.trakzee.R.id.map_container
    /**
     * This is assigned only inside showViolationDetails, so reading it before that call throws.
     */
    private lateinit var violationDetailItem: ViolationDetailItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()
        enableBackButton()

        setToolbarTitle(getString(welratec.trakzee.R.string.location))
    }

    @SuppressLint("SetTextI18n")
    override fun showViolationDetails() {
        try {
            intent.apply {
                // Get serializable safely
                val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializableExtra(
                        "violationDetailData",
                        ViolationDetailItem::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    getSerializableExtra("violationDetailData") as? ViolationDetailItem
                } as ViolationDetailItem

                violationDetailItem = item

                // Update map
                moveCameraTo(violationDetailItem.lat, violationDetailItem.lon)
                addMarker(
                    LatLng(violationDetailItem.lat, violationDetailItem.lon),
                    ImageHelper(this@ViolationMapActivity).getMarkerIcon(welratec.trakzee.R.drawable.ic_violation_marker)
                )
                // Update UI
                with(getBinding().layoutInfo.txtLocation) { text = violationDetailItem.location }
                with(getBinding().layoutInfo.txtDuration) { text = violationDetailItem.duration }

                // In the reused layout, tvValue1 acts as the "Event type -" label, and txtDuration
                // holds its value (set next).
                getBinding().layoutInfo.tvValue1.text = getString(welratec.trakzee.R.string.event_type) + " - "
                getBinding().layoutInfo.txtDuration.text = violationDetailItem.eventType
                // The speed field shows the violation's date and time joined with a space.
                getBinding().layoutInfo.tvSpeed.text =
                    violationDetailItem.date + " " + violationDetailItem.time
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
