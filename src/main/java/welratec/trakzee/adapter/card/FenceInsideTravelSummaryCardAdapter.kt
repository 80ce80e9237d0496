package welratec.trakzee.adapter.card

import welratec.trakzee.models.FenceInsideTravel

/** The fence inside travel summary's cards, each with a playback button. */
class FenceInsideTravelSummaryCardAdapter(listener: OnPlayClickListener) : RowCardAdapter<FenceInsideTravel>(listener::onIconClick) {
    interface OnPlayClickListener {
        fun onIconClick(item: FenceInsideTravel)
    }
}
