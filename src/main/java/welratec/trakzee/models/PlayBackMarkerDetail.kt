package welratec.trakzee.models

class PlayBackMarkerDetail
