package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import welratec.trakzee.extra.SessionHelper

/** The launcher: a new user connects to a server, a saved server logs in, a logged-in user goes home. */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val session = SessionHelper(this)
        val next = when {
            // a forced password change still pending goes back to login, which asks for it
            session.isLoggedIn -> if (session.isForceChangePassword) LoginActivity::class.java else HomeActivity::class.java
            session.hasActivationKey() -> LoginActivity::class.java
            else -> ServerConnectActivity::class.java
        }
        startActivity(Intent(this, next))
        finish()
    }
}
