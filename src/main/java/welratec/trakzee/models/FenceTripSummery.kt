package welratec.trakzee.models

class FenceTripSummery
