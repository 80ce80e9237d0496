package welratec.trakzee.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import welratec.trakzee.R
import welratec.trakzee.extra.Constants

/** Area measurement over a played path: shows the path and the speed limit that playback hands on. */
class AreaMeasurementActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.area_measurement)
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            text = getString(
                R.string.area_measurement_points, Constants.areaPoints.size,
                if (Constants.isMeasureClosed) ">=" else "<=", Constants.speedThreshold
            )
        })
    }
}
