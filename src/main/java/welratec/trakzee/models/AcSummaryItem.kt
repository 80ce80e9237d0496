package welratec.trakzee.models

class AcSummaryItem
