package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A text field whose entry callers read as valueText. */
class ValueEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    val valueText: String
        get() = text?.toString() ?: ""
}
