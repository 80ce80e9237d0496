package welratec.trakzee.models

class DriverJobDetailItem
