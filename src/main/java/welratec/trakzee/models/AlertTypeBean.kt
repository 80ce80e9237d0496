package welratec.trakzee.models

class AlertTypeBean
