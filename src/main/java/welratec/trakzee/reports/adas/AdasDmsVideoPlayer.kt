/*
 * Plays an event video by loading its URL in a WebView with JavaScript enabled. The URL, vehicle
 * label and event time come from intent extras and become the page URL, toolbar title and web
 * title. A spinner shows until the page finishes, load errors appear as a message, and followed
 * links stay inside the same WebView.
 */
package welratec.trakzee.reports.adas

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import welratec.trakzee.databinding.ActivityAdasDmsVideoPlayerBinding
import welratec.trakzee.widget.BaseActivity

class AdasDmsVideoPlayer : BaseActivity<ActivityAdasDmsVideoPlayerBinding>(ActivityAdasDmsVideoPlayerBinding::inflate) {

    private var videoUrl: String? = null
    private var vehicleId: String? = null
    private var eventTime: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let { intent ->
            videoUrl = intent.getStringExtra("videoUrl")
            vehicleId = intent.getStringExtra("vehicleId")
            eventTime = intent.getStringExtra("eventTime")
        }
        initToolbar()
        initListeners()
        setTitle(vehicleId)
        setWebTitle(eventTime)
        setupWebView()
    }

    fun setupWebView() {
        showLoading()
        binding.webView.settings.javaScriptEnabled = true
        // A missing "videoUrl" extra makes the WebView load an empty string.
        binding.webView.loadUrl(videoUrl ?: "")
        binding.webView.webViewClient = WebViewClient()

        // This client replaces the plain one assigned just above, and its callbacks are the ones
        // the WebView uses.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                hideLoading()
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                showMessage("Error:$description")
            }

            // Loading the URL here and returning true keeps navigation inside this WebView rather
            // than passing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
    }
}
