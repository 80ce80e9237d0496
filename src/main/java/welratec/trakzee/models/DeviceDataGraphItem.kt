package welratec.trakzee.models

class DeviceDataGraphItem
