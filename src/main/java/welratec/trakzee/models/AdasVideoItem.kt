package welratec.trakzee.models

class AdasVideoItem
