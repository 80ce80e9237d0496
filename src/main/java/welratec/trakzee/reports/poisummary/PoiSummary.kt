/*
 * Lists point-of-interest visit totals for a date range, filtered by vehicles or by drivers, and
 * opens PoiDetailActivity for a tapped row. On start it fetches the driver list for the filter
 * dialog, then either loads data at once or shows the dialog. onFilterApplied stores the chosen
 * type and ids and calls refreshData. refreshData clears the ids of the kind that was not chosen
 * before calling loadPoiSummary. The driverDialog field is shared by createFilterDialog and the
 * driver fetch, so the driver list reaches the same dialog the user sees.
 */
package welratec.trakzee.reports.poisummary

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.card.AddressSummaryCardAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogObjectDriver
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class PoiSummary : BaseReportFragment<POISummaryItem>(),
    FilterDialogObjectDriver.FilterClickIntegration {
    /**
     * Any value other than exactly "vehicle" is treated as a driver filter in refreshData.
     */
    private var filterType = "vehicle"
    private var driverIds: String = ""
    /**
     * Stays null until a filter is applied, so the skip-dialog path sends null vehicle ids.
     */
    private var vehicleIds: String? = null
    /**
     * Always 0. The company and branch ids from the dialog are not stored, so every request sends
     * this value.
     */
    private val companyId = 0
    private var driverDialog: FilterDialogObjectDriver? = null

    override fun getReportId(): String = "2316"

    override fun getLayoutPair(): Pair<Int, Int> {
        return Pair(R.layout.item_poi_summary, 6)
    }

    override fun initViews() {
        // The driver list is delivered to driverDialog when the response arrives on the main
        // thread. If it is still null then, the dialog is created first.
        loadDrivers()
        if (Utility.shouldSkipFilterDialog())
            // When the dialog is skipped, data loads at once with the default filter fields.
            refreshData()
        else
            getFilterDialog()?.show()
    }

    override fun createCardAdapter(): AddressSummaryCardAdapter {
        return AddressSummaryCardAdapter()
    }

    override fun onItemClick(item: POISummaryItem) {
        // The extra keys here are the ones PoiDetailActivity.initViews reads back, and the times
        // are in epoch milliseconds.
        startActivity(
            Intent(activity, PoiDetailActivity::class.java)
                .putExtra("poiSummaryData", item)
                .putExtra("to", getToCalendar().timeInMillis)
                .putExtra("from", getFromCalendar().timeInMillis)
                .putExtra("datePosition", getDatePosition())
        )
        getSessionHelper().setSubAction("")
    }

    override fun refreshData() {
        super.refreshData()
        // Example: with filterType "driver", vehicleIds "12" and driverIds "5", vehicleIds becomes
        // "" and only "5" is sent. The field itself is overwritten, so the cleared ids stay
        // cleared until the next filter is applied.
        if (filterType == "vehicle") {
            driverIds = ""
        } else {
            vehicleIds = ""
        }
        getViewModel().loadPoiSummary(
            getFromCalendar(),
            getToCalendar(),
            vehicleIds,
            companyId,
            driverIds,
            filterType,
            getReportParams(),
        )
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        driverIds: String,
        sFilterType: String,
    ) {
        // All three fields are set before refreshData, because refreshData reads and clears them.
        this.filterType = sFilterType
        this.vehicleIds = vehicleIds
        this.driverIds = driverIds

        requireActivity().invalidateOptionsMenu()
        trackAction("Filter")
        refreshData()

        logEvent("report_filter", getReportKey())
    }


    override fun createFilterDialog(): BaseFilterDialog {
        // Builds the dialog once and caches it. Later calls, including the one in loadDrivers, get
        // the same instance.
        return driverDialog ?: FilterDialogObjectDriver(
            requireActivity(),
            this,
            isDriverFilter = true
        ).also { driverDialog = it }
    }

    override fun getSubtitle(): String {
        return "Overview"
    }

    override fun getHeaderTitle(): String {
        return requireActivity().getString(R.string.poi_visits)
    }

    override fun getObjectLabel(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getReportKey(): String {
        return "address_visit_summary"
    }



    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return POISummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<BaseTableAdapter.ViewHolder> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun getDefaultFilterType(): String {
        return "0"
    }

    override fun getToolbarTitle(): String {
        return resources.getString(R.string.poi_summary)
    }

    private fun loadDrivers() {
        // Without a connection no driver request is made, and the dialog never receives a driver
        // list.
        if (isInternetAvailable()) {
            showLoading()
            getRemoteApi().fetchDriverData(
                getSessionHelper().userId, null, null
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<DriverItem>>(this) {
                    override fun onSuccess(response: ApiResponse<DriverItem>) {
                        // A null response or null data leaves the dialog unchanged.
                        response?.getData()?.let {
                            createFilterDialog()
                            driverDialog?.setDriverData(it.driverData)
                        }
                    }
                })
        }
    }

    companion object
}
