package welratec.trakzee.reports.canfuelconsumption

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A vehicle's CAN fuel consumption graph: shows the vehicle and the span it is handed. */
class CanFuelConsumptionGraphActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val format = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH)
        setContentView(TextView(this).apply {
            text = listOf(intent.getStringExtra("vehicleNumber"), format.format(Date(intent.getLongExtra("from", 0))),
                format.format(Date(intent.getLongExtra("to", 0)))).joinToString("\n")
        })
    }
}
