package welratec.trakzee.adapter.card

import welratec.trakzee.models.AnalogDataSummaryItem

/** The analog data summary's cards: a vehicle's port and its value. */
class AnalogDataSummaryCardAdapter : ReportCardAdapter<AnalogDataSummaryItem>(AnalogDataSummaryItem.columns)
