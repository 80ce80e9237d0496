/*
 * A card-only report that lists temperature dashboard items and reloads them when a filter is
 * applied and when a repeating timer ticks. onFilterApplied stores company, branch and vehicle ids
 * plus a vehicle status. refreshData then sends those values and the base date range to the report
 * view model's loadTemperatureDashboard. Each call to loadReportData starts the timer again.
 * initViews observes the timer and reloads only while the fragment is visible. Export sends the
 * same stored ids but not the status.
 */
package welratec.trakzee.reports.temperaturedashboard

import android.view.Menu
import android.view.MenuInflater
import androidx.fragment.app.viewModels
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.TemperatureDashboardCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.models.TemperatureDashboardItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTemperatureDashboard

class TemperatureDashboard : BaseReportFragment<TemperatureDashboardItem>(),
    FilterDialogTemperatureDashboard.FilterClickIntegration {

    private val timerViewModel: TimerViewModel by viewModels()

    /**
     * These id strings hold "0" until the first onFilterApplied call replaces them, and
     * refreshData and export send them unchanged.
     */
    private var companyIds: String = "0"
    private var branchIds: String = "0"
    private var vehicleIds: String = "0"
    /**
     * Only statusId is sent to the view model, and export leaves the status out entirely.
     */
    private var vehicleStatus: EnumVehicleStatus = EnumVehicleStatus.ALL

    override fun isFilterEnabled() = false

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        vehicleStatus: EnumVehicleStatus
    ) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.vehicleIds = vehicleIds
        this.vehicleStatus = vehicleStatus
        // Rebuilding the options menu runs onCreateOptionsMenu again, which hides the graph button
        // once more.
        requireActivity().invalidateOptionsMenu()
        logScreenEvent("Filter")
        // The reload happens before the analytics event, so logging never delays the request.
        refreshData()
        logAnalyticsEvent(
            "report_filter",
            getReportName()
        )
    }

    override fun refreshData() {
        super.refreshData()
        getReportViewModel()
            .loadTemperatureDashboard(
                startDate = getStartDate(),
                endDate = getEndDate(),
                companyIds = companyIds,
                branchIds = branchIds,
                vehicleIds = vehicleIds,
                vehicleStatusId = vehicleStatus.statusId
            )
    }

    /**
     * Items are shown one per row as cards, because initViews switches to card mode.
     */
    override fun getColumnCount(): Int {
        return 1
    }

    override fun createFilterDialog() = FilterDialogTemperatureDashboard(requireActivity(), this)

    override fun onItemClick(item: TemperatureDashboardItem) {
    }

    /**
     * No table adapter is built, since this report only uses the card adapter.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = null

    override fun createCardAdapter() = TemperatureDashboardCardAdapter(requireActivity())

    override fun getReportId() = "4259"

    override fun getObjectLabel() = requireActivity().getString(R.string.master_object)

    override fun getTitle() = requireActivity().getString(R.string.temperature_dashboard)

    override fun getReportName() = "temperature_dashboard"

    override fun getSubtitle() = requireActivity().getString(R.string.temperature_dashboard)

    override fun getCategoryName() = "Overview"

    override fun getSearchText() = ""

    override fun isSearchEnabled() = true

    override fun createTitleItems(headers: List<*>) = ArrayList<Int>()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The graph item has to be hidden each time the menu is created, including after
        // invalidateOptionsMenu.
        menu.findItem(R.id.btn_graph).isVisible = false
    }

    override fun loadReportData(data: Any): ArrayList<*> {
        // Both arguments are 10 * 60 * 1000 = 600,000 ms, which is ten minutes. Because this runs
        // on every data load, each load starts the timer again.
        timerViewModel.startTimer(10 * 60 * 1000L, 10 * 60 * 1000L)
        return super.loadReportData(data)
    }

    override fun initViews() {
        setCardMode(true)
        progressDialogUtil?.show()
        // The observer is bound to the fragment's own lifecycle. A non-null tick that arrives
        // while the fragment is hidden is left in place rather than cleared.
        timerViewModel.timerLiveData.observe(this, { time ->
            time?.let {
                if (isVisible) {
                    refreshData()
                    // Clear the tick so it is handled only once
                    timerViewModel.timerLiveData.value = null
                }
            }
        })

        // Export reads the current filter fields when the user exports, not when initViews runs.
        setOnExportListener { type ->
            getReportViewModel().exportReport(
                getStartDate(), getEndDate(), type, getReportId(), RequestParamFilter(
                    companyIds = companyIds,
                    branchIds = branchIds,
                    vehicleIds = vehicleIds
                )
            )
            onExportStarted()
        }
    }

    companion object
}
