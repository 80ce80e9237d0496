package welratec.trakzee.models

class RecordingSummaryItem
