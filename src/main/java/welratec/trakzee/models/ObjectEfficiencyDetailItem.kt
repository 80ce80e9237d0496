package welratec.trakzee.models

class ObjectEfficiencyDetailItem
