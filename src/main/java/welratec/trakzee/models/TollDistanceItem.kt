package welratec.trakzee.models

class TollDistanceItem
