package welratec.trakzee.models

class InactiveDetailItem
