/*
 * Deactivates a vehicle using a form loaded from the server. onCreate observes the form, fills the
 * vehicle and reason spinners from its lists, then requests it. save reads the chosen entries by
 * spinner position, checks the date and sends the deactivation, and a saved result closes the
 * screen with RESULT_OK.
 */
package welratec.trakzee.reports.vehicledeactivation

import android.os.Bundle
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityVehicleDeactivationDetailBinding
import welratec.trakzee.models.VehicleDateDeactivation
import welratec.trakzee.models.VehicleDeactivationOverviewItem
import welratec.trakzee.viewmodel.ReportFormViewModel
import welratec.trakzee.extension.observeData
import welratec.trakzee.extension.offer
import welratec.trakzee.widget.BaseActivity

/**
 * Deactivates one of the user's vehicles: the vehicle, the reason (both offered by the server's
 * AIS form data) and the date. A save returns RESULT_OK.
 */
class VehicleDeActivationDetailActivity :
    BaseActivity<ActivityVehicleDeactivationDetailBinding>(ActivityVehicleDeactivationDetailBinding::inflate) {
    private val model: ReportFormViewModel by viewModels()
    /**
     * Replaced whole by the loaded form. save indexes its lists by spinner position, so the lists
     * must match the spinners' order.
     */
    private var form = VehicleDateDeactivation()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setToolbarTitle(getString(R.string.vehicle_deactivation))
        model.deactivationForm.observeData(this) {
            form = it
            binding.spVehicle.offer(it.vehicles.map { vehicle -> vehicle.vehicleNo }, 0)
            binding.spReason.offer(it.reasons.map { reason -> reason.name }, 0)
        }
        model.saved.observeData(this) {
            hideLoader()
            setResult(RESULT_OK)
            finish()
        }
        binding.btnSave.setOnClickListener { save() }
        model.loadDeactivationForm()
    }

    private fun save() {
        // With no vehicles, or nothing chosen, the position falls outside the list, getOrNull
        // gives null, and a message is shown instead of a save.
        val vehicle = form.vehicles.getOrNull(binding.spVehicle.selectedItemPosition) ?: return showMessage(getString(R.string.select_vehicle))
        val date = binding.etDate.text.toString().trim()
        if (date.isEmpty()) return showMessage(getString(R.string.please_enter_deactivation_date))
        // The reason is optional: if none is chosen, it goes as an empty name and id 0.
        val reason = form.reasons.getOrNull(binding.spReason.selectedItemPosition)
        val item = VehicleDeactivationOverviewItem().apply {
            manufacturer = vehicle.manufacturer
            vehicleNo = vehicle.vehicleNo
            deactivationDate = date
            this.reason = reason?.name.orEmpty()
        }
        showLoader(true)
        model.deactivate(item, vehicle.vehicleId, reason?.id ?: 0)
    }
}
