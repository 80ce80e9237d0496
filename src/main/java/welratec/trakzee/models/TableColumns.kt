package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

/**
 * The columns of a report model's table: the first one fixed on the left, then those that the
 * report's headers name (Header.name is a column key), in their order, or all of them where the
 * report takes no headers. A row's cells are its fields under the columns, by their JSON keys.
 */
class TableColumns {
    private var titles = arrayListOf<TitleItem>()

    /** The columns (label, key) chosen; the first is the fixed one. */
    fun titles(context: Context, headers: List<*>?, vararg columns: Pair<Int, String>): ArrayList<TitleItem> {
        val all = columns.map { (label, key) -> TitleItem(context.getString(label), key = key) }
        titles = arrayListOf(TitleItem(all[0].text, key = all[0].key, isFixed = true))
        if (headers == null) titles.addAll(all.drop(1))
        else headers.forEach { header -> all.drop(1).find { it.key == (header as Header).name }?.let { titles.add(it) } }
        return titles
    }

    /** The item's cells: for each column, the field of the same JSON key (a list shows its size). */
    fun cells(item: Any): ArrayList<TableRowData> = titles.mapTo(ArrayList()) { title ->
        val field = generateSequence<Class<*>>(item.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .find { it.getAnnotation(SerializedName::class.java)?.value == title.key }
        val value = field?.apply { isAccessible = true }?.get(item)
        TableRowData((if (value is Collection<*>) value.size else value ?: "").toString(), key = title.key)
    }
}
