package welratec.trakzee.models

class DriverAlertSummaryModel
