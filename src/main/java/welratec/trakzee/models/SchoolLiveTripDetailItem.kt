package welratec.trakzee.models

class SchoolLiveTripDetailItem
