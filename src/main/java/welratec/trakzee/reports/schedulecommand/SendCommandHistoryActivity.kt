/*
 * Shows one day's sent-command history for a vehicle as a list. onCreate calls setUpViews, which
 * builds the date picker from the shared calendar, reads vehicleId from the intent, attaches the
 * adapter, starts the first load and then observes the view model's result. A success result fills
 * the adapter and an error result shows the API error. Choosing a date writes that date into the
 * calendar and reloads the range from the start to the end of that day.
 */
package welratec.trakzee.reports.schedulecommand

import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Calendar
import java.util.Date
import welratec.trakzee.R
import welratec.trakzee.adapter.SendCommandHistoryAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySendCommandHistoryBinding
import welratec.trakzee.extension.showApiError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.viewmodel.SendCommandViewModel
import welratec.trakzee.widget.BaseActivity

class SendCommandHistoryActivity  : BaseActivity<ActivitySendCommandHistoryBinding>(
    ActivitySendCommandHistoryBinding::inflate), DatePickerDialog.OnDateSetListener {

    private val viewModel by viewModels<SendCommandViewModel>()
    private lateinit var adapter: SendCommandHistoryAdapter
    private var vehicleId: String = ""
    private lateinit var datePickerDialog: DatePickerDialog
    /**
     * Holds the selected day; it starts as today and is the only source of the load bounds.
     */
    private var calendar: Calendar = Calendar.getInstance()

    private fun setUpViews() {
        setUpToolbar()
        // Runs while the calendar still holds today, so the picker opens on the current date.
        setUpDatePicker()
        vehicleId = intent.getStringExtra("vehicleId") ?: "0"
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        setToolbarTitle(getString(R.string.history))
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        adapter = SendCommandHistoryAdapter()
        binding.recyclerView.adapter = adapter
        loadCommandHistory()
        viewModel.commandHistory.observe(this) {
            // Only the Success and Error results are handled; any other result leaves the list
            // unchanged.
            when (it) {
                is Result.Success -> {
                    adapter.setItems(it.data)
                }
                is Result.Error -> {
                    it.showApiError(this)
                }
            }
        }
        binding.dateButton.setOnClickListener {
            showDatePicker()
        }
    }

    private fun loadCommandHistory() {
        viewModel.loadHistory(
            vehicleId,
            DateUtility.formatDate(DateUtility.startOfDay(calendar)),
            DateUtility.formatDate(DateUtility.endOfDay(calendar))
        )
    }

    private fun setUpDatePicker() {
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        datePickerDialog = DatePickerDialog(this, this,
            year, month, day)
        // Blocks future dates, measured from the moment the dialog is built.
        datePickerDialog.datePicker.maxDate = Date().time
    }

    private fun showDatePicker() {
        datePickerDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViews()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Changes the shared calendar in place, so every later load, including the next call, uses
        // the chosen day.
        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)
        loadCommandHistory()
    }

}
