package welratec.trakzee.models

class DriverItem
