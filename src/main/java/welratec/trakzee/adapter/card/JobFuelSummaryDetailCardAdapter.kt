package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.models.JobFuelDetailItem

/** The job fuel detail's cards: a leg of the job, with its playback. */
class JobFuelSummaryDetailCardAdapter(listener: OnPlayClickListener) :
    FuelCardAdapter<JobFuelDetailItem>(R.drawable.ic_fuel_play, listener::onPlaybackClick) {
    interface OnPlayClickListener {
        fun onPlaybackClick(item: JobFuelDetailItem)
    }
}
