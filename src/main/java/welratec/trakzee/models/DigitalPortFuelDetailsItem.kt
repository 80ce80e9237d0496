package welratec.trakzee.models

class DigitalPortFuelDetailsItem
