package welratec.trakzee.models

class DeviceDataIntervalItem
