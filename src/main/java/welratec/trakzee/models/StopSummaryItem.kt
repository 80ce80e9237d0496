package welratec.trakzee.models

class StopSummaryItem
