package welratec.trakzee.models

class VehicleTripsDetailItem
