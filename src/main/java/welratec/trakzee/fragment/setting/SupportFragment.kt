/*
 * Shows the session's support contact as one plain TextView, one field per line.
 */
package welratec.trakzee.fragment.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import welratec.trakzee.extra.SessionHelper

/** The support centre's Support page: the support contact that the session holds. */
class SupportFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val session = SessionHelper(requireContext())
        return TextView(requireContext()).apply {
            // Empty fields are dropped so no blank lines show. With only a name and a mail the
            // text has two lines; with every field empty it is "".
            text = listOf(session.supportName, session.supportMail, session.supportCall, session.supportWhatsAppNumber)
                .filter { it.isNotEmpty() }.joinToString("\n")
        }
    }
}
