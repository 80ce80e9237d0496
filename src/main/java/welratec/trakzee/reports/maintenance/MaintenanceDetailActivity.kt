/*
 * Switches between two modes on the addMaintenance extra. Adding shows the type spinner, due date
 * and Save; viewing shows only the history list. Both modes load the vehicles through
 * ReportViewModel and preselect the one matching the vehicleId extra. In add mode
 * ReportFormViewModel supplies the types, and save builds a MaintenanceDetailItem from the chosen
 * vehicle, type and due date. In view mode each vehicle the spinner selects triggers a history
 * load, whose rows are shown as plain text.
 */
package welratec.trakzee.reports.maintenance

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.view.isVisible
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityMaintenanceDetailBinding
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.MaintenanceDetailItem
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.viewmodel.ReportFormViewModel
import welratec.trakzee.viewmodel.ReportViewModel
import welratec.trakzee.extension.observeData
import welratec.trakzee.extension.offer
import welratec.trakzee.widget.BaseActivity

/**
 * A vehicle's maintenance. With "addMaintenance" it adds one (the vehicle, its type and due date)
 * and a save returns RESULT_OK; else it shows the chosen vehicle's maintenance history (the live view
 * hands its vehicle, "vehicleId").
 */
class MaintenanceDetailActivity :
    BaseActivity<ActivityMaintenanceDetailBinding>(ActivityMaintenanceDetailBinding::inflate) {
    private val model: ReportFormViewModel by viewModels()
    private val vehicleModel: ReportViewModel by viewModels()
    /**
     * Kept in step with spVehicle's entries, so a spinner position indexes the matching vehicle.
     */
    private var vehicles = listOf<VehicleItems>()
    private var types = listOf<DefaultItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        val adding = intent.getBooleanExtra("addMaintenance", false)
        setToolbarTitle(getString(if (adding) R.string.add_maintenance else R.string.view_maintenance))
        binding.spType.isVisible = adding
        binding.etDueDate.isVisible = adding
        binding.btnSave.isVisible = adding
        binding.lvHistory.isVisible = !adding
        vehicleModel.vehicles.observeData(this) { found ->
            vehicles = found
            // The extra is read as a String and compared with vehicleId's string form. With no
            // match, the index passed to offer is -1.
            binding.spVehicle.offer(found.map { it.vehicleNo }, found.indexOfFirst { it.vehicleId.toString() == intent.getStringExtra("vehicleId") })
        }
        if (adding) {
            model.maintenanceTypes.observeData(this) {
                types = it
                // Offers position 0 each time the types arrive.
                binding.spType.offer(it.map { type -> type.name }, 0)
            }
            model.saved.observeData(this) {
                hideLoader()
                setResult(RESULT_OK)
                finish()
            }
            binding.btnSave.setOnClickListener { save() }
            model.loadMaintenanceTypes()
        } else {
            // Loads the history of whichever vehicle the spinner selects, looked up by position in
            // vehicles.
            binding.spVehicle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    model.loadMaintenanceHistory(vehicles[position].vehicleId)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            model.maintenanceHistory.observeData(this) { history ->
                binding.lvHistory.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
                    history.map { "${it.maintenanceType}  ${it.dueDate}  ${it.status}" })
            }
        }
        vehicleModel.loadVehicles()
    }

    private fun save() {
        // No selection or an empty vehicle list stops with a prompt, before the due date is
        // checked.
        val vehicle = vehicles.getOrNull(binding.spVehicle.selectedItemPosition) ?: return showMessage(getString(R.string.select_vehicle))
        val dueDate = binding.etDueDate.text.toString().trim()
        if (dueDate.isEmpty()) return showMessage(getString(R.string.please_enter_due_date))
        // A missing type is allowed: the item's type name becomes empty and the id sent is 0.
        val type = types.getOrNull(binding.spType.selectedItemPosition)
        val item = MaintenanceDetailItem().apply {
            vehicleNo = vehicle.vehicleNo
            maintenanceType = type?.name.orEmpty()
            this.dueDate = dueDate
        }
        showLoader(true)
        model.saveMaintenance(item, vehicle.vehicleId, type?.id ?: 0)
    }
}
