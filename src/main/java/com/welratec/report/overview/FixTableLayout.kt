package com.welratec.report.overview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.welratec.report.overview.adapter.BaseTableAdapter

/**
 * A table whose title row stays on top while the rows scroll, and whose first column stays on the
 * left while the other columns scroll sideways. Its adapter gives the titles and rows.
 */
class FixTableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val corner = cell(true)
    private val titleRow = LinearLayout(context)
    private val fixedColumn = LinearLayout(context).apply { orientation = VERTICAL }
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }
    private val titleScroll = HorizontalScrollView(context).apply { addView(titleRow) }
    private val rowScroll = HorizontalScrollView(context).apply { addView(rows) }
    private var verticalHeaderTextColor: Int? = null
    private var adapter: BaseTableAdapter<*>? = null

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply { addView(corner); addView(titleScroll) })
        addView(ScrollView(context).apply {
            addView(LinearLayout(context).apply { addView(fixedColumn); addView(rowScroll) })
        })
        // the title row follows the rows' sideways scroll
        rowScroll.viewTreeObserver.addOnScrollChangedListener { titleScroll.scrollTo(rowScroll.scrollX, 0) }
    }

    fun setAdapter(adapter: BaseTableAdapter<*>) {
        this.adapter = adapter
        render()
    }

    /** The view of a row's scrolling cells, or null. */
    fun getRowView(position: Int): android.view.View? = rows.getChildAt(position)

    /** The text colour of the first column's cells. */
    fun setVerticalHeaderTextColor(color: Int) {
        verticalHeaderTextColor = color
        render()
    }

    /** Lays out the adapter's titles, rows and bottom texts anew. */
    fun render() {
        val adapter = adapter ?: return
        titleRow.removeAllViews()
        fixedColumn.removeAllViews()
        rows.removeAllViews()
        val fixed = adapter.hasFixedColumn()
        corner.text = adapter.cornerText.ifEmpty { if (fixed) adapter.getTitleText(0) else "" }
        width(corner, px(if (fixed) adapter.getTitleWidth(0) else 0))
        val columns = (if (fixed) 1 else 0) until adapter.titleItems.size
        for (column in columns) {
            titleRow.addView(width(cell(true).apply {
                text = adapter.getTitleText(column)
                setOnClickListener { adapter.onTitleClick(column, it) }
            }, px(adapter.getTitleWidth(column))))
        }
        for (position in 0 until adapter.itemCount) {
            val row = LinearLayout(context)
            val first = width(cell(false), corner.layoutParams.width)
            verticalHeaderTextColor?.let { first.setTextColor(it) }
            val cells = adapter.titleItems.indices.map { column ->
                if (fixed && column == 0) first
                else width(cell(false), px(adapter.getTitleWidth(column))).also { cell ->
                    row.addView(cell)
                    cell.setOnClickListener { adapter.onCellClick(position, cell, column) }
                }
            }
            listOf(first, row).forEach { view ->
                view.setOnClickListener { adapter.onRowClick(position) }
            }
            // after the row's click, so that a cell's own (an icon's) stands
            adapter.bindRow(position, cells, first)
            fixedColumn.addView(first)
            rows.addView(row)
        }
        if (adapter.bottomTextItems.isNotEmpty()) {
            fixedColumn.addView(width(cell(true).apply {
                if (fixed) text = adapter.bottomTextItems.getOrNull(0)?.toString() ?: ""
            }, corner.layoutParams.width))
            rows.addView(LinearLayout(context).apply {
                columns.forEach { column ->
                    addView(width(cell(true).apply {
                        text = adapter.bottomTextItems.getOrNull(column)?.toString() ?: ""
                    }, px(adapter.getTitleWidth(column))))
                }
            })
        }
    }

    private fun cell(bold: Boolean) = TextView(context).apply {
        setPadding(12, 12, 12, 12)
        gravity = Gravity.CENTER_VERTICAL
        if (bold) setTypeface(typeface, Typeface.BOLD)
        setSingleLine()
    }

    /** A column's width in pixels from its width in dp; 0 is a default width. */
    private fun px(dp: Int) = ((if (dp == 0) 120 else dp) * resources.displayMetrics.density).toInt()

    private fun width(view: TextView, px: Int): TextView {
        view.layoutParams = LayoutParams(px, LayoutParams.WRAP_CONTENT)
        return view
    }
}
