package welratec.trakzee.adapter.card

import welratec.trakzee.models.POISummaryItem

/** The POI visit summary's cards. */
class AddressSummaryCardAdapter : RowCardAdapter<POISummaryItem>()
