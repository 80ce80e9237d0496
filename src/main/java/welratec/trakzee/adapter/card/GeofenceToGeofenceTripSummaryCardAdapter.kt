package welratec.trakzee.adapter.card

import welratec.trakzee.models.GeofenceToGeofenceSummery

/** The geofence-to-geofence trip summary's cards. */
class GeofenceToGeofenceTripSummaryCardAdapter : RowCardAdapter<GeofenceToGeofenceSummery>()
