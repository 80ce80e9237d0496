package welratec.trakzee.models

class CreditItem
