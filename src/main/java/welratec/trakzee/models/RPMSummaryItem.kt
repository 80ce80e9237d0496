package welratec.trakzee.models

class RPMSummaryItem
