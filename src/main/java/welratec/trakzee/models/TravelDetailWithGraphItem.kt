package welratec.trakzee.models

class TravelDetailWithGraphItem
