package welratec.trakzee.models

class FuelSensorDetailItem
