/*
 * Keeps an odometer reading and shows it.
 */
package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows an odometer reading. */
class OdometerView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /**
     * Write through value, not text: the setter updates both, while setting text alone leaves
     * value stale.
     */
    var value: String = ""
        set(reading) {
            field = reading
            text = reading
        }
}
