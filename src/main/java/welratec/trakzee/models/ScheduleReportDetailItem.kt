package welratec.trakzee.models

class ScheduleReportDetailItem
