package welratec.trakzee.main

/** A job playback screen whose settings dialog marks changed settings and reads its speed limit. */
abstract class PlaybackJobActivityV2 : PlaybackJobActivity() {
    abstract fun setSettingChanged(changed: Boolean)

    abstract fun getSpeedLimit(): Int
}
