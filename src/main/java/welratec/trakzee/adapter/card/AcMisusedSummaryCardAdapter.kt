package welratec.trakzee.adapter.card

import welratec.trakzee.models.AcMisusedSummaryItem

/** The AC misused summary's cards: a vehicle's AC misuse. */
class AcMisusedSummaryCardAdapter : ReportCardAdapter<AcMisusedSummaryItem>(AcMisusedSummaryItem.columns)
