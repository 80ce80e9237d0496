package welratec.trakzee.models

import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

/** The fixed column, then the columns that the headers name (Header.name is a key), in the headers' order. */
fun chooseTitles(fixed: TitleItem, all: List<TitleItem>, headers: List<*>): ArrayList<TitleItem> =
    arrayListOf(fixed).apply { headers.forEach { header -> all.find { it.key == (header as Header).name }?.let { add(it) } } }

/** The cells of the titles, in their order: a cell's key is its column's. */
fun cellsOf(titles: List<TitleItem>, cells: List<TableRowData>): ArrayList<TableRowData> =
    titles.mapNotNullTo(ArrayList()) { title -> cells.find { it.key == title.key } }
