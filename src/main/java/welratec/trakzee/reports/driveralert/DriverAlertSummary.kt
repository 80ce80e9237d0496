/*
 * Shows an alert summary per driver for a date range, filterable by driver and alert type, and
 * opens the detail screen for a selected row. initViews starts two network loads that fill the
 * filter dialog with alert types and drivers. It then either loads the report at once or shows the
 * dialog, depending on Utility.isReportAutoLoad. Dialog choices come back through onFilterChanged,
 * which stores the driver and type id strings that refreshData and the search listener send with
 * each request. Selecting a row passes the row and the date range to DriverAlertDetailActivity as
 * intent extras.
 */
package welratec.trakzee.reports.driveralert

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

import welratec.trakzee.R
import welratec.trakzee.adapter.card.DriverSummaryCardAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.DriverAlertSummaryModel
import welratec.trakzee.models.DriverItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogDriverTypeAlert
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class DriverAlertSummary : BaseReportFragment<DriverAlertSummaryModel>(),
    FilterDialogDriverTypeAlert.FilterClickIntegration {

    private var filterDialog: FilterDialogDriverTypeAlert? = null
    /**
     * Both stay null until the first onFilterChanged; refreshData passes them on as null, while
     * the search listener turns them into empty strings via orEmpty.
     */
    private var driverIds: String? = null
    private var typeIds: String? = null

    override fun createFilterDialog(): BaseFilterDialog? {
        // Kept in a field so the async loaders can fill it later. A result that arrives while it
        // is null has the dialog made first.
        filterDialog = FilterDialogDriverTypeAlert(requireActivity(), this)
        return filterDialog
    }

    override fun getReportId(): String = "2329"

    override fun getLayoutInfo(): Pair<Int, Int> = Pair(R.layout.layout_driver_alert_summary, 4)

    override fun createCardAdapter(): DriverSummaryCardAdapter {
        return DriverSummaryCardAdapter()
    }

    override fun refreshData() {
        super.refreshData()
        // Runs after the base class's own refresh and sends the current date range and stored
        // driver and type ids, with the base request params, to the report view model.
        getReportViewModel().getDriverAlertSummary(getFromCalendar(), getToCalendar(), driverIds, typeIds, getRequestParams())
    }

    override fun onItemSelected(item: DriverAlertSummaryModel) {
        // The extra keys here must match those DriverAlertDetailActivity reads; from and to travel
        // as epoch millis via Date.getTime.
        startActivity(
            Intent(getActivity(), DriverAlertDetailActivity::class.java)
                .putExtra("DriverAlertSummaryData", item)
                .putExtra("from", getFromCalendar().time.time)
                .putExtra("to", getToCalendar().time.time)
                .putExtra("datePosition", getDatePosition())
        )
        // Clears the search box once the detail screen has been launched.
        setSearchText("")
    }

    override fun initViews() {

        // Both loads run asynchronously, so their lists may reach the filter dialog after
        // refreshData has started or while the dialog is already showing.
        loadAlertTypes()
        loadDrivers()
        if (Utility.isReportAutoLoad()) {
            refreshData()
        } else {
            getFilterDialog()?.show()
        }

        // Searches use the view model's search call instead of refreshData, sending the same dates
        // and stored ids wrapped in a RequestParamFilter.
        setOnSearchListener { filterText ->
            getReportViewModel().searchReport(
                getFromCalendar(),
                getToCalendar(),
                filterText,
                getReportId(),
                RequestParamFilter(driver_ids =driverIds.orEmpty() , alert_type = typeIds.orEmpty())
            )
            showLoading()
        }

    }

    private fun loadAlertTypes() {
        if (isInternetAvailable() && isInternetAvailable()) {
            val userId = getSessionHelper().userId
            getApiService().fetchAlertFilterData(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<AlertTypeBean>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<AlertTypeBean>>) {
                        try {
                            response.data?.let { list ->
                                list.forEach { it.setCheck(true) }
                                getFilterDialog()
                                filterDialog?.setAlertTypeList(list)
                            }
                        } catch (e: Exception) {
                            // Any exception while filling the dialog is printed and swallowed, and
                            // the type list is left unset.
                            e.printStackTrace()
                        }
                    }
                })
        }
    }

    private fun loadDrivers() {
        // When offline, the driver list is never requested and no loading indicator is shown.
        if (!isInternetAvailable()) return

        showLoading()
        getApiService().fetchDriverData(getSessionHelper().userId, null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<DriverItem>>(this) {
                override fun onSuccess(response: ApiResponse<DriverItem>) {
                    response?.data?.let {
                        getFilterDialog()
                        // Only the driverData part of the response reaches the dialog.
                        filterDialog?.setDriverList(it.driverData)
                    }
                }
            })
    }

    /**
     * companyIds and branchIds are ignored; only the driver and type ids are kept for later
     * requests.
     */
    override fun onFilterChanged(
        companyIds: String,
        branchIds: String,
        driverIds: String,
        typeIds: String
    ) {
        this.driverIds = driverIds
        this.typeIds = typeIds
        // Asks the activity to rebuild its options menu before the report reloads with the new
        // ids.
        requireActivity().invalidateOptionsMenu()
        logEvent("Filter")
        refreshData()
        logReportEvent("report_filter", getReportKey())
    }

    override fun getTabName(): String {
        return "Overview"
    }

    override fun getReportTitle(): String {
        return requireActivity().getString(R.string.driver_alert_summary)
    }

    override fun getSubtitle(): String {
        return requireActivity().getString(R.string.DRIVER_ALERT)
    }

    override fun getReportKey(): String {
       return "driver_alert_summary"
    }

    override fun getCornerTitle(): String {
        return requireActivity().getString(R.string.driver)
    }

    override fun getDetailReportId(): String = "2333"

    override fun buildTitleItems(headers: List<*>): ArrayList<*> {
        return DriverAlertSummaryModel.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<DriverAlertSummaryModel> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
}
