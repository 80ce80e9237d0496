package welratec.trakzee.widget

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The plainest screen, for the screens that the first commit only opens: shows the extras it is
 * handed, a line each.
 */
open class ExtrasActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        setContentView(TextView(this).apply {
            text = extras?.keySet()?.sorted()?.joinToString("\n") { "$it: ${extras.get(it)}" } ?: ""
        })
    }
}
