package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable

/**
 * A report row whose cells are its fields, by the column key of each field's @SerializedName. It
 * shows the columns that its class's getTitleItems chose last (see columns), in their order.
 */
abstract class ReportRow : ITableData, Serializable {
    /** The row's values by column key. */
    open fun cells(): Map<String, String> = generateSequence<Class<*>>(javaClass) { it.superclass }
        .flatMap { it.declaredFields.asSequence() }
        .mapNotNull { field ->
            field.getAnnotation(SerializedName::class.java)?.let {
                field.isAccessible = true
                it.value to (field.get(this)?.toString() ?: "")
            }
        }.toMap()

    /** The columns chosen last for the row's class. */
    fun titles(): List<TitleItem> = chosen[javaClass].orEmpty()

    override fun getTableRowData(): ArrayList<TableRowData> {
        val values = cells()
        return titles().mapTo(ArrayList()) { TableRowData(values[it.key] ?: "", key = it.key) }
    }

    companion object {
        private val chosen = HashMap<Class<*>, List<TitleItem>>()

        /**
         * A model's columns: the fixed one (if any), then those of [all] that the headers name
         * (Header.name is a key), in the headers' order. They become the model's columns.
         */
        fun columns(model: Class<*>, headers: List<*>, all: List<TitleItem>, fixed: TitleItem? = null): ArrayList<TitleItem> {
            val titles = ArrayList(listOfNotNull(fixed))
            headers.forEach { header -> all.find { it.key == (header as Header).name }?.let { titles.add(it) } }
            chosen[model] = titles
            return titles
        }
    }
}
