package welratec.trakzee.models

import android.content.Context

/** A vehicle's travel outside a geofence: fields and columns as FenceInsideTravel. */
class FenceOutsideTravel : FenceInsideTravel() {
    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = FenceInsideTravel.getTitleItems(context, headers)
    }
}
