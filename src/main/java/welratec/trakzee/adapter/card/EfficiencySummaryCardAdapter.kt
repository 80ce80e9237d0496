package welratec.trakzee.adapter.card

import welratec.trakzee.models.EfficiencySummaryItem

/** The efficiency summary's cards: a vehicle's efficiency. */
class EfficiencySummaryCardAdapter : ReportCardAdapter<EfficiencySummaryItem>(EfficiencySummaryItem.columns)
