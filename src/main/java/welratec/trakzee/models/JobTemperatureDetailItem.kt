package welratec.trakzee.models

class JobTemperatureDetailItem
