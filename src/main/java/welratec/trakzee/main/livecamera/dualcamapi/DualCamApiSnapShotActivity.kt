/*
 * Shows a vehicle's dual-camera images in two network steps. First, an RxJava call fetches the
 * camera's image paths for the user and the intent's "vehicleId". Then a coroutine sends those
 * paths to a second endpoint, which returns the image items that the adapter lists. The adapter is
 * attached to the list before any request starts, so the results only fill it. An empty path list,
 * a failed second call and an empty reply all end in the no-data view.
 */
package welratec.trakzee.main.livecamera.dualcamapi

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.adapter.ImageRowAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityLiveVideoSnapshotBinding
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.Live2g4gImageItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity

/**
 * The dual camera's images of the vehicle ("vehicleId"): the camera's image paths, turned into
 * links by the image store, each image shown with its name.
 */
class DualCamApiSnapShotActivity :
    BaseActivity<ActivityLiveVideoSnapshotBinding>(ActivityLiveVideoSnapshotBinding::inflate) {

    /**
     * Rows read each ImagePathItem only through its fileName and fileLink.
     */
    val adapter = ImageRowAdapter<ImagePathItem>({ it.fileName }, { it.fileLink })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setToolbarTitle(getString(R.string.snapshot))
        binding.rvChannelList.layoutManager = LinearLayoutManager(this)
        binding.rvChannelList.adapter = adapter
        showLoader(true)
        // A missing "vehicleId" extra sends 0.
        apiService.getCameraImages(BaseParameter.jsonOf("UserId" to sessionHelper.userId, "VehicleId" to intent.getIntExtra("vehicleId", 0)))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<Live2g4gImageItem>>(this) {
                // A null data or a null imagePath becomes an empty list, which showImages turns
                // into the no-data view without making a second call.
                override fun onSuccess(t: ApiResponse<Live2g4gImageItem>) = showImages(t.data?.imagePath.orEmpty())
            })
    }

    private fun showImages(paths: List<String>) {
        lifecycleScope.launch {
            // No second request is made for an empty list; images stays null, so zero paths give
            // an empty adapter and a visible no-data view.
            val images = if (paths.isEmpty()) null else try {
                // The paths go as a JSON array under "image_path"; for example, two paths become a
                // two-element array.
                apiService.fetchS3ImageArrFromImagePath(BaseParameter.jsonOf("image_path" to Gson().toJsonTree(paths))).data
            } catch (e: Exception) {
                // Any failure of the second call counts as no images, so the screen still settles
                // on the no-data view.
                null
            }
            adapter.setItems(images.orEmpty())
            binding.lytNoData.llNoData.visibility = if (images.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
}
