package welratec.trakzee.models

class ChartBatteryUsage
