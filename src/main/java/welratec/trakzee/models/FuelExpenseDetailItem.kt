package welratec.trakzee.models

class FuelExpenseDetailItem
