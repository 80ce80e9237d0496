package welratec.trakzee.extension

import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.PlaybackActivityV2
import welratec.trakzee.main.PlaybackActivityV3

/**
 * The playback screen of a playback screen type (SessionHelper.getPlaybackScreenType()): "V3"
 * opens route playback V3, any other type route playback V2.
 */
fun String.toPlaybackActivity(): Class<*> =
    if (equals("V3", true)) PlaybackActivityV3::class.java else PlaybackActivityV2::class.java

fun String.toActivityClass() = toPlaybackActivity()

fun resolveActivityClass(screenType: String) = screenType.toPlaybackActivity()

fun getTripActivityClass(viewType: String) = viewType.toPlaybackActivity()

/** The user's playback screen; both map providers play on it, its map base follows the provider. */
fun getPlaybackActivityClass(mapProvider: MapProvider) =
    SessionHelper(VTSApplication.context).getPlaybackScreenType().toPlaybackActivity()
