package welratec.trakzee.models

class UnplannedUsageSummaryItem
