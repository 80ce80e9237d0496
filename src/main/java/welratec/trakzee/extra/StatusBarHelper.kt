/*
 * Colours an activity's status bar from a colour resource; setColor and setBackground make the
 * same call.
 */
package welratec.trakzee.extra

import android.app.Activity
import androidx.core.content.ContextCompat

/** Colours a screen's status bar. */
class StatusBarHelper {
    fun setStatusBarColor(activity: Activity, color: Int) {
        // The colour must be a resource id, which ContextCompat resolves.
        activity.window.statusBarColor = ContextCompat.getColor(activity, color)
    }

    fun setColor(activity: Activity, color: Int) = setStatusBarColor(activity, color)

    fun setBackground(activity: Activity, color: Int) = setStatusBarColor(activity, color)
}
