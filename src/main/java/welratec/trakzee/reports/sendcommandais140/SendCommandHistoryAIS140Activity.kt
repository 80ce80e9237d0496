/*
 * Hosts SendCommandHistoryAIS140Fragment. It reads the imeiNo, from and to extras from its intent
 * and passes them on as fragment arguments under the same keys, which the fragment reads in
 * initViews. A missing extra becomes 0L or an empty string.
 */
package welratec.trakzee.reports.sendcommandais140

import android.os.Bundle
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivitySendCommandHistoryAis140Binding
import welratec.trakzee.widget.BaseActivity

class SendCommandHistoryAIS140Activity :
    BaseActivity<ActivitySendCommandHistoryAis140Binding>(ActivitySendCommandHistoryAis140Binding::inflate) {

    private val imeiNo by lazy { intent.getLongExtra("imeiNo", 0L) }
    private val fromDate by lazy { intent.getStringExtra("from") ?: "" }
    private val toDate by lazy { intent.getStringExtra("to") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setToolbarTitle(getString(R.string.send_command_history_ais140))

        // The keys here must match the keys the fragment reads in initViews.
        val bundle = Bundle().apply {
            putLong("imeiNo", imeiNo)
            putString("from", fromDate)
            putString("to", toDate)
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, SendCommandHistoryAIS140Fragment().apply { arguments = bundle })
            .commit()
    }
}
