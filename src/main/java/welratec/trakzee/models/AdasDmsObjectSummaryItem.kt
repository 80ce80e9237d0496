package welratec.trakzee.models

class AdasDmsObjectSummaryItem
