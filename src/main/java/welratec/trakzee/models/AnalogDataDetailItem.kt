package welratec.trakzee.models

class AnalogDataDetailItem
