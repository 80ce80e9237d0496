package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The playback speed button: each tap steps the speed factor 1x, 2x, 4x, 8x and round again. */
open class ExpandableFabViewV2(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var speed = 1

    init {
        text = "1x"
    }

    fun setOnSpeedClick(onSpeed: (Int) -> Unit) = setOnClickListener {
        speed = if (speed == 8) 1 else speed * 2
        text = "${speed}x"
        onSpeed(speed)
    }}
