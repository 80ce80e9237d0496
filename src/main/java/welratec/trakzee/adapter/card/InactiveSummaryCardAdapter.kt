package welratec.trakzee.adapter.card

import welratec.trakzee.models.InactiveSummaryItem

/** The inactive summary's cards: a vehicle's inactive time. */
class InactiveSummaryCardAdapter : ReportCardAdapter<InactiveSummaryItem>(InactiveSummaryItem.columns)
