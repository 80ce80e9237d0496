/*
 * A singleton function object that inflates ActivityPlaybackV2Binding from the given
 * LayoutInflater, usable anywhere a (LayoutInflater) -> binding function is expected.
 */
package welratec.trakzee.main

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityPlaybackV2Binding

internal object PlaybackActivityV2Inflater : (LayoutInflater) -> ActivityPlaybackV2Binding {
    override fun invoke(p0: LayoutInflater): ActivityPlaybackV2Binding {
        return ActivityPlaybackV2Binding.inflate(p0)
    }
}
