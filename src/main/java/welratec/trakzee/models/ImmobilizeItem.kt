package welratec.trakzee.models

class ImmobilizeItem
