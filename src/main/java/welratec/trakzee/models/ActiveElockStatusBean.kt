package welratec.trakzee.models

class ActiveElockStatusBean
