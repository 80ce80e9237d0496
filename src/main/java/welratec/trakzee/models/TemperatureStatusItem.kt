package welratec.trakzee.models

class TemperatureStatusItem
