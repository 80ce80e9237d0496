package welratec.trakzee.models

class SpeedVsDistanceItem
