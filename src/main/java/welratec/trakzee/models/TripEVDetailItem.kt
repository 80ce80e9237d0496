package welratec.trakzee.models

class TripEVDetailItem
