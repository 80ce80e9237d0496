package welratec.trakzee.models

class AcknowledgementHistoryItem
