package welratec.trakzee.models

class DeviceCommandModel
