package welratec.trakzee.models

class FuelEventSummaryItem
