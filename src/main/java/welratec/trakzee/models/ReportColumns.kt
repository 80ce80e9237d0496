package welratec.trakzee.models

import android.content.Context
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

/**
 * The columns of a report's rows, by key and title: the first stays in the fixed column, then come
 * those that the user chose (Header.name is a key), in their order. The rows' cells follow the
 * columns chosen last, as each model's getTitleItems chose them.
 */
class ReportColumns(private vararg val columns: Pair<String, Int>) {
    private var chosen = listOf<String>()

    fun titles(context: Context, headers: List<*>): ArrayList<TitleItem> {
        val keys = columns.map { it.first }
        chosen = listOf(keys[0]) + headers.mapNotNull { (it as? Header)?.name }.filter { it in keys.drop(1) }
        return chosen.mapIndexedTo(ArrayList()) { index, key ->
            TitleItem(context.getString(columns.first { it.first == key }.second), key = key, isFixed = index == 0)
        }
    }

    /** Every column, in order. */
    fun allTitles(context: Context) = titles(context, columns.map { Header(it.first) })

    /** A row's cells under the chosen columns, from its values by key. */
    fun cells(vararg values: Pair<String, Any?>): ArrayList<TableRowData> {
        val byKey = values.toMap()
        return chosen.mapTo(ArrayList()) { TableRowData(byKey[it]?.toString() ?: "", key = it) }
    }

    companion object {
        /** The cells of the playback and the row-options columns. */
        const val PLAY = "▶"
        const val MENU = "⋮"
    }
}
