/*
 * Lists digital port states per vehicle for a date range, optionally limited to vehicle ids chosen
 * in the filter dialog. Each fetched vehicle's ports are flattened into rows, and each row carries
 * its vehicle's number, id and driver. Clicking a row opens DigitalPortDetailActivity with that
 * port and the current range. Export sends the same range and vehicle ids to exportReport.
 * onFilterApply stores the ids, refreshes the options menu, refetches and logs the filter event.
 */
package welratec.trakzee.reports.digitalport

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.DigitalPortSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class DigitalPortSummary : BaseReportFragment<DigitalPortSummaryItem.Ports>(), FilterDialog.FilterClickIntegration {

    /**
     * Null until a filter is applied; it is sent unchanged to both fetch and export.
     */
    private var vehicleIds: String? = null
            private var status = "Open"

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getReportId(): String {
        return "1285"
    }

    override fun getScreenName(): String {
        return "digital_port_summary"
    }

    override fun getCardLayoutInfo(): Pair<Int, Int> {
        return Pair(
            R.layout.item_digital_port_summary,
            5
        )
    }

    override fun isExportEnabled(): Boolean {
       return true
    }

    override fun getReportName(): String {
        return requireActivity().getString(R.string.digital_port_summary)
    }

    override fun getReportTitle(): String {
        return requireActivity().getString(R.string.digital_port_summary)
    }

    override fun getCornerText(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getDetailReportId(): String {
        return "1286"
    }
    override fun getCardAdapter(): DigitalPortSummaryCardAdapter {
        return DigitalPortSummaryCardAdapter()
    }

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return DigitalPortSummaryItem.Ports.getTitleItems(
            requireActivity(),
            headers
        )
    }

    override fun onItemClick(item: DigitalPortSummaryItem.Ports) {
        // The keys here must match the ones DigitalPortDetailActivity reads, and the port item
        // goes as a Serializable extra.
        startActivity(
            Intent(
                activity,
                DigitalPortDetailActivity::class.java
            ).putExtra(
                "from",
                getFromCalendar().timeInMillis
            ).putExtra(
                "to",
                getToCalendar().timeInMillis
            ).putExtra(
                "digitalPortSummaryData",
                item
            ).putExtra(
                "datePosition",
                getDatePosition()
            ))
        // The search text is cleared after the detail screen is launched.
        getSessionHelper().setSearchText("")
    }

    override fun getTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<DigitalPortSummaryItem.Ports>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }


    /**
     * Skipping the filter fetches with vehicleIds still null; otherwise the dialog must be applied
     * first.
     */
    override fun initViews() {
        if (Utility.shouldSkipFilter()){
            fetchReportData()
        }
        else {
            getFilterDialog()?.show()
        }
        // The export uses the value the listener passes, the same range and the current
        // vehicleIds, but not getRequestParam, and the progress indicator shows after the request
        // is made.
        setOnExportClickListener(){
            getReportViewModel().exportReport(getFromCalendar(),getToCalendar(), it,getReportId(),
                RequestParamFilter(
                    vehicleId = vehicleIds
                )
            )
            showExportProgress()
        }
    }

    /**
     * The port objects are changed in place; a vehicle with 3 ports yields 3 rows, each stamped
     * with that vehicle's number, id and driver, in input order.
     */
    override fun parseReportData(data: Any): ArrayList<*> {
        if (data is ArrayList<*>) {
            val list = ArrayList<DigitalPortSummaryItem.Ports>()
            for (item in data as ArrayList<DigitalPortSummaryItem>) {
                val vehicleNo = item.vehicleNo
                val vehicleId = item.vehicleId
                for (port in item.ports) {
                    port.vehicleNo = vehicleNo
                    port.vehicleId = vehicleId
                    port.driverName = item.driver
                    list.add(port)
                }
            }
            return list
        }
        return super.parseReportData(data)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // The third argument is the same "1285" that getReportId returns, parsed to an Int.
        return FilterDialog(requireActivity(),this, Integer.parseInt("1285"))
    }
    override fun fetchReportData() {
        super.fetchReportData()
        getReportViewModel().getDigitalPortSummary(getFromCalendar(), getToCalendar(), vehicleIds, getRequestParam())
    }
    /**
     * Company and branch ids are ignored; only the vehicle ids narrow the fetch and the export.
     */
    override fun onFilterApply(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        fetchReportData()
         logEvent("report_filter", getScreenName())
    }


}
