package welratec.trakzee.models

class GeofenceMapDetailItem
