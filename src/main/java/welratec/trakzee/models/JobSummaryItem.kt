package welratec.trakzee.models

class JobSummaryItem
