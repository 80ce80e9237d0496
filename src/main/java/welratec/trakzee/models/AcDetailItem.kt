package welratec.trakzee.models

class AcDetailItem
