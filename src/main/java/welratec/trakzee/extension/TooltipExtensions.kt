package welratec.trakzee.extension

import welratec.trakzee.main.PlaybackActivityV2

/** The playback screen of the user's design: V3 for the new design (as toPlaybackActivity has it), else V2. */
fun resolveTooltipActivity(isNewDesign: Boolean): Class<*> =
    if (isNewDesign) "V3".toPlaybackActivity() else PlaybackActivityV2::class.java
