package welratec.trakzee.models

class ReminderStatusItem
