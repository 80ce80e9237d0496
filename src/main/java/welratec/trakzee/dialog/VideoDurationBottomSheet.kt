package welratec.trakzee.dialog

import welratec.trakzee.widget.ListBottomSheet

/** Asks how many seconds of video to fetch; hands the choice on as text. */
class VideoDurationBottomSheet(private val onDurationSelected: (String) -> Unit = {}) : ListBottomSheet() {
    override fun heading() = getString(welratec.trakzee.R.string.video_duration)

    override fun rows() = listOf("30", "60", "120").map { seconds -> "$seconds s" to { onDurationSelected(seconds) } }
}
