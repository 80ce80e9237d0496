package welratec.trakzee.models

class AcMisusedSummaryItem
