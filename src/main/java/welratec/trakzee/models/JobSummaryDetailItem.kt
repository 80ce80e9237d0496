package welratec.trakzee.models

class JobSummaryDetailItem
