package welratec.trakzee.models

class PortDataBean
