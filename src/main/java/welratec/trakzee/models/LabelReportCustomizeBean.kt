package welratec.trakzee.models

class LabelReportCustomizeBean
