package welratec.trakzee.models

class GeofenceToGeofenceSummery
