package welratec.trakzee.models

class GeofenceSummaryItem
