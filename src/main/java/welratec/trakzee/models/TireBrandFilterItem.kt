package welratec.trakzee.models

class TireBrandFilterItem
