package welratec.trakzee.models

class DigitalPortSummaryItem
