package welratec.trakzee.models

class ViolationSummaryItem
