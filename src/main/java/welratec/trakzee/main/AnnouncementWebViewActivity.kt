package welratec.trakzee.main

import android.os.Bundle
import android.webkit.WebViewClient
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityPrivacyPolicyBinding
import welratec.trakzee.widget.BaseActivity

/** An announcement's page: shows the page at the address it is handed ("announcementData"). */
class AnnouncementWebViewActivity : BaseActivity<ActivityPrivacyPolicyBinding>(ActivityPrivacyPolicyBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setToolbarTitle(getString(R.string.drawer_2910))
        // the page's links open here, not in another app
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra("announcementData").orEmpty())
    }
}
