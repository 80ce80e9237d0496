package welratec.trakzee.models

class RFIDDataItem
