package welratec.trakzee.models

class InactiveSummaryItem
