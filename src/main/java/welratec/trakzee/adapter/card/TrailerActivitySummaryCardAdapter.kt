package welratec.trakzee.adapter.card

import welratec.trakzee.models.TrailerActivitySummaryItem

/** The trailer activity summary's cards: a trailer's activity. */
class TrailerActivitySummaryCardAdapter : ReportCardAdapter<TrailerActivitySummaryItem>(TrailerActivitySummaryItem.columns)
