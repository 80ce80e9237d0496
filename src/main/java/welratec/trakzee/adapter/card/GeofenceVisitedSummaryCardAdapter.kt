package welratec.trakzee.adapter.card

import welratec.trakzee.models.GeofenceVisitSummeryItem

/** The geofence visit summary's cards. */
class GeofenceVisitedSummaryCardAdapter : RowCardAdapter<GeofenceVisitSummeryItem>()
