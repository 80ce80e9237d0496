package welratec.trakzee.adapter.card

import welratec.trakzee.models.TrailerActivityDetailItem

/** The trailer activity detail's cards: an attachment. */
class TrailerActivityDetailCardAdapter : ReportCardAdapter<TrailerActivityDetailItem>(TrailerActivityDetailItem.columns)
