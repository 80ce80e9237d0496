/*
 * Starts a recording screen for one vehicle. The vehicle id from the launching intent is handed to
 * a TooltipViewModel scoped to this activity, so any content sharing that view model sees the same
 * id. The toolbar's home button is routed to the back press.
 */
package welratec.trakzee.reports.recordinghistory

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import welratec.trakzee.databinding.ActivityRecordingBinding
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.widget.BaseActivity

class HistoryRecordingActivity :
    BaseActivity<ActivityRecordingBinding>(ActivityRecordingBinding::inflate) {
    /**
     * The viewModels delegate creates the view model lazily on first use, and the instance lasts
     * across configuration changes of this activity.
     */
    private val tooltipViewModel by viewModels<TooltipViewModel>()

    private var vehicleId = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpToolbar()

        if (intent != null) {
            // A missing extra falls back to "0", the same value as the field default, so the view
            // model always gets a non-null id.
            vehicleId = intent.getStringExtra("vehicleId") ?: "0"
            tooltipViewModel.setVehicleId(vehicleId)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // android.R.id.home is the toolbar's up/back arrow. Consuming it here returns true, so
            // the superclass never handles it.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
