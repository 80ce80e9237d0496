package welratec.trakzee.models

class LoadChartReportItem
