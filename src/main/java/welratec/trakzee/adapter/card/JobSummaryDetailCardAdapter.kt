package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.models.JobSummaryDetailItem

/** The job detail's cards: a run of the job, with its playback. */
class JobSummaryDetailCardAdapter(listener: OnPlayClickListener) : FuelCardAdapter<JobSummaryDetailItem>(R.drawable.ic_play, listener::onPlayClick) {
    interface OnPlayClickListener {
        fun onPlayClick(item: JobSummaryDetailItem)
    }
}
