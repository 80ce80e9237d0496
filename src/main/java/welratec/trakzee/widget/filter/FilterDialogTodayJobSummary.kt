/*
 * Builds a dialog of four multi-choice lists, each filled from the server's filter call with types
 * 1 to 4. On Apply it closes and sends, per list, the checked rows' ids joined by commas. lists
 * and items are parallel and indexed by type 0 to 3, so row n of lists[t] is items[t][n].
 */
package welratec.trakzee.widget.filter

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
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.models.JobFilterModel
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * Today's job summary's filter: the towns, zones, wards and job statuses that the server offers
 * (its filter types 1 to 4). Apply hands the chosen ids on, each comma-separated ("" for none: all).
 */
class FilterDialogTodayJobSummary(activity: Activity, private val listener: FilterClickIntegration) :
    BaseFilterDialog(activity) {

    interface FilterClickIntegration {
        fun onFilterApplied(townIds: String, zoneIds: String, wardIds: String, statusIds: String)
    }

    private val lists = List(4) { ListView(activity).apply { choiceMode = ListView.CHOICE_MODE_MULTIPLE } }
    private val items = MutableList(4) { listOf<JobFilterModel>() }

    init {
        setTitle(R.string.filter)
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            listOf(R.string.town, R.string.zone, R.string.ward, R.string.status).forEachIndexed { type, label ->
                addView(TextView(activity).apply { setText(label) })
                // Height 0 with weight 1 gives the four lists equal shares of the space left by
                // the labels and the button.
                addView(lists[type], LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            }
            addView(Button(activity).apply {
                setText(R.string.apply)
                setOnClickListener { apply() }
            })
        })
        (activity as LifecycleOwner).lifecycleScope.launch {
            // The four requests run one after another in the activity's scope, so they stop with
            // the activity, not with the dialog. The activity must be a LifecycleOwner.
            lists.forEachIndexed { type, list ->
                items[type] = try {
                    MyRetrofit.getService().getSWMFilter(BaseParameter.createParams("FilterType" to type + 1)).data.orEmpty()
                } catch (e: Exception) {
                    // A failed request leaves that type empty; the other lists still load.
                    emptyList()
                }
                list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_multiple_choice, items[type].map { it.name })
            }
        }
    }

    private fun apply() {
        dismiss()
        // Example: rows 0 and 2 checked among ids 5, 7 and 9 give "5,9". A list that has not
        // loaded yet gives "".
        val ids = lists.mapIndexed { type, list ->
            items[type].filterIndexed { index, _ -> list.isItemChecked(index) }.joinToString(",") { it.id.toString() }
        }
        listener.onFilterApplied(ids[0], ids[1], ids[2], ids[3])
    }
}
