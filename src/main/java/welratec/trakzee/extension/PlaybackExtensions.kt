package welratec.trakzee.extension

import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.PlaybackActivityV2

/**
 * The playback screen of a playback screen type (SessionHelper.getPlaybackScreenType()). Route
 * playback V2 is the one in the app so far, so every type opens it.
 */
fun String.toPlaybackActivity(): Class<*> = PlaybackActivityV2::class.java

fun String.toActivityClass() = toPlaybackActivity()

fun resolveActivityClass(screenType: String) = screenType.toPlaybackActivity()

fun getTripActivityClass(viewType: String) = viewType.toPlaybackActivity()

/** The user's playback screen; both map providers play on it, its map base follows the provider. */
fun getPlaybackActivityClass(mapProvider: MapProvider) =
    SessionHelper(VTSApplication.context).getPlaybackScreenType().toPlaybackActivity()
