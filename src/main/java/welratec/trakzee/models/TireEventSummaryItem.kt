package welratec.trakzee.models

class TireEventSummaryItem
