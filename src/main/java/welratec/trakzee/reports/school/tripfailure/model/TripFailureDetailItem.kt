package welratec.trakzee.reports.school.tripfailure.model

class TripFailureDetailItem
