package welratec.trakzee.models

class RPMStatusItem
