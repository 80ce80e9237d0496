package welratec.trakzee.models

class OverSpeedSummaryItem
