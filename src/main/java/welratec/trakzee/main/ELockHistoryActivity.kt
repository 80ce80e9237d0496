package welratec.trakzee.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The e-lock history of a vehicle's sub lock: shows the vehicle and sub lock it is handed. */
class ELockHistoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "${intent.getIntExtra("vehicle_id", 0)} / ${intent.getIntExtra("subLockId", 0)}"
        })
    }
}
