package welratec.trakzee.main.livecamera.mdvr

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility

/** The camera recordings of a vehicle for the played range: shows the vehicle and the range it is handed. */
class PlaybackVideoChannelListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.playback_video)
        val pattern = "dd-MM-yyyy HH:mm"
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            text = getString(
                R.string.playback_video_range, intent.getIntExtra("vehicle_id", 0), intent.getLongExtra("imeiNo", 0),
                DateUtility.formatMillis(pattern, intent.getLongExtra("from", 0)),
                DateUtility.formatMillis(pattern, intent.getLongExtra("to", 0))
            )
        })
    }
}
