/*
 * A fragment screen that shows the privacy policy page in a WebView when a network is available
 * and otherwise shows a network error.
 */
package welratec.trakzee.main

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityPrivacyPolicyBinding
import welratec.trakzee.extra.Constants
import welratec.trakzee.widget.BaseFragment

class PrivacyPolicy : BaseFragment<ActivityPrivacyPolicyBinding>(ActivityPrivacyPolicyBinding::inflate) {

    private fun setupWebView() {
        // This callback is the only place the loading indicator switched on in initUi is turned
        // off, so the client must be set before loadPolicyUrl runs.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                showLoading(false)
            }
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.isHorizontalScrollBarEnabled = false
    }

    private fun loadPolicyUrl() {
        binding.webView.loadUrl(Constants.privacyPolicyUrl())
    }

    override fun getScreenName(): String {
        return "privacy_policy"
    }

    override fun initUi(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.drawer_9999))
        // The network check runs once, when the UI is built, and decides between loading the page
        // and showing the error.
        if (isNetworkAvailable()) {
            showLoading(true)
            setupWebView()
            loadPolicyUrl()
        } else {
            // When offline, the WebView is neither configured nor loaded, and the loading
            // indicator is never shown.
            showNetworkError()
        }
    }
}
