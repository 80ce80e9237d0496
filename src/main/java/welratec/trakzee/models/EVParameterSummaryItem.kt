package welratec.trakzee.models

class EVParameterSummaryItem
