package welratec.trakzee.reports.reminder

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import welratec.trakzee.models.ReminderOverviewItem

/** The reminders of the vehicles it is handed ("reminderData"): shows those vehicles. */
class ReminderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getSerializableExtra("reminderData") as ReminderOverviewItem
        setContentView(TextView(this).apply { text = data.allocatedVehicles.joinToString("\n") { it.vehicleNo } })
    }
}
