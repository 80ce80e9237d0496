package welratec.trakzee.models

class TollDistanceDetailItem
