/*
 * Loads one vehicle's dash cam snapshots once, when the screen is created, and shows each as an
 * image row captioned with channel and time. The request runs in a lifecycle coroutine. A failure
 * is treated like an empty answer, so the list is cleared and the no-data view shown.
 */
package welratec.trakzee.main.livecamera.dashcam

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.adapter.ImageRowAdapter
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityLiveVideoSnapshotBinding
import welratec.trakzee.models.SnapshotListItem
import welratec.trakzee.widget.BaseActivity

/** The dash cam's snapshots of the vehicle ("vehicleId", "imeiNo"): each image with its channel and time. */
class DashCamSnapshotActivity :
    BaseActivity<ActivityLiveVideoSnapshotBinding>(ActivityLiveVideoSnapshotBinding::inflate) {

    /**
     * The first function gives the row's caption and the second gives the image link.
     */
    val adapter = ImageRowAdapter<SnapshotListItem>({ "${it.channelName} · ${it.dateTime}" }, { it.fileLink })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setToolbarTitle(getString(R.string.snapshot))
        binding.rvChannelList.layoutManager = LinearLayoutManager(this)
        binding.rvChannelList.adapter = adapter
        showLoader(true)
        lifecycleScope.launch {
            // Ids missing from the intent are sent as 0.
            val list = try {
                apiService.getSnapShotList(BaseParameter.jsonOf("UserId" to sessionHelper.userId,
                    "VehicleId" to intent.getIntExtra("vehicleId", 0), "ImeiNo" to intent.getLongExtra("imeiNo", 0L))).data
            } catch (e: Exception) {
                null
            }
            hideLoader()
            adapter.setItems(list.orEmpty())
            // The no-data view shows for a failed call, a null list and an empty list alike.
            binding.lytNoData.llNoData.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
}
