package welratec.trakzee.models

class TemperatureDashboardItem
