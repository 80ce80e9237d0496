/*
 * Builds the home menu from one list of title and action pairs. The list view shows the titles in
 * list order, and a tap runs the action at the same position, so the titles and actions stay
 * matched because both come from that one list. Most actions open another screen. The live
 * tracking entry first loads the user's vehicles from the server in a coroutine tied to the
 * activity's lifecycle, then offers them in a dialog.
 */
package welratec.trakzee.main

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityHomeBinding
import welratec.trakzee.dialog.ChangePasswordBottomSheet
import welratec.trakzee.main.hubspot.SupportMainActivity
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.widget.BaseActivity

/** The home screen: one entry a screen that the user can open from here. */
class HomeActivity : BaseActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate) {

    /** Each entry's title and what it opens. */
    private val entries: List<Pair<Int, () -> Unit>> by lazy {
        // The order here is the order on screen. Adding an entry needs only a new pair, because
        // the adapter and the click handler both index into this list.
        listOf(
            R.string.live_tracking to { openLiveVehicles() },
            R.string.drawer_00002 to { openActivity(SupportMainActivity::class.java) },
            R.string.change_password to { ChangePasswordBottomSheet().show(supportFragmentManager, null) },
            R.string.drawer_9999 to {
                // The privacy page opens through FragmentHostActivity, which builds the fragment
                // from the class name passed in the "fragment" extra.
                startActivity(Intent(this, FragmentHostActivity::class.java)
                    .putExtra("fragment", PrivacyPolicy::class.java.name))
            },
            R.string.dashboard to { openActivity(DashboardActivity::class.java) },
            R.string.reports to { openActivity(ReportActivity::class.java) },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.listMenu.adapter = ArrayAdapter(
            this, android.R.layout.simple_list_item_1, entries.map { getString(it.first) })
        // The position comes from the adapter built from entries.map, so it indexes the same pair
        // whose title was tapped.
        binding.listMenu.setOnItemClickListener { _, _, position, _ -> entries[position].second() }
    }

    /** The live vehicle list: the user's vehicles from the server; each opens the live view. */
    private fun openLiveVehicles() {
        showLoading()
        lifecycleScope.launch {
            // An exception from the call, or a response with no data, leaves vehicles null, and
            // the check below turns that into the connection-failed message.
            val vehicles = try {
                apiService.fetchLiveTrackingData(sessionHelper.userId, null, null, null, null, null, sessionHelper.activationKey).data
            } catch (e: Exception) {
                null
            }
            // The loader is hidden before either outcome, so it does not stay up after a failure.
            hideLoading()
            if (vehicles == null) return@launch showMessage(getString(R.string.server_connect_failed))
            // The dialog lists vehicle numbers in the same order as vehicles, so which picks the
            // matching vehicle to hand to the live view.
            AlertDialog.Builder(this@HomeActivity).setTitle(R.string.live_tracking)
                .setItems(vehicles.map { it.vehicleNumber }.toTypedArray()) { _, which ->
                    startActivity(Intent(this@HomeActivity, SingleVehicleActivityV2::class.java)
                        .putExtra("openTooltipModel", vehicles[which]))
                }.show()
        }
    }
}
