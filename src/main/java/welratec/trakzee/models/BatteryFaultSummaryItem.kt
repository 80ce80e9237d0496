package welratec.trakzee.models

class BatteryFaultSummaryItem
