package welratec.trakzee.models

class FindNearByVehicle
