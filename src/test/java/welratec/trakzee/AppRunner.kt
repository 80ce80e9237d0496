package welratec.trakzee

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.main.SplashActivity

/**
 * The app's start (README): the host's part, and no more. Starts the stand-in server, points the
 * app's server setting at it, launches the launcher activity and each screen that it opens in turn,
 * and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppRunner {
    @Test
    fun start() {
        val server = StandInServer.start(Integer.getInteger("standin.port", 0))
        SessionHelper(RuntimeEnvironment.getApplication()).setBaseUrl(server.url())
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(5) {
            settle()
            println("== ${activity.javaClass.simpleName}")
            print(activity.window.decorView, "  ")
            ShadowToast.getTextOfLatestToast()?.let { println("  toast: $it") }
            val next = shadowOf(activity).nextStartedActivity ?: return server.stop()
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className)
                .asSubclass(Activity::class.java), next).setup().get()
        }
        server.stop()
    }

    /** Lets the screen's server calls answer. */
    private fun settle() {
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && (view.text.isNotEmpty() || !view.hint.isNullOrEmpty())) {
            println("$indent${view.javaClass.simpleName}: ${view.text.ifEmpty { "[${view.hint}]" }}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), indent)
    }
}
