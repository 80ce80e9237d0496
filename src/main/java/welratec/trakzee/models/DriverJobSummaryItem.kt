package welratec.trakzee.models

class DriverJobSummaryItem
