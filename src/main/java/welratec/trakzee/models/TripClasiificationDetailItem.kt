package welratec.trakzee.models

class TripClasiificationDetailItem
