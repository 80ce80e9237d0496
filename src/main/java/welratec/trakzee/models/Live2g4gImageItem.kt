package welratec.trakzee.models

class Live2g4gImageItem
