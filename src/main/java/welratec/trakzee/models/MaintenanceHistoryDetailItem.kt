package welratec.trakzee.models

class MaintenanceHistoryDetailItem
