package welratec.trakzee.models

class FuelEconomyDetailsItem
