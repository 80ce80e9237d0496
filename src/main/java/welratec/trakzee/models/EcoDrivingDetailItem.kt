package welratec.trakzee.models

class EcoDrivingDetailItem
