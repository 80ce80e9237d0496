package welratec.trakzee.models

class VehicleItems
