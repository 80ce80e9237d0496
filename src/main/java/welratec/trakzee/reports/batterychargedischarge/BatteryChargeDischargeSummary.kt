/*
 * Shows an overview table of battery charge and discharge counts per vehicle, limited to the
 * vehicles picked in a filter dialog. initViews loads at once if a filter is already active;
 * otherwise it opens the dialog, and its onApplyFilter callback stores the vehicle ids and then
 * loads. loadReport asks the view model for rows using the base class date range and those ids.
 * The base table adapter shows the rows, and a tap on a total cell fills that row from the
 * matching item. Tapping a row opens the detail activity with the item and the date range.
 */
package welratec.trakzee.reports.batterychargedischarge

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.FixedItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.BatteryChargeDischargeSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class BatteryChargeDischargeSummary :
    BaseReportFragment<BatteryChargeDischargeSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Vehicle ids from the last applied filter, passed unchanged to the view model; this stays
     * empty until onApplyFilter runs.
     */
    private var selectedVehicleIds: String = ""

    override fun initViews() {
        // With no active filter nothing is fetched here; the first load waits for the user to
        // apply the dialog through onApplyFilter.
        if (Utility.hasActiveFilter()) {
            loadReport()
        } else {
            getFilterDialog()?.show()
        }
        // Each column is found by its key, and a null adapter yields -1. Because every check below
        // needs an index above 0, a missing column is skipped, and so is a column at index 0.
        getTableAdapter()?.setOnTotalClick { pos, tableColumns, cardColumns ->
            val indexTotalEventChar = getTableAdapter()?.getColumnIndex("total_charging_event") ?: -1
            val indexTotalEventDischar = getTableAdapter()?.getColumnIndex("total_discharging_event") ?: -1
            val indexMinChargingEvent = getTableAdapter()?.getColumnIndex("min_charging_event") ?: -1
            val indexMaxChargingEvent = getTableAdapter()?.getColumnIndex("max_charging_event") ?: -1
            val indexTotalFaultChar = getTableAdapter()?.getColumnIndex("total_charging_alarm") ?: -1
            val indexTotalFaultDischar = getTableAdapter()?.getColumnIndex("total_discharging_alarm") ?: -1
            // For example, if total_charging_event sits at column 3, column 3 shows
            // totalEventCharging of the item at pos; a null adapter or a null item sets that text
            // to null.
            if (indexTotalEventChar > 0) tableColumns[indexTotalEventChar].text =
                (getTableAdapter()?.getItemAtPosition(pos) as BatteryChargeDischargeSummaryItem?)?.totalEventCharging
            if (indexTotalEventDischar > 0) tableColumns[indexTotalEventDischar].text =
                (getTableAdapter()?.getItemAtPosition(pos) as BatteryChargeDischargeSummaryItem?)?.totalEventDischarging
            if (indexMinChargingEvent > 0) tableColumns[indexMinChargingEvent].text =
                (getTableAdapter()?.getItemAtPosition(pos) as BatteryChargeDischargeSummaryItem?)?.eventPerDayMin
            if (indexMaxChargingEvent > 0) tableColumns[indexMaxChargingEvent].text =
                (getTableAdapter()?.getItemAtPosition(pos) as BatteryChargeDischargeSummaryItem?)?.eventPerDayMax
            if (indexTotalFaultChar > 0) tableColumns[indexTotalFaultChar].text =
                (getTableAdapter()?.getItemAtPosition(pos) as BatteryChargeDischargeSummaryItem?)?.faultCharging
            if (indexTotalFaultDischar > 0) tableColumns[indexTotalFaultDischar].text =
                (getTableAdapter()?.getItemAtPosition(pos) as BatteryChargeDischargeSummaryItem?)?.faultDischarging
        }
    }

    override fun loadReport() {
        super.loadReport()
        getViewModel().getBatteryChargeDischargeSummary(getFromCalendar(), getToCalendar(), selectedVehicleIds, getReportId())
    }

    /**
     * Only the vehicle ids are kept; company and branch ids are ignored. The options menu is
     * invalidated so it is rebuilt, then the report reloads and the filter use is logged under the
     * report key.
     */
    override fun onApplyFilter(companyIds: String, branchIds: String, vehicleIds: String) {
        selectedVehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()

        loadReport()
        logEvent("report_filter", getReportKey())
    }

    override fun getReportId(): String {
        return "3514"
    }

    override fun getTitle(): String {
        return requireActivity().getString(R.string.battery_charge_discharge_history)
    }

    override fun getSubtitle(): String {
        return requireActivity().getString(R.string.battery_charge_discharge_history)
    }

    override fun buildTitleItems(headers: List<*>): ArrayList<FixedItem> {
        return BatteryChargeDischargeSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun getReportKey(): String {
        return "battery_charge_discharge_summary"
    }

    override fun getCornerTitle(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getDetailReportId(): String {
        return "3515"
    }

    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    /**
     * Returning null gives this report no card view, so only the table is used.
     */
    override fun createCardAdapter(): Nothing? {
        return null
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<BatteryChargeDischargeSummaryItem> {
        return BaseTableAdapter<BatteryChargeDischargeSummaryItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    /**
     * The item goes in as an extra under batteryChargeDischargeData, the range as epoch
     * milliseconds from both calendars, and datePosition as an Int.
     */
    override fun onItemClick(item: BatteryChargeDischargeSummaryItem) {
        startActivity(
            Intent(activity, BatteryChargeDischargeDetailActivity::class.java)
                .putExtra("batteryChargeDischargeData", item)
                .putExtra("from", getFromCalendar().timeInMillis)
                .putExtra("to", getToCalendar().timeInMillis)
                .putExtra("datePosition", getDatePosition())
        )
    }

    override fun getReportType(): String {
        return "Overview"
    }

    override fun getTableLayoutInfo(): Pair<Int?, Int?> {
        return Pair(R.layout.layout_report_overview, 6)
    }
}
