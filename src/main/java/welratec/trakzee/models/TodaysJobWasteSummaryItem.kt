package welratec.trakzee.models

class TodaysJobWasteSummaryItem
