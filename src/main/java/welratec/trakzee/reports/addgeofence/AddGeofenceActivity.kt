/*
 * Saving is a chain of three LiveData results. The save button copies the fields into the view
 * model's geofence and asks for an OTP. A successful send shows the OTP dialog, a checked OTP runs
 * insertUpdateData, and a successful save closes with RESULT_OK. whenDone gates each step, so an
 * error at any step hides the loader, reports the error and ends the chain.
 */
package welratec.trakzee.reports.addgeofence

import android.os.Bundle
import androidx.activity.viewModels
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddGeofenceBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.viewmodel.AddGeofenceViewModel
import welratec.trakzee.widget.BaseActivity

/**
 * Adds a geofence, or edits the one it is handed ("geofenceItem", with "isEditMode"): its name,
 * address, centre and radius. A save asks first for the OTP that the server sends the user.
 */
class AddGeofenceActivity : BaseActivity<ActivityAddGeofenceBinding>(ActivityAddGeofenceBinding::inflate) {
    private val model: AddGeofenceViewModel by viewModels()

    fun getViewModel() = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        val item = intent.getSerializableExtra("geofenceItem") as? GeofenceSummaryItem
        setToolbarTitle(getString(if (intent.getBooleanExtra("isEditMode", false)) R.string.edit_geofence else R.string.add_geofence))
        item?.let {
            // Only an edit replaces the view model's geofence; an add fills the one the view model
            // already holds.
            model.geofence = it
            binding.etName.setText(it.name)
            binding.etAddress.setText(it.address)
            binding.etPoint.setText(it.point)
            binding.etRadius.setText(it.radius)
        }
        binding.btnSave.setOnClickListener {
            // Copies the text exactly as typed, untrimmed and unchecked, so empty fields go to the
            // server as they are.
            model.geofence.apply {
                name = binding.etName.text.toString()
                address = binding.etAddress.text.toString()
                point = binding.etPoint.text.toString()
                radius = binding.etRadius.text.toString()
            }
            showLoader(true)
            model.sendOtp()
        }
        model.otpSent.observe(this, ObserverFunctionWrapper { whenDone(it) { showOtpPrompt() } })
        model.otpChecked.observe(this, ObserverFunctionWrapper { whenDone(it) { insertUpdateData(this) } })
        model.saved.observe(this, ObserverFunctionWrapper {
            whenDone(it) {
                hideLoader()
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    /** Goes on after a call that succeeded; else tells why it failed. */
    private fun whenDone(result: Any?, next: () -> Unit) {
        // Results that are neither Success nor Error do nothing, and the loader stays up.
        if (result is Result.Success<*>) {
            next()
        } else if (result is Result.Error) {
            hideLoader()
            result.handleError(this)
        }
    }

    private fun showOtpPrompt() = DialogUtil.showOtpDialog(this, OtpSubmitHandler(this), OtpCancelHandler(this))

    fun submitOtp(authOTP: String) {
        model.authenticate(authOTP)
    }

    /**
     * Cancelling only hides the loader; the typed values stay in the form for another save.
     */
    fun onOtpCancel() = hideLoader()
}
