package welratec.trakzee.models

class CanFuelConsumptionGraphModel
