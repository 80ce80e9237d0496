package welratec.trakzee.adapter.card

import welratec.trakzee.models.TireEventSummaryItem

/** The tire event summary's cards: a tire's events. */
class TireEventSummaryCardAdapter : ReportCardAdapter<TireEventSummaryItem>(TireEventSummaryItem.columns)
