package welratec.trakzee.widget

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The plainest screen: it shows the extras it was opened with, one "key: value" a line. The screens
 * that the first commit only opens, and whose own code is missing, are this.
 */
open class ExtrasActivity : AppCompatActivity() {
    lateinit var textView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = javaClass.simpleName
        val extras = intent.extras
        textView = TextView(this).apply {
            setPadding(32, 32, 32, 32)
            text = extras?.keySet()?.sorted()?.joinToString("\n") { "$it: ${extras.get(it)}" } ?: ""
        }
        setContentView(textView)
    }
}
