package welratec.trakzee.reports.addobject

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Adds a document to an object (a vehicle): shows the vehicle it is handed. */
class ObjectDocumentDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getIntExtra("vehicle_id", 0).toString() })
    }
}
