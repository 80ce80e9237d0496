package welratec.trakzee.models

class PaymentHistoryItem
