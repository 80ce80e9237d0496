package welratec.trakzee.models

class TemperatureTripSummaryItem
