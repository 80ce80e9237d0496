package welratec.trakzee.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shares a vehicle's job: shows the vehicle and job it is handed. */
class JobShareActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "${intent.getStringExtra("vehicleId")} / ${intent.getStringExtra("job_id")}"
        })
    }
}
