package welratec.trakzee.models

class TripEVSummaryItem
