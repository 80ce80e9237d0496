/*
 * Shows either a list of the entries in ReportList.reports or, for a known "reportKey" extra, that
 * entry's fragment in fragment_container. Tapping a list row starts the entry's own Intent if it
 * has one, or else this activity again with that row's key. The search-style methods pass their
 * text to the fragment in the container when it is a BaseReportFragment.
 */
package welratec.trakzee.reports

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityReportBinding
import welratec.trakzee.extension.visible
import welratec.trakzee.widget.BaseActivity

/**
 * The report screen. Without a report key it lists the reports (ReportList); with one (extra
 * "reportKey") it shows that report's summary fragment.
 */
class ReportActivity : BaseActivity<ActivityReportBinding>(ActivityReportBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackButton()
        // A key that is missing or not in ReportList.reports gives a null entry, and the list is
        // shown instead.
        val entry = ReportList.reports[intent.getStringExtra(EXTRA_REPORT_KEY)]
        binding.listReports.visible(entry == null)
        if (entry == null) {
            setToolbarTitle(getString(R.string.reports))
            // The keys are copied once into a list so that a tapped row's position finds the same
            // key whose title the adapter shows at that position.
            val keys = ReportList.reports.keys.toList()
            binding.listReports.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
                keys.map { getString(ReportList.reports.getValue(it).title) })
            binding.listReports.setOnItemClickListener { _, _, position, _ ->
                startActivity(ReportList.reports.getValue(keys[position]).intent?.invoke(this)
                    ?: Intent(this, ReportActivity::class.java).putExtra(EXTRA_REPORT_KEY, keys[position]))
            }
        } else if (savedInstanceState == null) {
            // This runs only on the first creation, because after a recreation the fragment
            // manager restores the fragment itself. commitNow places it at once, and an entry
            // opened here without a fragment throws at the non-null assertion.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, entry.fragment!!.newInstance()).commitNow()
        }
    }

    /** Puts the text in the shown report's search. */
    fun setSearchText(text: String) {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as? BaseReportFragment<*>)?.setSearchText(text)
    }

    fun updateSearchText(text: String) = setSearchText(text)

    fun showDetail(text: String) = setSearchText(text)

    fun setSelectedVehicle(text: String) = setSearchText(text)

    fun setSubtitle(text: String) {
        supportActionBar?.subtitle = text
    }

    companion object {
        const val EXTRA_REPORT_KEY = "reportKey"
    }
}
