package welratec.trakzee.models

class InsideGeofenceItem
