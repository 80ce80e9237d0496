package welratec.trakzee.adapter.card

import welratec.trakzee.models.BaseLocationTripDetailItem

/** The base-location trip detail's cards, each with a playback button. */
class GeofenceBaseLocationTripDetailCardAdapter(listener: OnPlayClickListener) : RowCardAdapter<BaseLocationTripDetailItem>(listener::onPlayClick) {
    interface OnPlayClickListener {
        fun onPlayClick(item: BaseLocationTripDetailItem)
    }
}
