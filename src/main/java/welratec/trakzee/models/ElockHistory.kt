package welratec.trakzee.models

class ElockHistory
