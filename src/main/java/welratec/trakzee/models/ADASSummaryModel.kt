package welratec.trakzee.models

class ADASSummaryModel
