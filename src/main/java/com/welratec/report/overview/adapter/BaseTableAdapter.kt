package com.welratec.report.overview.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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
    private var icon: Pair<Int, (T?) -> Unit>? = null
    private var onItemClick: ((Int) -> Unit)? = null
    private var onDataChanged: ((List<T>) -> Unit)? = null
    private var onHeaderClick: ((Int, String, View) -> Unit)? = null
    private var searchPredicate: (T, String) -> Boolean = { item, text -> getCells(item).any { it.contains(text, true) } }
    private var columnBinder: ((Int, TextView, ImageView?, View?) -> Unit)? = null
    private var comparator: Comparator<T>? = null
    private val cellClicks = HashMap<String, (Int, View, T) -> Unit>()

    /** The rows' holder type, which some reports name as the adapter's type. */
    class ViewHolder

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
    fun getItemAt(position: Int) = getItem(position)

    /** The row's view in the table, or null. */
    fun getItemView(position: Int) = fixTableLayout.getRowView(position)
    fun getRowView(position: Int) = getItemView(position)

    fun getData(position: Int) = getItem(position)
    fun getItemAtPosition(position: Int) = getItem(position)

    fun getDataItem(position: Int): T = items[position]

    /** The column of the title with this key, or -1. */
    fun getColumnIndex(key: String) = titleItems.indexOfFirst { (it as? TitleItem)?.key == key }

    fun getTitlePosition(key: String) = getColumnIndex(key)

    /** Called for each row shown, with its cells in title order, after they hold their text. */
    fun setRowBinder(binder: (position: Int, textViews: List<TextView>, item: T?) -> Unit) {
        rowBinder = binder
        notifyDataSetChanged()
    }

    fun setOnIndexTitleGrouping(binder: (position: Int, textViews: List<TextView>, item: T?) -> Unit) = setRowBinder(binder)

    /** Makes the cells of the column with this key open something: told the row, the cell and the item. */
    fun setOnCellClickListener(key: String, listener: (position: Int, cell: View, item: T) -> Unit) {
        cellClicks[key] = listener
        notifyDataSetChanged()
    }

    fun setOnBindViewListener(binder: (position: Int, textViews: List<TextView>, item: T?) -> Unit) = setRowBinder(binder)

    fun setCellBinder(binder: (position: Int, textViews: List<TextView>, item: T?) -> Unit) = setRowBinder(binder)

    fun setOnRowBindListener(binder: (position: Int, textViews: List<TextView>, item: T?) -> Unit) = setRowBinder(binder)

    fun setOnIndexTitleBindListener(binder: (Int, List<TextView>, T?) -> Unit) = setRowBinder(binder)

    fun setRowCellsBinder(binder: (Int, List<TextView>, T?) -> Unit) = setRowBinder(binder)

    fun setOnGroupTitleBind(binder: (Int, List<TextView>, T?) -> Unit) = setRowBinder(binder)

    fun setOnTotalClick(binder: (Int, List<TextView>, T?) -> Unit) = setRowBinder(binder)

    fun setItemClickListener(listener: (position: Int, textView: TextView, icon: ImageView?, column: Int) -> Unit) { bodyItemClick = listener }

    /** Called for each row shown, with its cells and an icon for each cell (shown once setImageWithText gives it an image). */
    fun setOnTableBind(binder: (position: Int, textViews: List<TextView>, imageViews: List<ImageView>) -> Unit) =
        setRowBinder { position, cells, _ -> binder(position, cells, cells.map { ImageView(it.context) }) }

    fun setOnActionViewBind(binder: (Int, List<TextView>, List<ImageView>) -> Unit) = setOnTableBind(binder)
    fun setCardClickListener(binder: (Int, List<TextView>, List<ImageView>) -> Unit) = setOnTableBind(binder)
    fun setPartialCellClickListener(binder: (Int, List<TextView>, List<ImageView>) -> Unit) = setOnTableBind(binder)

    /** Shows the image before the cell's text, in the cell's place in its row. */
    fun setImageWithText(image: Int, imageView: ImageView, textView: TextView) {
        val row = textView.parent as ViewGroup
        val index = row.indexOfChild(textView)
        val params = textView.layoutParams
        val wrap = LinearLayout.LayoutParams.WRAP_CONTENT
        row.removeView(textView)
        row.addView(LinearLayout(textView.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(imageView.apply { setImageResource(image) }, LinearLayout.LayoutParams(wrap, wrap))
            addView(textView, LinearLayout.LayoutParams(wrap, wrap))
        }, index, params)
    }

    fun setActionIcon(image: Int, imageView: ImageView, textView: TextView) = setImageWithText(image, imageView, textView)
    fun setCellImage(image: Int, imageView: ImageView, textView: TextView) = setImageWithText(image, imageView, textView)

    /** Called for each row's fixed-column cell. */
    fun setCornerBinder(binder: (position: Int, textView: TextView, icon: ImageView?, column: Int) -> Unit) {
        cornerBinder = binder
        notifyDataSetChanged()
    }

    /** Called for each row's fixed-column cell, with its icon (none: a new one) and the cell. */
    fun setOnFirstColumnBind(binder: (position: Int, textView: TextView, icon: ImageView, cell: View) -> Unit) =
        setCornerBinder { position, textView, icon, _ -> binder(position, textView, icon ?: ImageView(textView.context), textView) }

    /** Puts the icon at the end of each row's fixed-column cell: a tap on the cell hands its row's item on. */
    fun setIcon(icon: Int, onClick: (T?) -> Unit) {
        this.icon = icon to onClick
        notifyDataSetChanged()
    }

    /** Called for each cell of a row, after the row's binders. */
    fun setOnColumnBindListener(binder: (position: Int, textView: TextView, icon: ImageView?, cell: View?) -> Unit) {
        columnBinder = binder
        notifyDataSetChanged()
    }

    fun setBodyCellTextColorCallback(binder: (position: Int, textView: TextView, icon: ImageView?, cell: View?) -> Unit) =
        setOnColumnBindListener(binder)

    fun setOnCellBindListener(binder: (position: Int, textView: TextView, icon: ImageView?, cell: View?) -> Unit) =
        setOnColumnBindListener(binder)

    fun setOnCellBind(binder: (position: Int, textView: TextView, icon: ImageView?, cell: View?) -> Unit) = setOnColumnBindListener(binder)

    /** A tap on a cell of the column with this key hands its row to the listener (not as a row tap). */
    fun setOnCellClickListener(key: String, listener: (T) -> Unit) {
        val other = bodyItemClick
        bodyItemClick = { position, cell, icon, column ->
            if (column == getColumnIndex(key)) listener(items[position])
            else other?.invoke(position, cell, icon, column) ?: onRowClick(position)
        }
    }

    fun setOnFirstColumnBindListener(binder: (position: Int, textView: TextView, icon: ImageView?, column: Int) -> Unit) =
        setCornerBinder(binder)

    fun setOnSortChangeListener(binder: (position: Int, textView: TextView, icon: ImageView?, column: Int) -> Unit) =
        setCornerBinder(binder)

    /** Told a tap on a row's cell (other than the fixed one), with the cell, in place of the row's tap. */
    var bodyItemClick: ((position: Int, textView: TextView, icon: ImageView?, column: Int) -> Unit)? = null

    fun setRowHeaderBinder(binder: (Int, TextView, ImageView?, Int) -> Unit) = setCornerBinder(binder)
    fun setupStatusColorChangeListener(binder: (position: Int, textView: TextView, icon: ImageView?, column: Int) -> Unit) = setCornerBinder(binder)

    /** Called for each row's fixed-column cell, with its icon (none: a new one) and the cell. */
    fun setOnVerticalHeaderBind(binder: (position: Int, textView: TextView, icon: ImageView, cell: View) -> Unit) =
        setCornerBinder { position, textView, icon, _ -> binder(position, textView, icon ?: ImageView(textView.context), textView) }
    fun addCornerItemListener(binder: (position: Int, textView: TextView, icon: ImageView?, column: Int) -> Unit) = setCornerBinder(binder)

    fun setSpecificItemBackground(binder: (position: Int, textView: TextView, icon: ImageView?, column: Int) -> Unit) = setCornerBinder(binder)

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClick = listener
    }

    /** Told the rows shown each time they change (search, sort, new items). */
    fun setOnDataChangeListener(listener: (List<T>) -> Unit) {
        onDataChanged = listener
    }

    /** Told a tap on a sortable column title, in place of the sort by its cells. */
    fun setOnHeaderClickListener(listener: (column: Int, title: String, view: View) -> Unit) {
        onHeaderClick = listener
    }

    /** How a row holds the search text (by default: a cell holds it, any case). */
    fun setSearchPredicate(predicate: (item: T, text: String) -> Boolean) {
        searchPredicate = predicate
        notifyDataSetChanged()
    }

    fun onTitleClick(column: Int, view: View) {
        if (isSortable(column)) onHeaderClick?.invoke(column, getTitleText(column), view) ?: sortColumn(column)
    }

    fun getData(): List<T> = items

    fun getAllItems() = getData()

    fun addData(list: List<T>) = addItems(list)

    fun clearData() = clearItems()

    fun updateTitleModel(titles: ArrayList<*>) {
        titleItems = titles
    }

    fun updateData(list: List<T>) = setItems(list)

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

    @Suppress("UNCHECKED_CAST")
    fun setData(list: List<*>) = setItems(list as List<T>)

    fun refreshList(list: List<*>) = setData(list)

    /** Shows only the rows with a cell that holds the text (any case). */
    fun filter(text: String) {
        searchText = text
        notifyDataSetChanged()
    }

    /** Sorts by the column: a column sorted again turns its order round. */
    fun sortColumn(column: Int, ascending: Boolean = column != sortColumn || !isAscending) =
        sort(column, ascending, null)

    /** Sorts by the column as sortColumn does, comparing the values that the selector reads from each row. */
    fun sortByColumn(column: Int, selector: (T) -> Comparable<*>?) =
        sort(column, column != sortColumn || !isAscending, compareBy(selector))

    private fun sort(column: Int, ascending: Boolean, comparator: Comparator<T>?) {
        sortColumn = column
        isAscending = ascending
        this.comparator = comparator
        notifyDataSetChanged()
    }

    /** Sorts by the column in the order of the comparison given. */
    fun sortColumn(column: Int, compare: (T, T) -> Int) =
        sort(column, column != sortColumn || !isAscending, Comparator(compare))

    /** Sorts by the column, ascending for the order 0. */
    fun sortByColumn(column: Int, order: Int) = sortColumn(column, order == 0)

    fun getCells(item: T?): List<String> = (item as? ITableData)?.getTableRowData()?.map { it.value } ?: emptyList()

    fun notifyDataSetChanged() {
        items.clear()
        allItems.filterTo(items) { item -> rowFilter(item) && (searchText.isEmpty() || searchPredicate(item, searchText)) }
        if (sortColumn in titleItems.indices) {
            val type = (titleItems[sortColumn] as? TitleItem)?.fieldDataType
            val comparator = comparator ?: Comparator<T> { a, b ->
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
        cornerBinder?.invoke(position, fixedCell, null, 0)
        icon?.let { (res, onClick) ->
            fixedCell.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)
            fixedCell.setOnClickListener { onClick(items[position]) }
        }
        cellClicks.forEach { (key, listener) ->
            cells.getOrNull(getColumnIndex(key))?.setOnClickListener { listener(position, it, items[position]) }
        }
        rowBinder?.invoke(position, cells, items[position])
        columnBinder?.let { binder -> cells.forEach { binder(position, it, null, null) } }
    }

    fun onRowClick(position: Int) {
        onItemClick?.invoke(position)
    }

    /** A tap on a cell goes to bodyItemClick where it is set, else it is the row's tap. */
    fun onCellClick(position: Int, cell: TextView, column: Int) {
        bodyItemClick?.invoke(position, cell, null, column) ?: onRowClick(position)
    }
}
