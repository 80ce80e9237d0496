/*
 * Lists a per-object summary of ADAS/DMS events for the chosen date range. The first load happens
 * at once when Utility.isFilterLive is set; otherwise it waits for the filter dialog. Applying the
 * filter stores the vehicle ids, refreshes the options menu, reloads and logs the event. Picking a
 * row opens AdasDmsObjectDetail with the row, the range as epoch millis and datePosition, which
 * are the extras that screen's initViews reads.
 */
package welratec.trakzee.reports.adas

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.AdasDmsSummaryCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AdasDmsObjectSummary : BaseReportFragment<AdasDmsObjectSummaryItem>(), FilterDialog.FilterClickIntegration {

    /**
     * Empty until onFilterApplied stores the ids picked in the filter dialog; fetchData sends it
     * to reportViewModel.load.
     */
    private var vehicleIds: String = ""

    override fun getLayoutConfig(): Pair<Int, Int> =
        Pair(R.layout.adas_dms_object_summary, 7)

    override fun getReportCode(): String = "3363"

    override fun getSecondaryReportCode(): String = "3364"

    override fun getPageName() = "Overview"

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.adas_dms_events)

    override fun getSubtitle(): String = getString(R.string.adas_dms_events)

    override fun getEntityLabel() = requireActivity().getString(R.string.master_object)

    override fun getScreenKey(): String = "adas_dms_object_summary"

    override fun createCardAdapter(): AdasDmsSummaryCardAdapter = AdasDmsSummaryCardAdapter()

    override fun buildTitleItems(headers: List<*>): ArrayList<*> {
        return AdasDmsObjectSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<AdasDmsObjectSummaryItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialog(requireActivity(), this)

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String
    ) {
        // Of the three filter values, only vehicleIds is kept and used for loading.
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        setToolbarAction("Filter")
        fetchData()
        trackScreen("report_filter", getScreenKey())
    }

    override fun initViews() {
        if (Utility.isFilterLive) {
            fetchData()
        } else {
            // Without a live filter no data is requested here; the load starts from
            // onFilterApplied once the user confirms.
            filterDialog?.show()
        }
    }

    override fun onItemSelected(item: AdasDmsObjectSummaryItem) {
        // These extra keys must match the ones AdasDmsObjectDetail.initViews reads. The calendars
        // are sent as milliseconds because the detail screen restores them with getLongExtra.
        startActivity(
            Intent(activity, AdasDmsObjectDetail::class.java)
                .putExtra("adas_dms_object_summary_data", item)
                .putExtra("from", fromCalendar.time.time)
                .putExtra("to", toCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
        // Clears the search text after starting the detail screen.
        setSearchText("")
    }

    override fun fetchData() {
        // The base fetchData runs before the load request, which carries the range, the filtered
        // vehicle ids and userId.
        super.fetchData()
        reportViewModel.load(
            fromCalendar, toCalendar, vehicleIds, userId
        )
    }
}
