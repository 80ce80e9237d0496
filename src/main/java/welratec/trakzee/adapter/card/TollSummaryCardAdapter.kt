package welratec.trakzee.adapter.card

import welratec.trakzee.models.TollDistanceItem

/** The toll distance summary's cards: a vehicle's tolls. */
class TollSummaryCardAdapter : ReportCardAdapter<TollDistanceItem>(TollDistanceItem.columns)
