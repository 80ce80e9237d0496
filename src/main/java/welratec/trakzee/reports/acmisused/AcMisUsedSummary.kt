/*
 * A report fragment that summarises AC misuse per vehicle over a date range. It follows the same
 * flow as the AC summary, but its filter carries a limit type and a duration as well as vehicle
 * IDs. Those three values and a filter state string stay null or "Open" until the misuse filter
 * dialog reports a choice. After that they are sent with every fetch and export. A tapped row
 * opens the detail screen and passes the limit type and duration on, so the detail query uses the
 * same criteria as the summary.
 */
package welratec.trakzee.reports.acmisused

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.AcMisusedSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterAcMisusedDialog

class AcMisUsedSummary : BaseReportFragment<AcMisusedSummaryItem>(),
    FilterAcMisusedDialog.FilterClickIntegration {

    // Filter variables
    private var filterState = "Open"
    /**
     * All three filter values stay null until onMisusedFilterApplied runs, and they are replaced
     * together on each apply.
     */
    private var vehicleIds: String? = null
    private var limitType: String? = null
    private var duration: String? = null

    override fun buildTitleItems(headers: List<*>): ArrayList<*> {
        return AcMisusedSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun getMenuId() = "1363"
    override fun getReportId() = "1361"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<AcMisusedSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun getCardAdapter() = AcMisusedSummaryCardAdapter()
    override fun getLoadingLayout() = Pair(R.layout.layout_ac_misused_summary_loading, 6)

    override fun getReportTitle() = requireActivity().getString(R.string.ac_misused_summary)
    override fun getExportTitle() = requireActivity().getString(R.string.AC_MISUSED_SUMMARY)
    override fun hasFilter() = true

    override fun getReportType() = "Overview"

    override fun getCornerTitle() = requireActivity().getString(R.string.master_object)
    override fun getAnalyticsName() = "ac_misused_summary"

    override fun loadReportData() {
        super.loadReportData()
        // Unlike the AC summary, this fetch sends no page request, and it does send filterState.
        // filterState is "Open" before any filter is applied and "Filter" afterwards. The filter
        // values may be null.
        getReportViewModel().fetchAcMisusedSummary(
            getFromCalendar(),
            getToCalendar(),
            vehicleIds,
            filterState,
            limitType,
            duration
        )
    }

    override fun createFilterDialog(): FilterAcMisusedDialog {
        return FilterAcMisusedDialog(requireActivity(), this, getReportId().toInt())
    }

    /**
     * The limit type travels under the key "AcMisusedBasedOn", which the detail activity reads
     * into its basedOn field. The duration travels under "AcMisusedDuration".
     */
    override fun onItemClick(item: AcMisusedSummaryItem?) {
        startActivity(
            Intent(activity, AcMisusedDetailActivity::class.java).putExtra(
                "AcMisusedSummaryData",
                item
            ).putExtra(
                "AcMisusedBasedOn",
                limitType
            ).putExtra(
                "AcMisusedDuration",
                duration
            ).putExtra(
                "from",
                getFromCalendar().timeInMillis
            ).putExtra("to", getToCalendar().timeInMillis)
                .putExtra("datePosition", getDatePosition())
        )
        getSharedViewModel().setSelectedVehicle("")
    }


    override fun initViews() {
        // When a dashboard vehicle is selected, the data loads with all filter values null and
        // filterState still "Open".
        if (Utility.isVehicleSelectedForDashboardFilter()) {
            loadReportData()
        } else {
            getFilterDialog()?.show()
        }
        // Each null filter value is turned into an empty string for the export request, while the
        // fetch receives the nulls as they are.
        setOnExportListener { it ->
            getReportViewModel().exportReport(
                getFromCalendar(),
                getToCalendar(),
                it,
                getReportId(),
                RequestParamFilter(
                    vehicleIds = vehicleIds.orEmpty(),
                    limitType = limitType.orEmpty(),
                    duration = duration.orEmpty()
                )
            )
            onExportStarted()
        }
    }

    override fun onMisusedFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        limitType: String,
        duration: String
    ) {
        // All four fields are updated before loadReportData, so the reload sees the new filter as
        // one consistent set.
        this.vehicleIds = vehicleIds
        this.limitType = limitType
        this.duration = duration
        requireActivity().invalidateOptionsMenu()
        filterState = "Filter"
        loadReportData()
        logAnalyticsEvent("report_filter", getAnalyticsName())
    }

}
