package welratec.trakzee.models

class TodayJobStatusDetailItem
