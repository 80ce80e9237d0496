package welratec.trakzee.models

class DigitalPortDetailItem
