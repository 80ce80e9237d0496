package welratec.trakzee.models

class TripAttendanceItem
