package welratec.trakzee.models

class MaintenanceDetailItem
