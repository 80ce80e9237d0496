package welratec.trakzee.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A report's chart over its table: a bar for each labelled value, scaled to the largest. */
abstract class BaseReportChart(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** The bars shown: a label and a value each. */
    var bars = listOf<Pair<String, Float>>()
        protected set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 24f }

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (160 * resources.displayMetrics.density).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val max = bars.maxOfOrNull { it.second }?.takeIf { it > 0 } ?: return
        val slot = width.toFloat() / bars.size
        val bottom = height - paint.textSize
        bars.forEachIndexed { index, (label, value) ->
            val left = index * slot + slot / 4
            canvas.drawRect(left, bottom - value / max * (bottom - paint.textSize), left + slot / 2, bottom, paint)
            canvas.drawText(label, index * slot, height.toFloat(), paint)
        }
    }
}
