package welratec.trakzee.main.tooltip

import welratec.trakzee.models.TooltipBeanV2

class ELockRequestHandler(
    private val bean: TooltipBeanV2,
    private val activity: SingleVehicleActivityV2
) : (String, String) -> Unit {
    override fun invoke(mobileNumber: String, email: String) {
        // Without vehicleInfo nothing runs, not even L3().
        bean.vehicleInfo?.also {
            SingleVehicleActivityV2.U6(activity)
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
