package welratec.trakzee.adapter

/** The alert list's selection: the playback screen shows the alert of the index. */
class PlaybackMoreAlertAdapter {
    interface OnMoreAlertRecycleItemClick {
        fun onAlertSelected(selectedAlertIndex: Int)
    }
}
