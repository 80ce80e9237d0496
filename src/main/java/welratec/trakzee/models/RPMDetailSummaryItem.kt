package welratec.trakzee.models

class RPMDetailSummaryItem
