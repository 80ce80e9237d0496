package welratec.trakzee.widget.filter.reportfilter.base

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService

/**
 * A report filter of labelled lists of choices (id to name), one choice or several in each; Apply
 * hands the ids checked in each list, comma-separated ("" for none), to the report's filter.
 */
abstract class ListFilterDialog(activity: Activity, multiple: Boolean, labels: List<Int>) : BaseFilterDialog(activity) {
    private val lists = labels.map {
        ListView(activity).apply { choiceMode = if (multiple) ListView.CHOICE_MODE_MULTIPLE else ListView.CHOICE_MODE_SINGLE }
    }
    private val ids = labels.map { ArrayList<String>() }

    /** Told the ids checked in each list. */
    abstract fun onApply(checked: List<String>)

    init {
        setTitle(R.string.filter)
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            labels.forEachIndexed { list, label ->
                addView(TextView(activity).apply { setText(label) })
                addView(lists[list], LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            }
            addView(Button(activity).apply {
                setText(R.string.apply)
                setOnClickListener {
                    dismiss()
                    onApply(lists.indices.map { list -> checked(list) })
                }
            })
        })
    }

    /** Calls the action when a choice of the list is tapped. */
    fun setOnChoiceListener(list: Int, action: () -> Unit) = lists[list].setOnItemClickListener { _, _, _, _ -> action() }

    fun setItems(list: Int, items: List<Pair<Any, String>>) {
        ids[list].clear()
        items.mapTo(ids[list]) { it.first.toString() }
        lists[list].adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_multiple_choice, items.map { it.second })
    }

    fun checked(list: Int) = ids[list].filterIndexed { index, _ -> lists[list].isItemChecked(index) }.joinToString(",")

    /** Fills a list from the server (left empty when the call fails). */
    fun load(list: Int, items: suspend VtsService.() -> List<Pair<Any, String>>?) {
        (activity as LifecycleOwner).lifecycleScope.launch {
            setItems(list, try { MyRetrofit.getService().items() } catch (e: Exception) { null }.orEmpty())
        }
    }
}
