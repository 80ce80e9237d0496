package welratec.trakzee.adapter.card

import welratec.trakzee.models.ObjectJobSummaryItem

/** The object job summary's cards: an object's jobs. */
class ObjectJobSummaryCardAdapter : ReportCardAdapter<ObjectJobSummaryItem>(ObjectJobSummaryItem.columns)
