package welratec.trakzee.main

import androidx.appcompat.app.AppCompatActivity

/** A job playback screen, as the playback settings dialog reaches it: it shows and hides its loader. */
abstract class PlaybackJobActivity : AppCompatActivity() {
    abstract fun showLoading()

    abstract fun hideLoading()
}
