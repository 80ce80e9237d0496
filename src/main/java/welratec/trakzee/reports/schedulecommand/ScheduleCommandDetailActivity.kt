/*
 * Builds its two pages in code and shows them through an inline pager adapter whose view types are
 * the page positions. onCreate wires three ReportViewModel results through whenDone: vehicles fill
 * the first spinner, commands fill the second, and a saved schedule cancels the timer and finishes
 * with RESULT_OK. refreshList loads vehicles and commands and starts a one-shot CountDownTimer,
 * whose finish dialog hands control to ScheduleCommandDetailTimerFinishListener. Conditions live
 * in the shared adapter, which ConditionFragment appends to and the delete dialog acts on.
 */
package welratec.trakzee.reports.schedulecommand

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import welratec.trakzee.R
import welratec.trakzee.adapter.AddConditionAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityScheduleCommandDetailBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.models.DeviceCommandModel
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.ReportViewModel
import welratec.trakzee.widget.BaseActivity

/**
 * Adds a scheduled command: the vehicle and the command (first page), then the conditions under
 * which the server sends it (second page), saved together. Opened from the scheduled commands
 * (for a result) and from the live view ("companyId", "vehicleId", "isFromSingleVehicle": that
 * vehicle only). The choices hold for [TIME_LIMIT]; then the screen offers to start again or close.
 */
class ScheduleCommandDetailActivity :
    BaseActivity<ActivityScheduleCommandDetailBinding>(ActivityScheduleCommandDetailBinding::inflate) {
    private val viewModel: ReportViewModel by viewModels()
    /**
     * Public because ConditionFragment adds conditions to its items directly.
     */
    var adapter: AddConditionAdapter? = null
    /**
     * Cancelled on save and in onDestroy, so its finish dialog does not follow a closed screen.
     */
    var timer: CountDownTimer? = null
    private val vehicles = ArrayList<VehicleItems>()
    /**
     * Assigned by commandPage through the pages list; any use before that, including
     * resetCommandState, would throw.
     */
    private lateinit var vehicleSpinner: Spinner
    private lateinit var commandSpinner: Spinner
    private lateinit var pages: List<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setToolbarTitle(getString(R.string.schedule_command))
        adapter = AddConditionAdapter().apply {
            onItemClick = { item ->
                DialogUtil.showAlertButtonsDialog(this@ScheduleCommandDetailActivity, getString(R.string.delete_condition), item.condition,
                    getString(R.string.yes), getString(R.string.no), true, ScheduleCommandDetailDeleteListener(this@ScheduleCommandDetailActivity, item))
            }
        }
        // Building the pages here assigns both spinners, so this must come before the isEnabled
        // line and the observers.
        pages = listOf(commandPage(), conditionPage())
        // Keeps the neighbouring page alive as well, so with two pages both stay attached.
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pages.size
            // Using the position as the view type gives each position its own page view; for
            // example, type 1 wraps pages[1]. Binding then has nothing to do.
            override fun getItemViewType(position: Int) = position
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(pages[viewType]) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // When opened from the live view, the vehicle spinner is locked to the preselected
        // vehicle.
        vehicleSpinner.isEnabled = !intent.getBooleanExtra("isFromSingleVehicle", false)
        // The casts assume success data of ArrayList<VehicleItems> here and DeviceCommandModel
        // below.
        viewModel.vehicles.observe(this, ScheduleCommandDetailObserver { result -> whenDone(result) { showVehicles(it as ArrayList<VehicleItems>) } })
        viewModel.deviceCommands.observe(this, ScheduleCommandDetailObserver { result ->
            whenDone(result) { commandSpinner.adapter = list((it as DeviceCommandModel).commands) }
        })
        viewModel.scheduleSaved.observe(this, ScheduleCommandDetailObserver { result ->
            whenDone(result) {
                timer?.cancel()
                setResult(RESULT_OK)
                finish()
            }
        })
        refreshList()
    }

    private fun page(vararg views: View) = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        views.forEach { addView(it) }
    }

    private fun button(text: Int, onClick: () -> Unit) = Button(this).apply {
        setText(text)
        setOnClickListener { onClick() }
    }

    private fun commandPage(): View {
        vehicleSpinner = Spinner(this)
        commandSpinner = Spinner(this)
        // Next only moves the pager to the condition page; nothing is checked.
        return page(vehicleSpinner, commandSpinner, button(R.string.next) { binding.pager.setCurrentItem(1, true) })
    }

    private fun conditionPage() = page(
        RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ScheduleCommandDetailActivity.adapter
            // Height 0 with weight 1 lets the list take the space the two buttons leave.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        },
        button(R.string.add_condition) { ConditionFragment().also { it.onSaveClick = ScheduleCommandDetailSaveListener(this) }.show(supportFragmentManager, null) },
        button(R.string.save) { save() }
    )

    private fun list(items: List<String>) = ArrayAdapter(this, android.R.layout.simple_list_item_1, items)

    /** The vehicles to choose from; the one the screen was opened for is chosen. */
    private fun showVehicles(found: List<VehicleItems>) {
        vehicles.clear()
        vehicles.addAll(found)
        vehicleSpinner.adapter = list(found.map { it.vehicleNo })
        // With no match, indexOfFirst gives -1, which coerceAtLeast turns into 0, the first
        // vehicle. A missing extra reads as 0 and is matched like any other id.
        vehicleSpinner.setSelection(found.indexOfFirst { it.vehicleId == intent.getIntExtra("vehicleId", 0) }.coerceAtLeast(0))
    }

    /** Goes on with the data of a call that succeeded; else tells why it failed. */
    private fun whenDone(result: Any?, next: (Any?) -> Unit) {
        // A result that is neither Success nor Error is ignored.
        if (result is Result.Success<*>) next(result.data)
        else if (result is Result.Error) {
            hideLoader()
            result.handleError(this)
        }
    }

    /** Clears the command and its conditions. */
    fun resetCommandState() {
        // Position 0 is the first command, since the adapter has no empty entry.
        commandSpinner.setSelection(0)
        adapter?.items?.clear()
        adapter?.notifyDataSetChanged()
    }

    /** Fetches the vehicles and commands afresh, and starts the time for the choices. */
    fun refreshList() {
        viewModel.loadVehicles()
        viewModel.loadDeviceCommands(intent.getIntExtra("companyId", 0))
        // The interval equals the limit, so onTick does nothing and only onFinish matters, once
        // TIME_LIMIT has passed.
        timer = object : CountDownTimer(TIME_LIMIT, TIME_LIMIT) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() = DialogUtil.showAlertButtonsDialog(this@ScheduleCommandDetailActivity,
                getString(R.string.schedule_command), getString(R.string.time_up), getString(R.string.restart), getString(R.string.cancel),
                false, ScheduleCommandDetailTimerFinishListener(this@ScheduleCommandDetailActivity))
        }.start()
    }

    private fun save() {
        // Only the vehicle is checked. A missing command is added as JSON null, and no conditions
        // give an empty string.
        val vehicle = vehicles.getOrNull(vehicleSpinner.selectedItemPosition) ?: return showMessage(getString(R.string.select_vehicle))
        showLoader(true)
        viewModel.saveCommandSchedule(JsonObject().apply {
            addProperty("user_id", sessionHelper.userId)
            addProperty("company_id", vehicle.companyId)
            addProperty("vehicle_id", vehicle.vehicleId)
            addProperty("vehicle_no", vehicle.vehicleNo)
            addProperty("command", commandSpinner.selectedItem as String?)
            // Conditions are joined in list order; for example, a and b become "a, b".
            addProperty("condition", adapter!!.items.joinToString(", ") { it.condition })
        })
    }

    override fun onDestroy() {
        // Stops the timer before teardown, so onFinish does not open its dialog over a destroyed
        // activity.
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * TIME_LIMIT works out to 5 * 60 * 1000 = 300000 ms, five minutes.
     */
    companion object {
        /** How long the screen's choices hold. */
        const val TIME_LIMIT = 5 * 60 * 1000L
    }
}
