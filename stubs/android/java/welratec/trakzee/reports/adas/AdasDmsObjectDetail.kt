// Stands in for the project's own reports/adas/AdasDmsObjectDetail.kt (the ADAS / DMS object detail
// report) until the report framework brings that file into the build: then delete this one.
package welratec.trakzee.reports.adas

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import welratec.trakzee.models.AdasDmsObjectSummaryItem

/** Shows the vehicle and the event type it is handed. */
class AdasDmsObjectDetail : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getSerializableExtra("adas_dms_object_summary_data") as AdasDmsObjectSummaryItem
        setContentView(TextView(this).apply { text = "${data.vehicleNo} ${intent.getStringExtra("event_type")}" })
    }
}
