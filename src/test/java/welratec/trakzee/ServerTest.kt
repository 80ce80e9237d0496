package welratec.trakzee

import android.content.Context
import android.os.Looper
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.main.LoginActivity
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
        broker?.destroy()
        System.clearProperty("standin.mqtt.port")
    }

    private var broker: Process? = null

    /** Starts mosquitto on a free port for this test; the stand-in user's broker setting names it. */
    protected fun startBroker(): Int {
        val port = ServerSocket(0).use { it.localPort }
        broker = ProcessBuilder("mosquitto", "-p", "$port").redirectErrorStream(true).start()
        waitFor { runCatching { Socket("127.0.0.1", port).close() }.isSuccess }
        System.setProperty("standin.mqtt.port", "$port")
        return port
    }

    /** Logs in through the login screen, as a user does, until it opens home or asks for a password change; answers it. */
    protected fun logIn(user: String, password: String) =
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().apply {
            binding.edUserName.setText(user)
            binding.edPassword.setText(password)
            binding.btnLogin.performClick()
            waitFor { isFinishing || supportFragmentManager.fragments.isNotEmpty() }
        }

    /** Like waitFor, with the main looper's clock running, so the screen's polling goes on. */
    protected fun live(condition: () -> Boolean) = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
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
