package welratec.trakzee.models

class TireEventsModel
