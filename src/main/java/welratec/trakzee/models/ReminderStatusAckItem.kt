package welratec.trakzee.models

class ReminderStatusAckItem
