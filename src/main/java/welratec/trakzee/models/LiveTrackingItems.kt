package welratec.trakzee.models

class LiveTrackingItems
