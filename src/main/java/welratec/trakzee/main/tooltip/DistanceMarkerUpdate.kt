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
     * Only the distanceInSelectedUnitOf call runs on Dispatchers.Default, and distanceUnitOf is read after it resumes.
     */
    suspend fun run() = activity.showDistanceOnMarker(
        target,
        withContext(Dispatchers.Default) {
            // myLatLngOf must be non-null here, or the !! throws NullPointerException.
            SingleVehicleActivityV2.distanceInSelectedUnitOf(
                activity,
                SingleVehicleActivityV2.myLatLngOf(activity)!!,
                vehiclePosition
            )
        },
        SingleVehicleActivityV2.distanceUnitOf(activity),
        vehiclePosition
    )
}
