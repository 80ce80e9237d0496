/*
 * Binds each recording of a session to a card with its date-time and mode. Play and Download
 * labels both call the same listener method, and a boolean tells the listener which label was
 * tapped.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayoutRecordingHistoryDetailItemBinding
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/** A session's recordings as cards: taps play or download one. */
class RecordingHistoryDetailCardAdapter(private val listener: OnPlayClickListener) :
    BaseRecyclerAdapter<RecordingSummaryItem.RecordingList, LayoutRecordingHistoryDetailItemBinding>(
        LayoutRecordingHistoryDetailItemBinding::inflate
    ) {

    /** Told the recording tapped, to play (isPlay) or to download. */
    interface OnPlayClickListener {
        /**
         * position is the bind-time index of the card, and isPlay is true for Play and false for
         * Download.
         */
        fun onPlayClick(position: Int, data: RecordingSummaryItem.RecordingList, isPlay: Boolean)
    }

    override fun bindItem(binding: LayoutRecordingHistoryDetailItemBinding, item: RecordingSummaryItem.RecordingList, position: Int) {
        binding.tvDateTime.text = item.dateTime
        binding.tvMode.text = item.mode
        binding.tvPlay.setText(R.string.play)
        // The position passed is the one captured when the card was bound, not one looked up at
        // tap time.
        binding.tvPlay.setOnClickListener { listener.onPlayClick(position, item, true) }
        binding.tvDownload.setText(R.string.download)
        binding.tvDownload.setOnClickListener { listener.onPlayClick(position, item, false) }
    }
}
