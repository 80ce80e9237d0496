package welratec.trakzee.main.tooltip

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DistanceMarkerUpdate(
    private val activity: SingleVehicleActivityV2,
    private val target: Any,
    private val vehiclePosition: LatLng
) {
    /**
     * Only the F6 call runs on Dispatchers.Default, and d7 is read after it resumes.
     */
    suspend fun run() = activity.Q5(
        target,
        withContext(Dispatchers.Default) {
            // D6 must be non-null here, or the !! throws NullPointerException.
            SingleVehicleActivityV2.F6(
                activity,
                SingleVehicleActivityV2.D6(activity)!!,
                vehiclePosition
            )
        },
        SingleVehicleActivityV2.d7(activity),
        vehiclePosition
    )
}
