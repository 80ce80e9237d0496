package welratec.trakzee.extension

/** The playback screen of this name (SessionHelper.getPlaybackScreen), a class in main. */
fun String.toPlaybackActivity(): Class<*> = Class.forName("welratec.trakzee.main.$this")

fun resolveActivityClass(screen: String) = screen.toPlaybackActivity()
