package welratec.trakzee.models

class BLEAccessoriesItem
