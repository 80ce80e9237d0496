package welratec.trakzee.adapter.card

import welratec.trakzee.models.GeofenceVisitDetailItem

/** The geofence visit detail's cards. */
class GeofenceVisitedDetailCardAdapter : RowCardAdapter<GeofenceVisitDetailItem>()
