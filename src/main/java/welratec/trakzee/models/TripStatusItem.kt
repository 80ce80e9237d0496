package welratec.trakzee.models

class TripStatusItem
