package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A round on/off button; its state shows as the view's selected state. */
class FabToggle(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    fun setChecked(checked: Boolean) {
        isSelected = checked
    }

    /** Whether it is on. */
    fun isChecked() = isSelected
}
