package welratec.trakzee.models

import android.content.Context
import com.google.gson.Gson
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

/**
 * The columns that a report's rows offer: the fixed one (if any), then those that the user's
 * headers name (Header.name is a column key), in their order. A row's cells are its fields of the
 * shown columns' keys (the fields' JSON names), as text (a list: its size). No headers: all columns.
 */
class ReportColumns(private val fixed: Column? = null, private vararg val columns: Column) {
    class Column(val key: String, val title: Int, val type: FieldDataType = FieldDataType.STRING, val width: Int = 0)

    /** The titles shown, as getTitleItems chose them last. */
    var titles = arrayListOf<TitleItem>()
        private set

    fun getTitleItems(context: Context, headers: List<*>?): ArrayList<TitleItem> {
        fun title(column: Column) = TitleItem(context.getString(column.title), column.width, key = column.key,
            fieldDataType = column.type, isFixed = column === fixed)
        titles = ArrayList(listOfNotNull(fixed).map(::title))
        if (headers == null) columns.mapTo(titles, ::title)
        else headers.forEach { header -> columns.find { it.key == (header as Header).name }?.let { titles.add(title(it)) } }
        return titles
    }

    /** The titles of the columns (label, key) given here, the first one fixed, as getTitleItems chooses them. */
    fun titles(context: Context, headers: List<*>?, vararg columns: Pair<Int, String>): ArrayList<TitleItem> {
        val all = columns.map { (title, key) -> Column(key, title) }
        titles = ReportColumns(all[0], *all.drop(1).toTypedArray()).getTitleItems(context, headers)
        return titles
    }

    fun cells(row: Any): ArrayList<TableRowData> {
        val fields = Gson().toJsonTree(row).asJsonObject
        return titles.mapTo(ArrayList()) { title ->
            val field = fields.get(title.key)?.takeUnless { it.isJsonNull }
            TableRowData((if (field?.isJsonArray == true) field.asJsonArray.size().toString() else field?.asString) ?: "", key = title.key)
        }
    }

    companion object {
        /** The cells of the columns that play back a row, open its options, or show the way there. */
        const val PLAY = "▶"
        const val MENU = "⋮"
    }
}

/** The fixed column, then the columns that the headers name (Header.name is a key), in the headers' order. */
fun chooseTitles(fixed: TitleItem, all: List<TitleItem>, headers: List<*>): ArrayList<TitleItem> =
    arrayListOf(fixed).apply { headers.forEach { header -> all.find { it.key == (header as Header).name }?.let { add(it) } } }

/** The cells of the titles, in their order: a cell's key is its column's. */
fun cellsOf(titles: List<TitleItem>, cells: List<TableRowData>): ArrayList<TableRowData> =
    titles.mapNotNullTo(ArrayList()) { title -> cells.find { it.key == title.key } }
