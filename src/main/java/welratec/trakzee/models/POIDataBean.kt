package welratec.trakzee.models

class POIDataBean
