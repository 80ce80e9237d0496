/*
 * Shows one ADAS event's captured image or video, picked by an intent extra, and fills the shared
 * header with the event's vehicle number, the driver name, a background, an icon and a text
 * colour. For video, playVideo gets a NodePlayer from Utility.playNodeVideo and routes its events
 * into onPlayerEvent, which switches the progress bar, the play/pause button and player teardown.
 * The nullable player field is the shared state: null means no live player, and togglePlayback
 * then builds a new one. The activity's pause, resume and destroy callbacks pause, restart and
 * release that same player. The play/pause button is only toggled by taps while the progress bar
 * is hidden.
 */
package welratec.trakzee.reports.adas

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import cn.nodemedia.NodePlayer

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityAdasimageVideoBinding
import welratec.trakzee.extension.load
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.widget.BaseActivity

class ADASImageVideoActivity :
    BaseActivity<ActivityAdasimageVideoBinding>(ActivityAdasimageVideoBinding::inflate) {

    /**
     * Null until playVideo creates a player and again after stopPlayer; togglePlayback, onPause
     * and onResume branch on it.
     */
    private var player: NodePlayer? = null
    private var driverName: String = ""
    /**
     * Milliseconds before the shown play/pause button is hidden again (3000 ms = 3 s).
     */
    private val hideDelayMillis: Long = 3000
    /**
     * Assigned only inside the intent block of initData; togglePlayback reads videoPath from it
     * later to rebuild the player.
     */
    private lateinit var item: ADASDetailModel.AdasEventDetail

    private fun initData() {
        initViews()
        setupListeners()
        intent?.let {
            item = it.getSerializableExtra("adasDetailData") as ADASDetailModel.AdasEventDetail
            driverName = it.getStringExtra("driverName") ?: ""
            // Any other value, including a missing extra, takes the video branch.
            val isImage =
                it.getStringExtra("imageVideoType") == "image"

            if (isImage) {
                binding.layImage.root.visibility = View.VISIBLE
                binding.layVideo.root.visibility = View.GONE
                loadImage(item.imagePath)
            } else {
                binding.layImage.root.visibility = View.GONE
                binding.layVideo.root.visibility = View.VISIBLE
                playVideo(item.videoPath)
            }
            setVehicleNumber(item.vehicleNumber)
            setDriverName(driverName)
            getHeaderHelper().setBackground(this, R.color.adas_header_background)
            setHeaderIcon(R.drawable.ic_adas_header)
            setHeaderTextColor(Color.parseColor("#4986F7"))
        }

        // These listeners are set even when no intent was read.
        binding.layVideo.ivPlayPause.setOnClickListener { togglePlayback(it) }
        binding.layVideo.nodePlayerView.setOnClickListener { toggleControls(it) }
    }

    /**
     * With a live player this pauses (showing the tapped button) or resumes. With no player, it
     * shows the progress bar and calls playVideo. If playVideo left player null because there is
     * no network, the bar is hidden again.
     */
    private fun togglePlayback(view: View) {
        player?.let {
            if (it.isPlaying) {
                updatePlayIcon(false)
                player?.pause()
                view.visibility = View.VISIBLE
            } else {
                player?.start()
                updatePlayIcon(true)
            }
        } ?: run {
            binding.layVideo.progressBar.visibility = View.VISIBLE
            playVideo(item.videoPath)
            if (player == null) {
                binding.layVideo.progressBar.visibility = View.GONE
            } else {
                updatePlayIcon(true)
            }
        }
    }

    private fun toggleControls(view: View) {
        // Taps do nothing while the progress bar is visible. Each time the button is shown, a hide
        // is scheduled for 3 s later.
        if (binding.layVideo.progressBar.visibility == View.GONE) {
            if (binding.layVideo.ivPlayPause.visibility == View.VISIBLE) {
                binding.layVideo.ivPlayPause.visibility = View.GONE
            } else {
                binding.layVideo.ivPlayPause.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({ hideControls() }, hideDelayMillis)
            }
        }
    }

    private fun hideControls() {
        binding.layVideo.ivPlayPause.visibility = View.GONE
    }

    private fun loadImage(imageFilePath: String) {
        // Without network, neither the progress bar nor the request starts; only the error is
        // shown.
        if (isNetworkAvailable()) {
            binding.layImage.progressBar.visibility = View.VISIBLE
            binding.layImage.ivAdasImage.load(imageFilePath, object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.layImage.progressBar.visibility = View.GONE
                    // Returning false in both callbacks lets Glide update the image view as usual.
                    return false
                }

                override fun onLoadFailed(
                    glideException: GlideException?, model: Any?,
                    target: Target<Bitmap>, isFirstResource: Boolean
                ): Boolean {
                    binding.layImage.progressBar.visibility = View.GONE
                    showToast(getString(R.string.failed_to_load_image))
                    return false
                }
            })
        } else {
            showNoNetworkError()
        }
    }

    private fun playVideo(videoFilePath: String) {
        if (isNetworkAvailable()) {
            // The button stays hidden while the new player starts; player events or taps bring it
            // back.
            binding.layVideo.ivPlayPause.visibility = View.GONE
            player = Utility.playNodeVideo(this, binding.layVideo.nodePlayerView, videoFilePath, true)
            // Each branch of onPlayerEvent posts its UI work to the player view, so those changes
            // run on the main thread.
            player?.setNodePlayerDelegate { nodePlayer, event, message ->
                onPlayerEvent(nodePlayer, event, message)
            }
        } else {
            showNoNetworkError()
        }
    }

    // Reacts to NodePlayer event codes; other codes are ignored
    private fun onPlayerEvent(nodePlayer: NodePlayer?, event: Int, message: String?) {
        // 1101 shows the progress bar and hides the button; 1102 hides the bar; 1103 stops and
        // releases the player, but only if it is playing.
        when (event) {
            1101 -> {
                binding.layVideo.nodePlayerView.post {
                    showEndOverlay()
                }
            }
            1102 -> {
                binding.layVideo.nodePlayerView.post {
                    hideEndOverlay()
                }
            }
            1103 -> {
                if (player?.isPlaying!!) {
                    binding.layVideo.nodePlayerView.post {
                        stopPlayer()
                    }
                }
            }
        }
    }

    private fun hideEndOverlay() {
        binding!!.layVideo.progressBar.visibility = View.GONE
    }

    private fun showEndOverlay() {
        binding!!.layVideo.ivPlayPause.visibility = View.GONE
        binding!!.layVideo.progressBar.visibility = View.VISIBLE
    }

    /**
     * Nulling player after release sends the next togglePlayback call into its rebuild branch,
     * behind a visible play icon.
     */
    private fun stopPlayer() {
        player?.stop()
        player?.release()
        player = null
        binding.layVideo.ivPlayPause.visibility = View.VISIBLE
        updatePlayIcon(false)
    }

    private fun hidePlayButton() {
        binding.layVideo.ivPlayPause.visibility = View.GONE
    }

    private fun updatePlayIcon(isPlay: Boolean) {
        // True shows the pause icon, the action a tap would take next; false shows the play icon.
        binding.layVideo.ivPlayPause.setImageResource(if (isPlay) R.drawable.ic_pause else R.drawable.ic_play)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        // The button is shown only when the progress bar is hidden, so it never sits over a
        // loading view.
        player?.let {
            updatePlayIcon(false)
            it.pause()
            if (binding.layVideo.progressBar.visibility != View.VISIBLE) {
                binding.layVideo.ivPlayPause.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts a paused player on return, shows the button for hideDelayMillis, then hides it
        // through hidePlayButton.
        if (player != null && !player!!.isPlaying) {
            updatePlayIcon(true)
            player!!.start()
            if (binding.layVideo.progressBar.visibility != View.VISIBLE) {
                binding.layVideo.ivPlayPause.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({ hidePlayButton() }, hideDelayMillis)
            }
        }
    }
}
