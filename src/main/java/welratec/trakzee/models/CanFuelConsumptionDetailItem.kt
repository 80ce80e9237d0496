package welratec.trakzee.models

class CanFuelConsumptionDetailItem
