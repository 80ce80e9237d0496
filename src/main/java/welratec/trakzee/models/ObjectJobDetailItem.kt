package welratec.trakzee.models

class ObjectJobDetailItem
