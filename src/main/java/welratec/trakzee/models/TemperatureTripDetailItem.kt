package welratec.trakzee.models

class TemperatureTripDetailItem
