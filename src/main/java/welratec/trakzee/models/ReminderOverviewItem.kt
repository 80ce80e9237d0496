package welratec.trakzee.models

class ReminderOverviewItem
