/*
 * Lists RAG scores for a date range, shows a green, amber and red range legend, and opens
 * RagScoreDetailActivity for a tapped row. onFilterApplied stores the filter state: config ids,
 * company, branch, vehicle, driver ids and filter type. Both refreshData and the export listener
 * read that shared state. The driver list is fetched after the dialog is requested and is
 * delivered to the cached filterDialog. processResponse fills the legend from the returned rows,
 * and two menu actions show or hide it.
 */
package welratec.trakzee.reports.ragscore

import android.content.Intent
import android.view.MenuItem
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.RagScoreAdapter
import welratec.trakzee.adapter.card.RagScoreCardAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extension.setVisible
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.RagScoreItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogRagScore
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class RagScore : BaseReportFragment<RagScoreItem>(),
    FilterDialogRagScore.FilterClickIntegration {
    /**
     * Cached by createFilterDialog so that the shown dialog and the driver fetch use one instance.
     */
    private var filterDialog: FilterDialogRagScore? = null
    private var ragScoreIds: String = ""
    /**
     * Company and branch ids default to "0", and the id lists default to empty. An export or load
     * made before any filter is applied sends these defaults.
     */
    private var companyId: String = "0"
    private var branchId: String = "0"
    private var vehicleIds: String = ""
    private var driverIds: String = ""
    private var filterType: String = "vehicle"

    /**
     * Also passed as the report id of each export request.
     */
    override fun getReportId(): String = "2205"

    override fun getLayoutPair(): Pair<Int, Int> {
        return Pair(R.layout.item_rag_score, 8)
    }

    /**
     * The dialog is requested before loadDrivers so filterDialog can exist when the driver
     * response arrives. If it is still null then, the dialog is created first.
     */
    override fun initViews() {
        if (Utility.shouldSkipFilterDialog())
            refreshData()
        else
            getFilterDialog()?.show()
        loadDrivers()
        // The fields are read when an export is triggered, so the export uses the last applied
        // filter, including any ids refreshData has cleared. The listener's argument is passed
        // through as the third argument of exportReport.
        setOnExportListener {
            getViewModel().exportReport(
                getFromCalendar(),
                getToCalendar(),
                it,
                getReportId(),
                RequestParamFilter(
                    companyId = companyId,
                    branchId = branchId,
                    vehicleGroupId = vehicleIds,
                    filterType = filterType,
                    objectIds = driverIds,
                    ragConfigId = ragScoreIds
                ),
            )
            // The loading indicator is shown after the export request has been issued.
            showLoading()
        }
    }

    override fun createCardAdapter(): RagScoreCardAdapter {
        return RagScoreCardAdapter()
    }

    override fun onItemClick(item: RagScoreItem) {
        startActivity(
            Intent(activity, RagScoreDetailActivity::class.java)
                .putExtra("ragSummaryData", item)
                .putExtra("from", getFromCalendar().time.time)
                .putExtra("to", getToCalendar().time.time)
                .putExtra("datePosition", getDatePosition())
        )
        getSessionHelper().setSubAction("")
    }

    override fun refreshData() {
        super.refreshData()
        // Any filterType other than exactly "vehicle" clears vehicleIds. For example, "driver"
        // with vehicleIds "3" sends "", and the cleared field also affects later exports.
        if (filterType == "vehicle") {
            driverIds = ""
        } else {
            vehicleIds = ""
        }
        getViewModel().loadRagScore(
            getFromCalendar(),
            getToCalendar(),
            ragScoreIds,
            companyId,
            branchId,
            vehicleIds,
            driverIds,
            filterType,
            getReportParams(),
        )
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        ragScoreIds: String,
        vehicleIds: String,
        driverIds: String,
        sFilterType: String,
    ) {
        // Every filter field is assigned before refreshData, which reads all of them.
        this.ragScoreIds = ragScoreIds

        requireActivity().invalidateOptionsMenu()
        trackAction("Filter")
        companyId = companyIds
        branchId = branchIds
        this.vehicleIds = vehicleIds
        this.driverIds = driverIds
        filterType = sFilterType
        refreshData()

        logEvent("report_filter", getReportKey())
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // Creates the dialog once with the session helper and reuses it on every later call.
        return filterDialog ?: FilterDialogRagScore(
            requireActivity(),
            this,
            getSessionHelper()
        ).also { filterDialog = it }
    }

    override fun getSubtitle(): String {
        return "Overview"
    }

    override fun getHeaderTitle(): String {
        return requireActivity().getString(R.string.RAG_SCORE)
    }

    override fun getReportKey(): String {
        return "rag_score"
    }

    override fun getObjectLabel(): String {
        return requireActivity().getString(R.string.driver_object)
    }

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return RagScoreItem.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        // Uses RagScoreAdapter rather than the plain BaseTableAdapter the other reports return.
        return RagScoreAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun getDefaultFilterType(): String {
        // Returns an empty string here, while the POI reports return "0".
        return ""
    }

    /**
     * The legend comes from the first row's ragConfigData only, so all rows are expected to share
     * one configuration; no rows leave the legend as it was. With greenThreshold 40,
     * amberThreshold 70 and redThreshold 70, the legend reads "<40", "40 [R.string.to] 70" and
     * ">70".
     */
    override fun processResponse(data: Any): ArrayList<*> {
        @Suppress("UNCHECKED_CAST")
        val list = data as? ArrayList<Any>
        // An empty list or non-list data skips this block, so the legend text and its visibility
        // stay as they were.
        list?.takeIf { it.isNotEmpty() }?.let {
            getBinding().tvGreenRange.text =
                "<" + (it.first() as RagScoreItem).ragConfigData.greenThreshold
            getBinding().tvAmberRange.text =
                "${(it.first() as RagScoreItem).ragConfigData.greenThreshold} ${getString(R.string.to)} ${(it.first() as RagScoreItem).ragConfigData.amberThreshold}"
            getBinding().tvRedRange.text =
                ">" + (it.first() as RagScoreItem).ragConfigData.redThreshold

            // Showing the legend is tied to view mode type 1 on each non-empty response, which
            // overrides any earlier menu choice.
            setVisible(getBinding().ragScoreLine, getViewMode().getType() == 1)
            setVisible(getBinding().cvRagScoreToolbar, getViewMode().getType() == 1)
        }
        return list ?: super.processResponse(data)
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.RAG_SCORE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both actions change only the legend's visibility, then fall through to the base handler,
        // whose result is returned.
        when (item.itemId) {
            R.id.action_show_rag_score -> {
                setVisible(getBinding().ragScoreLine, true)
                setVisible(getBinding().cvRagScoreToolbar, true)
            }
            R.id.action_hide_rag_score -> {
                setVisible(getBinding().ragScoreLine, false)
                setVisible(getBinding().cvRagScoreToolbar, false)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadDrivers() {
        // Without a connection no driver request is made, and the dialog keeps no driver list.
        if (isInternetAvailable()) {
            showLoading()
            getRemoteApi().fetchDriverData(
                getSessionHelper().userId, null, null
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<DriverItem>>(this) {
                    override fun onSuccess(response: ApiResponse<DriverItem>) {
                        // A null response or null data leaves the dialog unchanged. Otherwise
                        // createFilterDialog makes sure filterDialog exists before the drivers are
                        // set on it.
                        response?.getData()?.let {
                            createFilterDialog()
                            filterDialog?.setDriverData(it.driverData)
                        }
                    }
                })
        }
    }

    companion object
}
