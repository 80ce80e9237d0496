package com.welratec.report.overview.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TitleItem

/**
 * The rows of a FixTableLayout: the report's items (ITableData: one cell a column) under its
 * column titles (TitleItem, or any value shown as text), the rows that hold the search text, in
 * the order of the column last sorted. A first title with isFixed stays in the fixed column;
 * without one, the fixed column holds what the corner binder puts there.
 */
open class BaseTableAdapter<T>(
    val fixTableLayout: FixTableLayout,
    titleItems: ArrayList<*>,
    val bottomTextItems: ArrayList<out Any?>,
    val cornerText: String
) {
    var titleItems: ArrayList<*> = titleItems
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private val allItems = ArrayList<T>()

    /** The rows shown. */
    val items = ArrayList<T>()
    private var searchText = ""
    var sortColumn = -1
        private set
    var isAscending = true
        private set
    private var rowBinder: ((Int, List<TextView>, T?) -> Unit)? = null
    private var cornerBinder: ((Int, TextView, ImageView?, Int) -> Unit)? = null
    private var onItemClick: ((Int) -> Unit)? = null
    private var onDataChanged: ((List<T>) -> Unit)? = null
    private var onHeaderClick: ((Int, TextView, Boolean) -> Unit)? = null
    private var columnBinder: ((Int, TextView, ImageView?, View?) -> Unit)? = null
    private var comparator: Comparator<T>? = null
    private val cellClicks = HashMap<String, (T) -> Unit>()

    /** Which rows show besides the search (all by default). */
    var rowFilter: (T) -> Boolean = { true }
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        fixTableLayout.setAdapter(this)
    }

    val itemCount: Int
        get() = items.size

    fun getItem(position: Int): T? = items.getOrNull(position)

    /** The column of the title with this key, or -1. */
    fun getColumnIndex(key: String) = titleItems.indexOfFirst { (it as? TitleItem)?.key == key }

    /** Called for each row shown, with its cells in title order, after they hold their text. */
    fun setRowBinder(binder: (position: Int, textViews: List<TextView>, item: T?) -> Unit) {
        rowBinder = binder
        notifyDataSetChanged()
    }

    /** Called for each row's fixed-column cell. */
    fun setCornerBinder(binder: (position: Int, textView: TextView, icon: ImageView?, column: Int) -> Unit) {
        cornerBinder = binder
        notifyDataSetChanged()
    }

    /** Called for each body cell, after it holds its text. */
    fun setOnColumnBindListener(binder: (position: Int, textView: TextView, icon: ImageView?, cell: View?) -> Unit) {
        columnBinder = binder
        notifyDataSetChanged()
    }

    fun setBodyCellTextColorCallback(binder: (position: Int, textView: TextView, icon: ImageView?, cell: View?) -> Unit) =
        setOnColumnBindListener(binder)

    /** A tapped column title goes to the listener instead of sorting the column. */
    fun setOnHeaderClickListener(listener: (column: Int, view: TextView, ascending: Boolean) -> Unit) {
        onHeaderClick = listener
    }

    fun onHeaderClick(column: Int, view: TextView) {
        onHeaderClick?.invoke(column, view, column != sortColumn || !isAscending) ?: run {
            comparator = null
            sortColumn(column)
        }
    }

    /** A tap on a cell of the column with this key hands its row to the listener (not as a row tap). */
    fun setOnCellClickListener(key: String, listener: (T) -> Unit) {
        cellClicks[key] = listener
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClick = listener
    }

    /** Told the rows shown each time they change (search, sort, new items). */
    fun setOnDataChangeListener(listener: (List<T>) -> Unit) {
        onDataChanged = listener
    }

    fun setItems(list: List<*>) {
        allItems.clear()
        addItems(list)
    }

    @Suppress("UNCHECKED_CAST")
    fun addItems(list: List<*>) {
        allItems.addAll(list as List<T>)
        notifyDataSetChanged()
    }

    fun clearItems() = setItems(emptyList<T>())

    /** Shows only the rows with a cell that holds the text (any case). */
    fun filter(text: String) {
        searchText = text
        notifyDataSetChanged()
    }

    /** Sorts by the column: a column sorted again turns its order round. */
    fun sortColumn(column: Int, ascending: Boolean = column != sortColumn || !isAscending) {
        sortColumn = column
        isAscending = ascending
        notifyDataSetChanged()
    }

    /** Sorts by the column in the order of the comparison given. */
    fun sortColumn(column: Int, compare: (T, T) -> Int) {
        comparator = Comparator<T> { a, b -> compare(a, b) }
        sortColumn(column)
    }

    /** Sorts by the column, ascending for the order 0. */
    fun sortByColumn(column: Int, order: Int) = sortColumn(column, order == 0)

    fun getCells(item: T?): List<String> = (item as? ITableData)?.getTableRowData()?.map { it.value } ?: emptyList()

    fun notifyDataSetChanged() {
        items.clear()
        allItems.filterTo(items) { item -> rowFilter(item) && (searchText.isEmpty() || getCells(item).any { it.contains(searchText, true) }) }
        if (sortColumn in titleItems.indices) {
            val type = (titleItems[sortColumn] as? TitleItem)?.fieldDataType
            val comparator = this.comparator ?: Comparator<T> { a, b ->
                val x = getCells(a).getOrNull(sortColumn) ?: ""
                val y = getCells(b).getOrNull(sortColumn) ?: ""
                if (type == FieldDataType.STRING || type == null) x.compareTo(y, true)
                else compareValues(x.toDoubleOrNull(), y.toDoubleOrNull())
            }
            items.sortWith(if (isAscending) comparator else comparator.reversed())
        }
        fixTableLayout.render()
        onDataChanged?.invoke(items)
    }

    fun hasFixedColumn() = (titleItems.firstOrNull() as? TitleItem)?.isFixed == true

    fun getTitleText(column: Int): String = titleItems[column].let { (it as? TitleItem)?.text ?: it.toString() }

    fun getTitleWidth(column: Int) = (titleItems[column] as? TitleItem)?.width ?: 0

    fun isSortable(column: Int) = (titleItems[column] as? TitleItem)?.isSortable ?: true

    fun bindRow(position: Int, cells: List<TextView>, fixedCell: TextView) {
        val values = getCells(items[position])
        cells.forEachIndexed { column, cell -> cell.text = values.getOrNull(column) ?: "" }
        columnBinder?.let { binder -> cells.forEach { binder(position, it, null, null) } }
        cellClicks.forEach { (key, listener) -> cells.getOrNull(getColumnIndex(key))?.setOnClickListener { listener(items[position]) } }
        cornerBinder?.invoke(position, fixedCell, null, 0)
        rowBinder?.invoke(position, cells, items[position])
    }

    fun onRowClick(position: Int) {
        onItemClick?.invoke(position)
    }
}
