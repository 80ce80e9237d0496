/*
 * Sets an activity's status bar color from a color resource id, resolved through ContextCompat.
 */
package welratec.trakzee.util

import android.app.Activity
import androidx.core.content.ContextCompat

/** Window helpers for the screens. */
object UiUtils {
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, color)
    }
}
