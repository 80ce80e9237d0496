package welratec.trakzee.models

class EventModel
