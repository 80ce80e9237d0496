package welratec.trakzee.models

import android.content.Context

/** A vehicle's trips between geofences: fields and columns as FenceInsideTravel. */
class FenceTripSummery : FenceInsideTravel() {
    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = FenceInsideTravel.getTitleItems(context, headers)
    }
}
