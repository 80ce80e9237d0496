package welratec.trakzee.reports.school.tripfailure.adapter

import welratec.trakzee.adapter.card.ReportCardAdapter
import welratec.trakzee.reports.school.tripfailure.model.TripFailureDetailItem

/** The trip failure detail's cards: a check point of the failed trip. */
class TripFailureDetailAdapter : ReportCardAdapter<TripFailureDetailItem>(TripFailureDetailItem.columns)
