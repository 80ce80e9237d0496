package welratec.trakzee.models

class SensorListItem
