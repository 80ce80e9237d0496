/*
 * Adds or edits a temporary tracking through an OTP round trip. onCreate fills the text fields
 * from the item (decoded from JSON when editing, otherwise blank), wires the observers and loads
 * the vehicles. A save copies the form into item, shows the loader and asks for an OTP. Once the
 * OTP is sent, a dialog takes it and authenticateOtp checks it; a success saves item, and a saved
 * result closes the screen with RESULT_OK. Each failure, or cancelling the dialog, hides the
 * loader.
 */
package welratec.trakzee.reports.temporarytracking

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import com.google.gson.Gson
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTemporaryTrackingDetailBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.models.TemporaryTrackingItem
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.viewmodel.ReportViewModel
import welratec.trakzee.widget.BaseActivity

/**
 * Adds a temporary tracking, or edits the one it is handed ("TEMP_TRACKING_DATA", its JSON, with
 * "isEditMode"): the vehicle, the period and a remark. A save asks first for the OTP that the server
 * sends the user.
 */
class TemporaryTrackingDetailActivity :
    BaseActivity<ActivityTemporaryTrackingDetailBinding>(ActivityTemporaryTrackingDetailBinding::inflate) {
    private val viewModel: ReportViewModel by viewModels()
    private var item = TemporaryTrackingItem()
    /**
     * Filled in the spinner's order, so a spinner position indexes it directly.
     */
    private val vehicles = ArrayList<VehicleItems>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        val editing = intent.getBooleanExtra("isEditMode", false)
        setToolbarTitle(getString(if (editing) R.string.edit_temporary_tracking else R.string.add_temporary_tracking))
        intent.getStringExtra("TEMP_TRACKING_DATA")?.let { item = Gson().fromJson(it, TemporaryTrackingItem::class.java) }
        binding.etFromDate.setText(item.fromDate)
        binding.etToDate.setText(item.toDate)
        binding.etRemark.setText(item.remark)
        binding.btnSave.setOnClickListener { save() }
        viewModel.vehicles.observe(this, SamAndroidxLifecycleObserver0 { result -> whenDone(result) { showVehicles(it as ArrayList<VehicleItems>) } })
        viewModel.otpSent.observe(this, SamAndroidxLifecycleObserver0 { whenDone(it) { showOtpPrompt() } })
        // The save goes out only after the OTP is accepted, and it sends item as save() last
        // filled it.
        viewModel.otpChecked.observe(this, SamAndroidxLifecycleObserver0 { whenDone(it) { viewModel.saveTemporaryTracking(item) } })
        viewModel.saved.observe(this, SamAndroidxLifecycleObserver0 {
            whenDone(it) {
                hideLoader()
                setResult(RESULT_OK)
                finish()
            }
        })
        viewModel.loadVehicles()
    }

    /** The vehicles to choose from; the tracking's own is chosen. */
    private fun showVehicles(found: List<VehicleItems>) {
        vehicles.addAll(found)
        binding.spVehicle.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, found.map { it.vehicleNo })
        // Example: for a new item whose vehicleId matches no vehicle, indexOfFirst gives -1, which
        // coerceAtLeast(0) turns into the first vehicle.
        binding.spVehicle.setSelection(found.indexOfFirst { it.vehicleId == item.vehicleId }.coerceAtLeast(0))
    }

    /** Goes on with the data of a call that succeeded; else tells why it failed. */
    private fun whenDone(result: Any?, next: (Any?) -> Unit) {
        // Any other value, such as null, does nothing, so the loader stays up until a success or
        // an error arrives.
        if (result is Result.Success<*>) next(result.data)
        else if (result is Result.Error) {
            hideLoader()
            result.handleError(this)
        }
    }

    private fun save() {
        // With no vehicles the position is -1, so getOrNull gives null and the save stops with a
        // message.
        val vehicle = vehicles.getOrNull(binding.spVehicle.selectedItemPosition) ?: return showMessage(getString(R.string.select_vehicle))
        item.apply {
            vehicleId = vehicle.vehicleId
            vehicleNo = vehicle.vehicleNo
            companyId = vehicle.companyId
            fromDate = binding.etFromDate.text.toString()
            toDate = binding.etToDate.text.toString()
            remark = binding.etRemark.text.toString()
        }
        // The loader stays up across sending, prompting and saving; the error paths and the
        // dialog's cancel are what hide it.
        showLoader(true)
        viewModel.sendOtp()
    }

    private fun showOtpPrompt() = DialogUtil.showOtpDialog(this, OtpSubmitHandler(this), OtpCancelHandler(this))

    companion object {
        fun onOtpReceived(activity: TemporaryTrackingDetailActivity, otp: String) = activity.viewModel.authenticateOtp(otp)

        // Item keeps the form's values, so the next save simply starts a new OTP round.
        fun onOtpError(activity: TemporaryTrackingDetailActivity) = activity.hideLoader()
    }
}
