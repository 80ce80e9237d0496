package welratec.trakzee.main.tooltip

import welratec.trakzee.models.TooltipBeanV2

class ELockRequestHandler(
    private val bean: TooltipBeanV2,
    private val activity: SingleVehicleActivityV2
) : (String, String) -> Unit {
    override fun invoke(mobileNumber: String, email: String) {
        // Without vehicleInfo nothing runs, not even showElockOtpDialog().
        bean.vehicleInfo?.also {
            SingleVehicleActivityV2.eLockViewModelOf(activity)
                .sendElockOtp(
                    it.vehicleId,
                    mobileNumber,
                    email,
                    true
                )
            // showElockOtpDialog() runs only after sendElockOtp has been called.
            activity.showElockOtpDialog()
        }
    }
}
