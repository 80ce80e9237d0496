package welratec.trakzee.models

class RegionData
