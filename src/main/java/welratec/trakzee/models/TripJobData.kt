package welratec.trakzee.models

class TripJobData
