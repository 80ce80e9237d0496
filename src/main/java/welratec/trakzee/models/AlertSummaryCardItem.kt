package welratec.trakzee.models

class AlertSummaryCardItem
