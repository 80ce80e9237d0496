package welratec.trakzee.models

class TireEventDetailItem
