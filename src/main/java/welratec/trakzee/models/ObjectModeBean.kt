package welratec.trakzee.models

class ObjectModeBean
