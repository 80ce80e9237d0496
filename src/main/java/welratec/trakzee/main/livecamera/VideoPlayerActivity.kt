package welratec.trakzee.main.livecamera

import android.os.Bundle
import android.view.View
import cn.nodemedia.NodePlayer
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityVideoPlayerBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.BaseActivity

/** Plays the video at the URL it is handed ("videoUrl"); the progress shows while the player buffers. */
open class VideoPlayerActivity : BaseActivity<ActivityVideoPlayerBinding>(ActivityVideoPlayerBinding::inflate) {

    private var player: NodePlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        loadVideo()
    }

    /** Finds the video and plays it: here, the URL that the screen is handed. */
    open fun loadVideo() = play(intent.getStringExtra("videoUrl").orEmpty())

    fun play(url: String) {
        player = play(this, binding, url)
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }

    companion object {
        /**
         * Plays [url] in a player view: its progress shows while the player buffers (1101) and hides
         * once it plays (1102), ends (1103) or fails (1005), which also says the video is not available.
         */
        fun play(activity: BaseActivity<*>, view: ActivityVideoPlayerBinding, url: String): NodePlayer? {
            view.progressBar.visibility = View.VISIBLE
            return Utility.playNodeVideo(activity, view.nodePlayerView, url, false)?.apply {
                setNodePlayerDelegate { _, event, _ ->
                    view.root.post {
                        view.progressBar.visibility = if (event == 1101) View.VISIBLE else View.GONE
                        if (event == 1005) activity.showMessage(activity.getString(R.string.video_not_available))
                    }
                }
                start()
            }
        }
    }
}
