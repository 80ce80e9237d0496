/*
 * Lists toll distance per vehicle for the company and vehicle ids chosen in the filter dialog,
 * over the fragment's from/to calendars. Both id fields start empty and only onFilterApplied sets
 * them, so a direct load from initReport sends empty strings. openDetail passes the row, the date
 * range as epoch millis and the date position to TollDistanceDetailActivity. That activity reads
 * the same extra keys to rebuild the query.
 */
package welratec.trakzee.reports.tolldistance

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TollSummaryCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class TollDistanceSummary : BaseReportFragment<TollDistanceItem>(),
    FilterDialog.FilterClickIntegration {

    private var companyIds: String = ""
    private var vehicleIds: String = ""

    /**
     * This report id and the permission id below are the same values the detail activity returns.
     */
    override fun getReportId() = "3465"

    override fun createCardAdapter() = TollSummaryCardAdapter()

    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun loadData() {
        reportViewModel().loadTollDistanceSummary(
           companyIds, vehicleIds, fromCalendar(), toCalendar()
        )
    }

    override fun openDetail(item: TollDistanceItem) {
        // "from" and "to" carry epoch millis that the detail activity writes back into its own
        // calendars, so both screens cover the same range.
        startActivity(
            Intent(activity, TollDistanceDetailActivity::class.java)
                .putExtra("tollSummaryData", item)
                .putExtra("from", fromCalendar().time.time)
                .putExtra("to", toCalendar().time.time)
                .putExtra("datePosition", selectedDatePosition())
        )
    }

    /**
     * Unlike the job summary report, this one leaves date selection as the base class sets it, so
     * the from/to calendars still drive the loads.
     */
    override fun initReport() {
        // Load right away, or ask for a filter first
        if (Utility.isDirectLoadEnabled()) {
            loadData()
        }
        else {
            filterDialog()?.show()
        }
    }

    /**
     * branchIds is received but not stored, so loads filter only by company and vehicle. The ids
     * are saved before loadData reads them, then the menu is rebuilt, the load is tagged "Filter"
     * and the analytics event is logged.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        this.companyIds = companyIds
        requireActivity().invalidateOptionsMenu()
        setLoadSource("Filter")
        loadData()
        logAnalyticsEvent("report_filter", getReportKey())
    }

    override fun getHeaderTitle() = getString(R.string.toll_distance_summary)

    override fun getSubtitle() = getString(R.string.toll_distance)

    override fun getReportKey() = "toll_distance_summary"

    override fun getPermissionId() = "3466"

    override fun getCornerLabel() = getString(R.string.master_object)

    override fun getPageName() = "Overview"

    override fun buildTitleItems(headers: List<*>) =
        TollDistanceItem.getTitleItems(requireActivity(), headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = BaseTableAdapter<TollDistanceItem>(
        fixTableLayout, titleItems, bottomTextItems, cornerText
    )
}
