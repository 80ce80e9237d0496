package welratec.trakzee.adapter.card

import welratec.trakzee.models.DigitalPortSummaryItem

/** The digital port summary's cards: one port of a vehicle each. */
class DigitalPortSummaryCardAdapter : ReportCardAdapter<DigitalPortSummaryItem.Ports>(DigitalPortSummaryItem.Ports.columns)
