package welratec.trakzee.models

class GeofenceReportDetailItem
