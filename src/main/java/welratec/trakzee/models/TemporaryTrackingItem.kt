package welratec.trakzee.models

class TemporaryTrackingItem
