/*
 * Shows the device data interval report as cards or a table for the selected date range and the
 * company, branch and vehicle ids from the filter dialog. initViews either fetches at once when
 * Utility.shouldSkipFilter() is true or opens the filter dialog. Applying the dialog calls
 * onFilterApply, which stores the ids and fetches again. Both adapters send graph clicks to
 * startGraph, which opens DeviceDataGraphActivity for that item and the current range. Card info
 * clicks show the company and branch in a bottom sheet, and table problematic-duration clicks list
 * the item's durations in another sheet.
 */
package welratec.trakzee.reports.devicedata

import android.content.Intent

import com.welratec.report.overview.FixTableLayout

import welratec.trakzee.R
import welratec.trakzee.adapter.DeviceDataIntervalAdapter
import welratec.trakzee.adapter.card.DeviceDataIntervalCardAdapter
import welratec.trakzee.dialog.ProblematicDurationBottomSheet
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ReportBottomSheetDialog
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DeviceDataIntervalItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleInfoItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class DeviceDataIntervalReportFragment : BaseReportFragment<DeviceDataIntervalItem>(), FilterDialog.FilterClickIntegration {

    /**
     * These filter ids go unchanged into getDeviceDataInterval; they stay "0" until onFilterApply
     * replaces them, so a fetch made when the filter is skipped sends "0" for all three.
     */
    private var companyIdsFilter: String = "0"
    private var branchIdsFilter: String = "0"
    private var vehicleIdsFilter: String = "0"

    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getReportId(): String {
        return "4452"
    }

    override fun getScreenName(): String {
        return "device_data_interval_summary"
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // This fragment is passed as the FilterClickIntegration, so applying the dialog reaches
        // onFilterApply below.
        return FilterDialog(
            requireActivity(),
            this
        )
    }

    override fun getCardAdapter(): DeviceDataIntervalCardAdapter {
        val adapter = DeviceDataIntervalCardAdapter()
        adapter.setOnGraphClickListener { homeResult -> startGraph(homeResult) }
        // The info sheet has two rows, company then branch, each with its own icon, and takes its
        // title from the same string as the report title.
        adapter.setOnInfoClickListener { homeResult ->
            val items = ArrayList<VehicleInfoItem>()
            items.add(
                VehicleInfoItem(
                    DeviceDataIntervalItem.getCompanyTitleLabel(adapter.context),
                    homeResult.company,
                    R.drawable.ic_company
                )
            )
            items.add(
                VehicleInfoItem(
                    adapter.context.getString(R.string.branch),
                    homeResult.branch,
                    R.drawable.ic_branch
                )
            )

            val dialog = ReportBottomSheetDialog(
                adapter.context,
                adapter.context.getString(R.string.device_data_update),
                items
            )
            dialog.show()
        }
        return adapter
    }

    override fun getReportTitle(): String {
        return getString(R.string.device_data_update)
    }

    override fun getReportName(): String {
        return getString(R.string.device_data_update)
    }

    override fun getCornerText(): String {
        return DeviceDataIntervalItem.getCompanyTitleLabel(requireContext())
    }

    override fun getDetailReportId(): String {
        return ""
    }

    override fun onItemClick(item: DeviceDataIntervalItem) {
    }

    /**
     * The base fetch runs first, then the request goes out with both calendars written as
     * two-digit day, two-digit month and four-digit year joined by dashes, whatever date format
     * the session uses for display.
     */
    override fun fetchReportData() {
        super.fetchReportData()
        getReportViewModel().getDeviceDataInterval(
            companyId = companyIdsFilter,
            branchId = branchIdsFilter,
            vehicleId = vehicleIdsFilter,
            fromDate = DateUtility.formatDate("dd-MM-yyyy", getFromCalendar().time),
            toDate = DateUtility.formatDate("dd-MM-yyyy", getToCalendar().time)
        )
    }

    override fun initViews() {
        // The on-screen date uses the session's own date format and only the start of the range,
        // unlike the request, which has a fixed pattern.
        getBinding().dateLayout.tvDate.text =
            DateUtility.formatDate(getSessionHelper().getDateFormat(), getFromCalendar().time)
        // Skipping the filter fetches with the default ids; otherwise nothing is fetched until the
        // dialog is applied.
        if (Utility.shouldSkipFilter()) {
            fetchReportData()
        } else
            getFilterDialog()?.show()
    }

    override fun getTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): DeviceDataIntervalAdapter {
        val adapter =
            DeviceDataIntervalAdapter(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText
            )
        adapter.setOnGraphClickListener { homeResult -> startGraph(homeResult) }
        adapter.setOnProblematicDurationClickListener { homeResult ->
            val list = ArrayList<SpinnerItem>()
            // Each duration string becomes both values of its SpinnerItem, so the sheet shows one
            // entry per duration in list order.
            homeResult.problematicDurationList.forEach {
                list.add(SpinnerItem(it, it))
            }
            // The sheet title joins brand and model with " - ", so brand "X" and model "Y" give "X
            // - Y".
            val dialog =
                ProblematicDurationBottomSheet(
                    "${homeResult.objectBrand} - ${homeResult.objectModel}",
                    list
                )
            dialog.show(requireActivity().supportFragmentManager, "ProblematicDurationBottomSheet")
        }
        return adapter
    }

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return DeviceDataIntervalItem.getTitleItems(requireContext(), headers)
    }

    /**
     * All three ids are replaced together before refetching, so values from an earlier apply never
     * remain.
     */
    override fun onFilterApply(companyIds: String, branchIds: String, vehicleIds: String) {
        companyIdsFilter = companyIds
        branchIdsFilter = branchIds
        vehicleIdsFilter = vehicleIds
        fetchReportData()
    }

    /**
     * The range goes as epoch milliseconds under "from" and "to", and the vehicle is named by its
     * model, brand and pid.
     */
    private fun startGraph(item: DeviceDataIntervalItem) {
        startActivity(
            Intent(
                requireActivity(),
                DeviceDataGraphActivity::class.java
            ).putExtra("vehicle_model", item.objectModel)
                .putExtra("vehicle_brand", item.objectBrand)
                .putExtra("entity_id", item.pid)
                .putExtra("from", getFromCalendar().timeInMillis)
                .putExtra("to", getToCalendar().timeInMillis)
        )
    }
}
