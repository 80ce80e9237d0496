package welratec.trakzee.models

class POIItem
