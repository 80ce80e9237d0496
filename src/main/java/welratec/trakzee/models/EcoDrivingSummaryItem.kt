package welratec.trakzee.models

class EcoDrivingSummaryItem
