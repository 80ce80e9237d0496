/*
 * Tire status report filtered by company, branch, tire brand and tire model, and shown only as a
 * table. Unlike TireStatus, it sends no paging state, turns load-more off, and calls
 * observeReportData instead of defining its own observer. Applying the filter stores the four
 * values, rebuilds the options menu, fetches and logs a filter event.
 */
package welratec.trakzee.reports.tirestatus

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TireStatusNewItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTireStatus
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TireStatusNew : BaseReportFragment<TireStatusNewItem>(),
    FilterDialogTireStatus.FilterClickIntegration {
    /**
     * Filter state sent by every fetch; a direct load sends these defaults.
     */
    private var tireBrandId = 0
    private var tireModelId = 0
    private var companyIds: String = "0"
    private var branchIds: String = "0"
    override fun onItemClick(item: TireStatusNewItem) {

    }

    override fun getDetailReportId(): String {
        return ""
    }

    override fun getReportId(): String {
        return "3096"
    }

    override fun initViews() {
        if (Utility.shouldLoadReportDirectly()) {
            fetchData()
        } else {
            getFilterDialog()?.show()
        }
        // Load-more is turned off, which matches fetchData sending no paging state.
        setLoadMoreEnabled(false)
        observeReportData()
        getBinding().layoutTable.fixTableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                requireActivity(), R.color.report_header_text
            )
        )
    }


    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogTireStatus(requireActivity(), this)
    }

    override fun getScreenTitle(): String {
        return requireActivity().getString(R.string.TIRE_STATUS)
    }

    override fun getCornerText(): String {
        return requireActivity().getString(R.string.object_no)
    }

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return TireStatusNewItem.getTitleItems(requireActivity(), headers)
    }

    /**
     * Returning null, typed Nothing?, means this report has no card adapter.
     */
    override fun createCardAdapter(): Nothing? {
        return null
    }

    override fun onApplyFilter(
        companyIds: String,
        branchIds: String,
        tireBrandIds: Int,
        tireModelId: Int
    ) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        tireBrandId = tireBrandIds
        // The explicit this is needed because the parameter tireModelId shadows the field of the
        // same name.
        this.tireModelId = tireModelId
        // Rebuilds the activity's options menu after the filter changes.
        requireActivity().invalidateOptionsMenu()
        setEventSource("Filter")
        fetchData()
        logEvent(
            "report_filter", getAnalyticsScreenName()
        )
    }

    override fun getReportTitle(): String {
        return requireActivity().getString(R.string.TIRE_STATUS)
    }

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun fetchData() {
        // This only issues the request; this class neither clears the table nor handles the result
        // itself.
        getViewModel().getTireStatusNew(companyIds, branchIds, tireBrandId,tireModelId)
    }

    override fun getAnalyticsScreenName(): String {
        return "tire_status"
    }


    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<TireStatusNewItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

}
