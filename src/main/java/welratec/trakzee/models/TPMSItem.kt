package welratec.trakzee.models

class TPMSItem
