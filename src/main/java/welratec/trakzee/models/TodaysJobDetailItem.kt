package welratec.trakzee.models

class TodaysJobDetailItem
