package welratec.trakzee.models

class ViolationDetailItem
