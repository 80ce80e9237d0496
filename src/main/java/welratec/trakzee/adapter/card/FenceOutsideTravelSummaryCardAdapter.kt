package welratec.trakzee.adapter.card

import welratec.trakzee.models.FenceOutsideTravel

/** The fence outside travel summary's cards, each with a playback button. */
class FenceOutsideTravelSummaryCardAdapter(listener: OnPlayClickListener) : RowCardAdapter<FenceOutsideTravel>(listener::onIconClick) {
    interface OnPlayClickListener {
        fun onIconClick(item: FenceOutsideTravel)
    }
}
