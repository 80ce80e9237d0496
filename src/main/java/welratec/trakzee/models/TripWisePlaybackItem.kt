package welratec.trakzee.models

class TripWisePlaybackItem
