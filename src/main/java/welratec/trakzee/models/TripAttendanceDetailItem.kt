package welratec.trakzee.models

class TripAttendanceDetailItem
