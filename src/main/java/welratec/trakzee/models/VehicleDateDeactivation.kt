package welratec.trakzee.models

class VehicleDateDeactivation
