package welratec.trakzee.models

class ScheduleCommandHistoryItem
