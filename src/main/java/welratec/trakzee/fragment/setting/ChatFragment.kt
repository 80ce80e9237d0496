package welratec.trakzee.fragment.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.SessionHelper

/** The support centre's Chat page: the support chat service's page for the user's contact id. */
class ChatFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            loadUrl(Constants.chatUrl(SessionHelper(requireContext()).getHubSpotContactId()))
        }
}
