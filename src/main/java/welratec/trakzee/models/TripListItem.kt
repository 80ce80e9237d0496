package welratec.trakzee.models

class TripListItem
