package welratec.trakzee.main.tooltip

import welratec.trakzee.models.TooltipBean

class ELockRequestHandler(
    private val bean: TooltipBean,
    private val activity: SingleVehicleActivity
) : (String, String) -> Unit {
    override fun invoke(mobileNumber: String, email: String) {
        // Without vehicleInfo nothing runs, not even L3().
        bean.vehicleInfo?.also {
            SingleVehicleActivity.U6(activity)
                .f0(
                    it.vehicleId,
                    mobileNumber,
                    email,
                    true
                )
            // L3() runs only after f0 has been called.
            activity.L3()
        }
    }
}
