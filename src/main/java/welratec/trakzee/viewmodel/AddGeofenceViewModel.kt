/*
 * Runs the geofence editor's server calls through load, and each call posts its Result to its own
 * LiveData: otpSent, otpChecked and saved. The expected order is to send an OTP, check the typed
 * code with authenticate, then save with insertUpdate.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.GeofenceSummaryItem

/** The geofence editor's server calls: the OTP that a save needs (sent, then checked), and the save. */
class AddGeofenceViewModel : BaseViewModel() {
    /** The geofence to save; a geofenceId of 0 adds one. */
    var geofence = GeofenceSummaryItem()
    val otpSent = MutableLiveData<Result<*>>()
    val otpChecked = MutableLiveData<Result<*>>()
    val saved = MutableLiveData<Result<*>>()

    fun sendOtp() = load(otpSent) { api.sendOtpToUser(params("UserId" to session.userId)).toResult() }

    fun authenticate(otp: String) = load(otpChecked) {
        api.authenticateOtp(params("UserId" to session.userId, "OTP" to otp)).result()
    }

    fun insertUpdate() = load(saved) {
        // The same mode string goes into two arguments. An id of 0 gives "Add"; e.g. an id of 57
        // gives "Update" and is sent as "57".
        val mode = if (geofence.geofenceId == 0) "Add" else "Update"
        // The call is blocking (blockingGet), so it runs on Dispatchers.IO.
        withContext(Dispatchers.IO) {
            api.addNewGeofenceData(session.userId, geofence.name, null, null, geofence.radius, geofence.point, null,
                geofence.radius, geofence.geofenceId.toString(), null, mode, null, 0, null, mode, null, "0", "1205",
                "Detail", null, "1", null, geofence.address, null).blockingGet().toResult()
        }
    }
}
