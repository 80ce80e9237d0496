package welratec.trakzee.models

class JobTemperatureSummaryItem
