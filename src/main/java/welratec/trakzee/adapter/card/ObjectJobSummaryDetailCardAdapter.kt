package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.models.ObjectJobDetailItem

/** The object job detail's cards: a job of the object, with its playback. */
class ObjectJobSummaryDetailCardAdapter(listener: OnPlayClickListener) : FuelCardAdapter<ObjectJobDetailItem>(R.drawable.ic_play, listener::onPlayClick) {
    interface OnPlayClickListener {
        fun onPlayClick(item: ObjectJobDetailItem)
    }
}
