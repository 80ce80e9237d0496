package welratec.trakzee.models

class POISummaryItem
