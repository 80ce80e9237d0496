package welratec.trakzee.models

class ImmobilizeDetailItem
