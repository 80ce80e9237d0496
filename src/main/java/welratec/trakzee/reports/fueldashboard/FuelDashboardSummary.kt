/*
 * Shows a fuel dashboard as single-column cards for the report's date range, narrowed by the
 * company, branch and vehicle ids picked in a custom filter dialog. The dialog opens during view
 * setup. Applying it stores the ids and calls refreshData, which asks the report view model for
 * the summary. Each completed load restarts a timer in TimerViewModel. When that timer's live data
 * emits while the screen is active, the fragment reloads and clears the value, which repeats the
 * refresh. Tapping a card opens live tracking for its vehicle unless the vehicle's status is
 * "nodata".
 */
package welratec.trakzee.reports.fueldashboard

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import androidx.lifecycle.ViewModelProvider
import com.welratec.report.overview.FixTableLayout
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.FuelDashboardCardAdapter
import welratec.trakzee.extension.getLiveTrackingActivityClass
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.models.FuelDashboardItem
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FuelDashboardFilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FuelDashboardSummary : BaseReportFragment<FuelDashboardItem>(),
    FuelDashboardFilterDialog.FilterClickIntegration {

    /**
     * The three id fields start at "0" and change only in onFilterApplied. refreshData sends them
     * exactly as they are stored.
     */
    private var companyIds: String = "0"
    private var branchIds: String = "0"
    private var vehicleIds: String = "0"

    override fun usesDefaultFilter() = false

    override fun refreshData() {
        super.refreshData()
        getReportViewModel().getFuelDashboardSummary(getFromCalendar(), getToCalendar(), companyIds, branchIds, vehicleIds)
    }

    private lateinit var timerViewModel: TimerViewModel

    override fun initViews() {
        setCustomFilterEnabled(true)

        // Created before any load can finish, because onDataLoaded calls startTimer on this
        // lateinit field and would throw if the field were still unset.
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        getFilterDialog()?.show()
        // Reloads the dashboard on every timer tick while the screen is active
        timerViewModel.timerLiveData.observe(this) { l ->
            if (l != null) {
                if (isScreenActive()) {
                    refreshData()
                    // Clearing the value stops the same tick from reloading again when the latest
                    // value is re-delivered to the observer. The null check above ignores the
                    // emission caused by this reset. While the screen is inactive, the value is
                    // left in place.
                    timerViewModel.timerLiveData.value = null
                }
            }
        }
    }

    override fun onDataLoaded(data: Any): ArrayList<FuelDashboardItem> {
        // Restarts the ten-minute auto refresh timer
        timerViewModel.startTimer(600000, 600000)
        return super.onDataLoaded(data)
    }

    /**
     * The dialog reports its choices back through onFilterApplied on this fragment and is given a
     * selection cap of 100.
     */
    override fun createFilterDialog(): BaseFilterDialog =
        FuelDashboardFilterDialog(requireActivity(), this, maxSelection = 100)

    override fun getReportId(): String {
        return "3700"
    }

    override fun createCardAdapter(): FuelDashboardCardAdapter = FuelDashboardCardAdapter(requireActivity())

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): Nothing? {
        // This report builds no table adapter, so its rows are shown only through the card
        // adapter.
        return null
    }

    override fun onItemClick(item: FuelDashboardItem?) {
        item?.let {
            // Lowercasing with a fixed English locale makes "NoData" and "NODATA" both match,
            // whatever the device locale is.
            if (it.vehicleStatus.lowercase(Locale.ENGLISH) != "nodata") {
                val model = LiveTrackingModel()
                model.vehicleNumber = it.vehicleNo
                model.vehicleType = it.vehicleType
                model.vehicleStatus = it.vehicleStatus
                model.lat = it.latitude
                model.lon = it.longitude

                // The map provider stored in preferences picks the live tracking activity class.
                // That activity receives the vehicle's position and status under the
                // "openTooltipModel" key.
                startActivity(
                    Intent(requireActivity(), getLiveTrackingActivityClass(getPreferenceHelper().selectedMapProvider))
                        .putExtra("openTooltipModel", model)

                )
            } else {
                showMessage( getString(R.string.vehicle_no_data))
            }
        }

    }

    override fun onFilterApplied(companyId: String, branchId: String, vehicleId: String) {
        companyIds = companyId
        branchIds = branchId
        vehicleIds = vehicleId
        // Rebuilding the options menu runs onCreateOptionsMenu again, which hides the report
        // option item once more.
        requireActivity().invalidateOptionsMenu()
        // The source is set before refreshData, so this load is tagged as coming from the filter.
        setRefreshSource("Filter")
        refreshData()
        logAnalyticsEvent("report_filter", getReportName())
    }

    override fun getCategoryName(): String = "Overview"

    override fun getTitle(): String = requireActivity().getString(R.string.fuel_dashboard)

    override fun getSubtitle(): String = requireActivity().getString(R.string.fuel_dashboard)

    /**
     * Returns an empty list because no table is built for this report.
     */
    override fun createTitleItems(headers: List<*>): ArrayList<*> = arrayListOf<Any>()

    override fun getSpanCount(): Int = 1

    override fun getReportName(): String {
        return "fuel_dashboard"
    }

    override fun getMasterLabel(): String = requireActivity().getString(R.string.master_object)

    override fun getSubReportId(): String = ""

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Hides the report option entry every time the menu is built, including after
        // invalidateOptionsMenu.
        menu.findItem(R.id.action_report_option).setVisible(false)
    }

    companion object
}
