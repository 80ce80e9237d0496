package welratec.trakzee.adapter.card

import welratec.trakzee.models.TravelAndStopSummaryItem

/** The travel summary's cards: a vehicle's travel. */
class TravelSummaryCardAdapter : ReportCardAdapter<TravelAndStopSummaryItem>(TravelAndStopSummaryItem.columns)
