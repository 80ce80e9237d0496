package welratec.trakzee

import android.content.Context
import android.os.Looper
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.remote.MyRetrofit

/** Runs each test against its own stand-in server, which the app's server setting points at. */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {
    protected lateinit var server: StandInServer

    protected val app: Context
        get() = RuntimeEnvironment.getApplication()

    protected val session: SessionHelper
        get() = SessionHelper(app)

    @Before
    fun startServer() {
        // SessionHelper.getInstance keeps the first instance, whose preferences would outlive its test
        SessionHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        server = StandInServer.start(0)
        MyRetrofit.reset()
        session.setBaseUrl(server.url())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Runs the main looper until the condition holds: the server answers on other threads. */
    protected fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
