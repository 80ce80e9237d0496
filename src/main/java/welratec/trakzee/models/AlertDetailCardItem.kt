package welratec.trakzee.models

class AlertDetailCardItem
