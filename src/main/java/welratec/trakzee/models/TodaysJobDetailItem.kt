package welratec.trakzee.models

/** One check point of one of today's jobs (TodaysJobDetailActivity): as a job status detail row. */
class TodaysJobDetailItem : TodayJobStatusDetailItem()
