package welratec.trakzee.models

class GeofenceDataBean
