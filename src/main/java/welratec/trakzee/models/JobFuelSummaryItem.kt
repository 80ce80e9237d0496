package welratec.trakzee.models

class JobFuelSummaryItem
