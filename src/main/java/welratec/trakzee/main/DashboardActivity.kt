/*
 * On each resume the widget rights are fetched. showWidgets then rebuilds one card per widget,
 * keyed by its widgetId in cards, works out each widget's date range and launches its data fetch.
 * Each widget's LiveData is routed to show() under a fixed id, and show() writes label and value
 * lines into the matching card. A date filter chosen on a card is saved, and a successful save
 * fetches the rights again, which rebuilds every card with its new range.
 */
package welratec.trakzee.main

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityDashboardBinding
import welratec.trakzee.databinding.ItemDashboardWidgetBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.DashboardWidgetItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetRightsItem
import welratec.trakzee.viewmodel.DashboardViewModel
import welratec.trakzee.viewmodel.fetchAverageDrivingTimeData
import welratec.trakzee.viewmodel.fetchDashboardExpenseWidgetData
import welratec.trakzee.viewmodel.fetchParentLoginStatusWidgetData
import welratec.trakzee.viewmodel.saveDateFilter
import welratec.trakzee.widget.BaseActivity

/** The dashboard: a card per widget of the user's arrangement, each with its own date filter. */
class DashboardActivity : BaseActivity<ActivityDashboardBinding>(ActivityDashboardBinding::inflate) {

    private val viewModel: DashboardViewModel by viewModels()
    /**
     * Keyed by widgetId: a second widget with the same id replaces the first here, so results
     * reach only the last such card.
     */
    private val cards = HashMap<Int, ItemDashboardWidgetBinding>()
    /**
     * Replaced on each load, and handed as it stands to the widget editor.
     */
    private var widgets = ArrayList<DashboardWidgetItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.dashboard))
        binding.btnEditWidgets.setOnClickListener {
            startActivity(Intent(this, DashboardWidgetEditActivity::class.java)
                .putExtra(DashboardWidgetEditActivity.EXTRA_WIDGETS, widgets))
        }
        viewModel.widgetRights.observe(this) { result ->
            when (result) {
                is Result.Success -> showWidgets(result.data)
                is Result.Error -> result.handleError(this)
            }
        }
        viewModel.averageDrivingTimeWidgetData.observe(this) { show(AVERAGE_DRIVING_TIME, it) }
        viewModel.variableExpenseWidgetData.observe(this) { show(VARIABLE_EXPENSE, it) }
        // The fix and fleet expense cards take ids 3 and 4, the offsets after VARIABLE_EXPENSE.
        viewModel.fixExpenseWidgetData.observe(this) { show(VARIABLE_EXPENSE + 1, it) }
        viewModel.fleetExpenseWidgetData.observe(this) { show(VARIABLE_EXPENSE + 2, it) }
        viewModel.parentLoginStatusWidgetData.observe(this) { show(PARENT_LOGIN_STATUS, it) }
        viewModel.saveDateFilterStatus.observe(this) {
            // On success the rights are fetched again, so the cards are rebuilt with the filter
            // just saved.
            if (it is Result.Error) it.handleError(this) else viewModel.fetchWidgetRights()
        }
        viewModel.errorData.observe(this) { it.handleError(this) }
    }

    /** (Re)loads the arrangement, also on coming back from the widget editor. */
    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so the first load happens here as well.
        viewModel.fetchWidgetRights()
    }

    private fun showWidgets(rights: WidgetRightsItem) {
        // The mode is stored so that the editor can send it back when it saves the new
        // arrangement.
        sessionHelper.setDashboardWidgetRightsMode(rights.mode)
        widgets = rights.configJson
        // The old views and the card map are both cleared, so a late result can't be written into
        // a card that is gone.
        binding.llWidgets.removeAllViews()
        cards.clear()
        for (widget in widgets) {
            // A preset filter type gives a range counted from now; a custom one takes the widget's
            // saved start and end.
            val (from, to) = dates(widget.dateFilterType, widget.startDateTime, widget.endDateTime)
            cards[widget.widgetId] = ItemDashboardWidgetBinding.inflate(layoutInflater, binding.llWidgets, true).apply {
                tvTitle.text = widget.widgetName
                tvDateRange.text = DateUtility.formatDateTime(from) + " - " + DateUtility.formatDateTime(to)
                btnDateFilter.setOnClickListener { chooseDateFilter(widget) }
            }
            lifecycleScope.launch {
                // Ids other than 1 to 5 still get a card, but no data is fetched for them.
                when (widget.widgetId) {
                    AVERAGE_DRIVING_TIME -> viewModel.fetchAverageDrivingTimeData(from, to)
                    in VARIABLE_EXPENSE..VARIABLE_EXPENSE + 2 -> viewModel.fetchDashboardExpenseWidgetData(
                        widget.widgetId - VARIABLE_EXPENSE, from, to, widget.filterAsPer)
                    PARENT_LOGIN_STATUS -> viewModel.fetchParentLoginStatusWidgetData(widget.filterAsPer, from, to)
                }
            }
        }
    }

    private fun show(widgetId: Int, result: Result<Any>) {
        // A result with no matching card is ignored. A success of any other data type clears the
        // text. An error with a blank message shows no_data.
        cards[widgetId]?.tvValues?.text = when (result) {
            is Result.Success -> when (val data = result.data) {
                is WidgetBean -> lines(data.label, data.value)
                is ObjectModeBean -> lines(data.label, data.value)
                else -> null
            }
            is Result.Error -> result.message?.takeIf { it.isNotBlank() } ?: getString(R.string.no_data)
        }
    }

    /**
     * Pairs by position; any entries past the shorter list are dropped.
     */
    private fun lines(label: List<String>, value: List<String>) =
        label.zip(value).joinToString("\n") { it.first + ": " + it.second }

    /** Saves the chosen filter (a preset, or a custom range picked day by day); the widgets reload on success. */
    private fun chooseDateFilter(widget: DashboardWidgetItem) {
        // The tapped position is saved as the filter type that dates() later reads: 0 today, 1
        // yesterday, 2 the last 7 days, 3 (CUSTOM) a range picked by hand.
        AlertDialog.Builder(this).setItems(R.array.dashboard_date_filters) { _, position ->
            val save = { from: Calendar, to: Calendar ->
                lifecycleScope.launch {
                    viewModel.saveDateFilter(widget.widgetId, from.timeInMillis, to.timeInMillis, position, widget.filterAsPer)
                }
            }
            // A preset's range is computed now. Custom asks for two days in turn, the first from
            // its start of day and the second up to its last millisecond.
            if (position != CUSTOM) dates(position, 0, 0).let { save(it.first, it.second) }
            else pickDay { from -> pickDay { to -> save(day(from, false), day(to, true)) } }
        }.show()
    }

    private fun pickDay(then: (Calendar) -> Unit) {
        val now = Calendar.getInstance()
        // set(year, month, day) keeps the current time of day; day() resets it before saving.
        DatePickerDialog(this, { _, year, month, day -> then(Calendar.getInstance().apply { set(year, month, day) }) },
            now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** The days a date filter covers: today, yesterday, the last 7 days, or the saved custom range. */
    private fun dates(type: Int, start: Long, end: Long): Pair<Calendar, Calendar> {
        val from = Calendar.getInstance()
        val to = Calendar.getInstance()
        if (type == CUSTOM) {
            from.timeInMillis = start
            to.timeInMillis = end
            return from to to
        }
        // Type 2 on the 10th gives from the 4th at 00:00:00.000 to the 10th at 23:59:59.999, seven
        // whole days. Type 1 moves both ends back to the 9th.
        from.add(Calendar.DAY_OF_MONTH, -intArrayOf(0, 1, 6)[type])
        to.add(Calendar.DAY_OF_MONTH, -intArrayOf(0, 1, 0)[type])
        return day(from, false) to day(to, true)
    }

    /**
     * Changes the given calendar in place and returns that same object.
     */
    private fun day(calendar: Calendar, end: Boolean) = calendar.apply {
        set(Calendar.HOUR_OF_DAY, if (end) 23 else 0)
        set(Calendar.MINUTE, if (end) 59 else 0)
        set(Calendar.SECOND, if (end) 59 else 0)
        set(Calendar.MILLISECOND, if (end) 999 else 0)
    }

    companion object {
        // widget ids of the saved arrangement; the expense widgets are 2, 3 and 4 (variable, fix, fleet)
        const val AVERAGE_DRIVING_TIME = 1
        const val VARIABLE_EXPENSE = 2
        const val PARENT_LOGIN_STATUS = 5
        /** The custom range among the date filters. */
        const val CUSTOM = 3
    }
}
