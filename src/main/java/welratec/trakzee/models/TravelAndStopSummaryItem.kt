package welratec.trakzee.models

class TravelAndStopSummaryItem
