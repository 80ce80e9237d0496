package welratec.trakzee.models

class BaseLocationTripDetailItem
