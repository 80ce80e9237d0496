package welratec.trakzee.models

class DriverAlertDetailModel
