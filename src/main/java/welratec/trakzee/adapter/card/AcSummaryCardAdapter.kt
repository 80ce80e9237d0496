package welratec.trakzee.adapter.card

import welratec.trakzee.models.AcSummaryItem

/** The AC summary's cards: a vehicle's AC use. */
class AcSummaryCardAdapter : ReportCardAdapter<AcSummaryItem>(AcSummaryItem.columns)
