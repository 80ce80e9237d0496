package welratec.trakzee.models

class AcMisusedDetailItem
