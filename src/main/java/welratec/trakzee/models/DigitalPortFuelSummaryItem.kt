package welratec.trakzee.models

class DigitalPortFuelSummaryItem
