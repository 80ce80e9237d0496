package welratec.trakzee.models

class ObjectJobSummaryItem
