package welratec.trakzee.extension

/**
 * The playback screen of the user's design: V3 for the new design, else V2. By name, so that this
 * compiles while a playback screen is out of the build.
 */
fun resolveTooltipActivity(isNewDesign: Boolean): Class<*> = Class.forName(
    if (isNewDesign) "welratec.trakzee.main.PlaybackActivityV3" else "welratec.trakzee.main.PlaybackActivityV2"
)
