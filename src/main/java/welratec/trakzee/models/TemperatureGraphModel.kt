package welratec.trakzee.models

class TemperatureGraphModel
