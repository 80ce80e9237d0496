package welratec.trakzee.main.livecamera

import welratec.trakzee.widget.ExtrasActivity

/** A video ("videoUrl"): shows its address. */
class VideoPlayerActivity : ExtrasActivity()
