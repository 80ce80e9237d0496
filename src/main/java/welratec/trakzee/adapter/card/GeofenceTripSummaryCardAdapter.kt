package welratec.trakzee.adapter.card

import welratec.trakzee.models.FenceTripSummery

/** The geofence trip summary's cards, each with a playback button. */
class GeofenceTripSummaryCardAdapter(listener: OnPlayClickListener) : RowCardAdapter<FenceTripSummery>(listener::onIconClick) {
    interface OnPlayClickListener {
        fun onIconClick(item: FenceTripSummery)
    }
}
