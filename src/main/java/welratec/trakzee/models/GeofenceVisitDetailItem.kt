package welratec.trakzee.models

class GeofenceVisitDetailItem
