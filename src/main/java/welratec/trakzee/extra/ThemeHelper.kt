package welratec.trakzee.extra

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

/** The app's theme: the status bar colour and the user's dark mode. */
object ThemeHelper {
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, color)
    }

    fun applyTheme() = AppCompatDelegate.setDefaultNightMode(
        if (SessionHelper(VTSApplication.context).isDarkMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
    )
}
