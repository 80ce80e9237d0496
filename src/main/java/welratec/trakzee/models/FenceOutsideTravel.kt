package welratec.trakzee.models

class FenceOutsideTravel
