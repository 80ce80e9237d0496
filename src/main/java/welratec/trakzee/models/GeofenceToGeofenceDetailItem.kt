package welratec.trakzee.models

class GeofenceToGeofenceDetailItem
