package welratec.trakzee.models

class FenceInsideTravel
