package welratec.trakzee.models

class BatteryFaultDetailItem
