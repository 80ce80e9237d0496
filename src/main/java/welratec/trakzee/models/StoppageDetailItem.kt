package welratec.trakzee.models

class StoppageDetailItem
