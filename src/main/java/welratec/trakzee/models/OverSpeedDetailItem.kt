package welratec.trakzee.models

class OverSpeedDetailItem
