package welratec.trakzee.models

class DeviceTypeItem
