package welratec.trakzee.models

class BaseLocationTripItem
