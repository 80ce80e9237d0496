package welratec.trakzee.reports.school.tripattendance

import welratec.trakzee.adapter.card.ReportCardAdapter
import welratec.trakzee.models.TripAttendanceItem

/** The trip attendance summary's cards: a trip's attendance. */
class TripAttendanceSummaryCardAdapter : ReportCardAdapter<TripAttendanceItem>(TripAttendanceItem.columns)
