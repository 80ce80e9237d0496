package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.models.TodaysJobWasteSummaryItem

/** Today's jobs as cards; the icon shows a job's helpers and collectors. */
class TodaysJobSummaryCardAdapter(onHelpers: (TodaysJobWasteSummaryItem) -> Unit) :
    FuelCardAdapter<TodaysJobWasteSummaryItem>(R.drawable.ic_job_helpers, onHelpers)
