package welratec.trakzee.models

class POIDetailItem
