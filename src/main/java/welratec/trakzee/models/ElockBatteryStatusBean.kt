package welratec.trakzee.models

class ElockBatteryStatusBean
