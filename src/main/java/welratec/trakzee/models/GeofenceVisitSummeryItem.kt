package welratec.trakzee.models

class GeofenceVisitSummeryItem
