package welratec.trakzee.models

class POITypeBean
