package welratec.trakzee.models

class VehicleTripsItem
