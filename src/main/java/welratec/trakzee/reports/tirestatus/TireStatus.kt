/*
 * Tire status report shown only as a paged table, filtered by company, branch and tire brand.
 * initViews either loads at once or opens the filter, colors the vertical header, and starts
 * observing the view model's tire status data. Each fetch sends the stored filter values plus the
 * base paging state and clears the table. The observer later fills the table with the results or
 * shows the API error. Applying a filter updates the stored values, rebuilds the options menu,
 * fetches and logs a filter event.
 */
package welratec.trakzee.reports.tirestatus

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.extension.showApiError
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TireStatusItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTireBrand
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TireStatus : BaseReportFragment<TireStatusItem>(),
    FilterDialogTireBrand.FilterClickIntegration {
    /**
     * Filter state; the 0 and "0" defaults are what a direct load sends before any filter is
     * applied.
     */
    private var tireBrandId = 0
    private var companyIds: String = "0"
    private var branchIds: String = "0"
    override fun onItemClick(item: TireStatusItem) {

    }

    override fun getDetailReportId(): String {
        return ""
    }

    override fun getReportId(): String {
        return "1760"
    }

    override fun initViews() {
        if (Utility.shouldLoadReportDirectly()) {
            fetchData()
        } else {
            getFilterDialog()?.show()
        }
        getBinding().layoutTable.fixTableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                requireActivity(), R.color.report_header_text
            )
        )
        observeApiData()
    }


    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogTireBrand(requireActivity(), this)
    }

    override fun getScreenTitle(): String {
        return requireActivity().getString(R.string.TIRE_STATUS)
    }

    override fun getCornerText(): String {
        return requireActivity().getString(R.string.tire_serial_no)
    }

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return TireStatusItem.getTitleItems(requireActivity(), headers)
    }

    /**
     * Returning null, typed Nothing?, means this report supplies no card adapter.
     */
    override fun createCardAdapter(): Nothing? {
        return null
    }

    override fun observeApiData() {
        // The observer is bound to the view lifecycle, so it stops getting updates once the
        // fragment's view is destroyed.
        getViewModel().getTireStatusData().observe(viewLifecycleOwner) {
            // The loading state is hidden for every result, including errors and any other state.
            showLoading(false)
            when (it) {
                is Result.Success -> {
                    // The whole result list is handed to the table adapter, and then the activity
                    // subtitle is cleared.
                    getTableAdapter()?.setItems(it.data)
                    getReportActivity().setSubtitle("")
                }
                is Result.Error -> {
                    it.showApiError(requireActivity())
                }
                else -> {}
            }
        }
    }

    override fun onApplyFilter(companyIds: String, branchIds: String, tireBrandIds: Int) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        tireBrandId = tireBrandIds
        // Rebuilds the activity's options menu after the filter changes.
        requireActivity().invalidateOptionsMenu()
        // The source is set before the fetch and the analytics event that follow.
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
        // This only issues the request; the old rows are cleared right away, so the table stays
        // empty until observeApiData receives the result.
        getViewModel().getTireStatus(companyIds, branchIds, tireBrandId, getPaging())
        getTableAdapter()?.clearItems()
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
        return BaseTableAdapter<TireStatusItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

}
