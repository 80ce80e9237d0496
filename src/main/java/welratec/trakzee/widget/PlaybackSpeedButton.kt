package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet

/** Route playback V3's speed button: the V2 one, handing the speed factor on as a Long. */
class PlaybackSpeedButton(context: Context, attrs: AttributeSet? = null) : ExpandableFabViewV2(context, attrs) {
    @JvmName("setOnSpeedClickLong")
    fun setOnSpeedClick(onSpeed: (Long) -> Unit) = setOnSpeedClick { speed: Int -> onSpeed(speed.toLong()) }
}
