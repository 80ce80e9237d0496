package welratec.trakzee.models

class AnalogDataSummaryItem
