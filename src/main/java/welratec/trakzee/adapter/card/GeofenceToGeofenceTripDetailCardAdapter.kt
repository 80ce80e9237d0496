package welratec.trakzee.adapter.card

import welratec.trakzee.models.GeofenceToGeofenceDetailItem

/** The geofence-to-geofence trip detail's cards, each with a playback button. */
class GeofenceToGeofenceTripDetailCardAdapter(listener: OnPlayClickListener) : RowCardAdapter<GeofenceToGeofenceDetailItem>(listener::onPlayClick) {
    interface OnPlayClickListener {
        fun onPlayClick(item: GeofenceToGeofenceDetailItem)
    }
}
