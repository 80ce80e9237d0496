package welratec.trakzee.reports.school.tripfailure.adapter

import welratec.trakzee.adapter.card.ReportCardAdapter
import welratec.trakzee.reports.school.tripfailure.model.TripFailureItem

/** The trip failure summary's cards: a failed trip. */
class TripFailureAdapter : ReportCardAdapter<TripFailureItem>(TripFailureItem.columns)
