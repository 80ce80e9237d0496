package welratec.trakzee.models

class FuelExpenseSummaryItem
