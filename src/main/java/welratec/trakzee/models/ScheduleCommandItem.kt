package welratec.trakzee.models

class ScheduleCommandItem
