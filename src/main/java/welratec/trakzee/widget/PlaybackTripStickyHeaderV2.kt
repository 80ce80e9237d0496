package welratec.trakzee.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R

/**
 * Draws a day header (the header layout: title and the day's totals) above each row that starts
 * a day; when sticky, the header of the top row's day stays at the top while its rows scroll.
 */
class PlaybackTripStickyHeaderV2(
    private val headerLayout: Int,
    private val headerOffset: Int,
    private val headerInset: Int,
    private val sticky: Boolean,
    private val callback: SectionCallback
) : RecyclerView.ItemDecoration() {
    /** A screen overrides isDateHeader or isSection; the other hands on to it. */
    interface SectionCallback {
        fun isDateHeader(position: Int): Boolean = isSection(position)
        fun isSection(position: Int): Boolean = isDateHeader(position)
        fun getSectionTitle(position: Int): String?
        fun getSectionHeader(position: Int): Pair<Int, Map<out String?, String?>>
    }

    private var header: View? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && callback.isDateHeader(position)) {
            outRect.top = bind(parent, position).height + headerOffset
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (callback.isDateHeader(position) || (sticky && i == 0)) {
                val view = bind(parent, position)
                val top = if (sticky && i == 0) 0 else child.top - view.height
                canvas.save()
                canvas.translate(headerInset.toFloat(), top.toFloat())
                view.draw(canvas)
                canvas.restore()
            }
        }
    }

    private fun bind(parent: RecyclerView, position: Int): View {
        val view = header ?: LayoutInflater.from(parent.context).inflate(headerLayout, parent, false)
        header = view
        val totals = callback.getSectionHeader(position).second
        view.findViewById<TextView>(R.id.headerTitle).text = callback.getSectionTitle(position)
        // each total goes to the header's text view tagged with its key
        totals.forEach { (key, value) -> view.findViewWithTag<TextView>(key)?.text = value }
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width - 2 * headerInset, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }
}
