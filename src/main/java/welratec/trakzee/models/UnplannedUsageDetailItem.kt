package welratec.trakzee.models

class UnplannedUsageDetailItem
