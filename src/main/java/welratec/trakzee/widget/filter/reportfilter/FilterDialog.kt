package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import welratec.trakzee.R
import welratec.trakzee.extension.visible
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * The report filter: the user's companies, their branches and their vehicles (or what loadLast
 * gives), fetched from the server, each list narrowed by the choices above it, and a list of the
 * report's own where it has one (extraLabel). Apply hands the chosen ids to the listener, at most
 * maxSelection of the last list.
 */
open class FilterDialog @JvmOverloads constructor(
    activity: Activity,
    private val listener: FilterClickIntegration?,
    showCompanyFilter: Boolean = true,
    showBranchFilter: Boolean = true,
    private val maxSelection: Int = Int.MAX_VALUE,
    lastLabel: Int = R.string.vehicle,
    private val showVehicle: Boolean = true,
    selectionType: Int = 0,
    /** Whether to offer scheduling the report: this dialog has no schedule option. */
    isShowSchedule: Boolean = false,
    /** The kind of report filtered (the choices are the same). */
    filterType: Int = 0,
    extraLabel: Int = 0
) : BaseFilterDialog(activity) {

    /** For a report whose filter the report id names: the same filter. */
    constructor(activity: Activity, listener: FilterClickIntegration?, reportId: Int) : this(activity, listener)

    /**
     * Told the chosen company, branch and vehicle ids, each comma-separated ("" for none), under
     * whichever name the report gives it.
     */
    interface FilterClickIntegration {
        fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) =
            onFilterApply(companyIds, branchIds, vehicleIds)

        fun onFilterApply(companyIds: String, branchIds: String, vehicleIds: String) =
            onApplyFilter(companyIds, branchIds, vehicleIds)

        fun onApplyFilter(companyIds: String, branchIds: String, vehicleIds: String) =
            onFilterClick(companyIds, branchIds, vehicleIds)

        fun onFilterClick(companyIds: String, branchIds: String, vehicleIds: String) {}
    }

    /** Whether the chosen vehicles were applied (and not reset since). */
    private var applied = false

    fun setFilterApplied(applied: Boolean) {
        this.applied = applied
    }

    protected val session = SessionHelper(activity)
    private val lists = List(4) { ListView(activity).apply { choiceMode = ListView.CHOICE_MODE_MULTIPLE } }
    private val items = List(4) { ArrayList<FilterItems>() }
    private val requests = IntArray(4)

    /** The dialog's rows: the lists, then the Apply button; a subclass puts its fields before the button. */
    protected val content = LinearLayout(activity)

    init {
        setTitle(R.string.filter)
        // selection type 1: a single vehicle
        if (selectionType == 1) lists[2].choiceMode = ListView.CHOICE_MODE_SINGLE
        val shown = listOf(showCompanyFilter, showBranchFilter, showVehicle, extraLabel != 0)
        setContentView(content.apply {
            orientation = LinearLayout.VERTICAL
            listOf(R.string.company, R.string.branch, lastLabel, extraLabel).forEachIndexed { level, label ->
                if (shown[level]) {
                    addView(TextView(activity).apply { setText(label) })
                    addView(lists[level], LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
                }
            }
            addView(Button(activity).apply {
                setText(R.string.apply)
                setOnClickListener { apply() }
            })
        })
        lists[0].setOnItemClickListener { _, _, _, _ -> load(1) }
        lists[1].setOnItemClickListener { _, _, _, _ -> load(2) }
        load(0)
    }

    /** Shows or hides the vehicle list and its label; without it, Apply asks for no vehicle. */
    fun showVehicles(show: Boolean) {
        listOf(content.getChildAt(content.indexOfChild(lists[2]) - 1), lists[2]).forEach { it.visible(show) }
    }

    /** Fetches the companies again, and the levels below. */
    fun loadData() = load(0)

    fun initFilterViews() = loadData()

    /** Fetches the choices of a level for those checked above it, then the levels below. */
    private fun load(level: Int) {
        val request = ++requests[level]
        (activity as LifecycleOwner).lifecycleScope.launch {
            val api = MyRetrofit.getService()
            val userId = session.userId
            val companyIds = checked(0)
            val branchIds = checked(1)
            val found = try {
                when (level) {
                    0 -> api.getCompany(userId, null, null)?.data?.map { FilterItems(it.companyName, it.companyId, it.companyId) }
                    1 -> api.getBranch(userId, companyIds).data?.map { FilterItems(it.branchName, it.branchId, it.companyId, it.branchId) }
                    else -> loadLast(companyIds, branchIds)
                }
            } catch (e: Exception) {
                if (e !is CancellationException && request == requests[level])
                    Toast.makeText(activity, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
                null
            }.orEmpty()
            if (request != requests[level]) return@launch
            show(level, found)
            if (level < 2) load(level + 1)
        }
    }

    private fun show(level: Int, found: List<FilterItems>) {
        items[level].clear()
        items[level].addAll(found)
        lists[level].adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_multiple_choice, found.map { it.name })
    }

    /** The choices of the report's own list. */
    override fun setFilterItems(items: List<FilterItems>) = show(3, items)

    /** Fills the report's own list from the server. */
    protected fun loadFilterItems(fetch: suspend (VtsService) -> List<FilterItems>?) {
        (activity as LifecycleOwner).lifecycleScope.launch {
            setFilterItems(try { fetch(MyRetrofit.getService()) } catch (e: Exception) { null }.orEmpty())
        }
    }

    /** The choices of the last list for the companies and branches checked: the vehicles. */
    protected open suspend fun loadLast(companyIds: String, branchIds: String) =
        MyRetrofit.getService().fetchVehicleData(session.userId, companyIds, branchIds).data
            ?.map { FilterItems(it.vehicleNo, it.vehicleId, it.companyId, it.branchId) }
            ?.also { if (companyIds.isEmpty() && branchIds.isEmpty()) session.setVehicleCount(it.size) }

    fun getBranchIds() = checked(1)

    private fun checked(level: Int) =
        items[level].filterIndexed { index, _ -> lists[level].isItemChecked(index) }.joinToString(",") { it.id.toString() }

    private fun apply() {
        val vehicleIds = checked(2)
        if (vehicleIds.isEmpty() && showVehicle && lists[2].visibility == View.VISIBLE) {
            Toast.makeText(activity, R.string.select_vehicle, Toast.LENGTH_SHORT).show()
            return
        }
        if (vehicleIds.split(",").size > maxSelection) {
            Toast.makeText(activity, activity.getString(R.string.select_at_most, maxSelection), Toast.LENGTH_SHORT).show()
            return
        }
        dismiss()
        applied = true
        onApply(checked(0), checked(1), vehicleIds, checked(3))
    }

    /** Hands the chosen ids on: companies, branches, vehicles and the report's own choices. */
    protected open fun onApply(companyIds: String, branchIds: String, vehicleIds: String, extraIds: String) =
        onApply(companyIds, branchIds, vehicleIds)

    /** Hands the chosen ids to the listener (a subclass adds its fields' values). */
    protected open fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        listener?.onFilterApplied(companyIds, branchIds, vehicleIds)
    }

    /** Puts a field, under its label, before the Apply button. */
    protected fun <V : View> addField(label: Int, field: V): V {
        content.addView(TextView(activity).apply { setText(label) }, content.childCount - 1)
        content.addView(field, content.childCount - 1)
        return field
    }

    /** A list of choices (a string array) as a field; the chosen one's position. */
    protected fun addChoiceField(label: Int, choices: Int): Spinner = addField(label, Spinner(activity).apply {
        adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, activity.resources.getStringArray(choices))
    })

    /** The data interval as a field; its id (1 for the first choice). */
    protected fun addIntervalField(): () -> String {
        val interval = addChoiceField(R.string.data_interval, R.array.data_intervals)
        return { (interval.selectedItemPosition + 1).toString() }
    }

    /** A distance condition (more than: "2", less than: "1") and its value, as fields; their values. */
    protected fun addDistanceFields(): () -> Pair<String, String> {
        val type = addField(R.string.distance, Spinner(activity).apply {
            adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, activity.resources.getStringArray(R.array.distance_conditions))
        })
        val value = addField(R.string.distance_value, EditText(activity).apply { setText("0") })
        return { (2 - type.selectedItemPosition).toString() to value.text.toString() }
    }
}
