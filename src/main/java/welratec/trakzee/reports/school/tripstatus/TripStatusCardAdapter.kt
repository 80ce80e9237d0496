package welratec.trakzee.reports.school.tripstatus

import welratec.trakzee.adapter.card.ReportCardAdapter
import welratec.trakzee.models.TripStatusItem

/** The trip status summary's cards: a trip and its status. */
class TripStatusCardAdapter : ReportCardAdapter<TripStatusItem>(TripStatusItem.columns)
