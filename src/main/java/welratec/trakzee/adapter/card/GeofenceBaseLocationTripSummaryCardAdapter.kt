package welratec.trakzee.adapter.card

import welratec.trakzee.models.BaseLocationTripItem

/** The base-location trip summary's cards. */
class GeofenceBaseLocationTripSummaryCardAdapter : RowCardAdapter<BaseLocationTripItem>()
