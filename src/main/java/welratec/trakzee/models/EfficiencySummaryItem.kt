package welratec.trakzee.models

class EfficiencySummaryItem
