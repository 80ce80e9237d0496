package welratec.trakzee.models

class TripSummaryItem
