package welratec.trakzee.models

class SingleVehicleOptionItem
