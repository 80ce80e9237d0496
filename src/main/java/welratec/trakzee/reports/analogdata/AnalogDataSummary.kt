/*
 * Lists analog-input readings per vehicle and opens the per-port detail screen on a tap. initViews
 * loads the data and registers the export handler. The filter dialog stores the chosen vehicle ids
 * and triggers a reload. onItemClick puts the tapped item and the current range into an intent,
 * using the extra keys that AnalogDataDetailActivity reads. vehicleIds is the state shared by
 * loading and export, and it stays null until a filter is applied.
 */
package welratec.trakzee.reports.analogdata

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import java.io.Serializable

import welratec.trakzee.R
import welratec.trakzee.adapter.card.AnalogDataSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AnalogDataSummary : BaseReportFragment<AnalogDataSummaryItem>(), FilterDialog.FilterClickIntegration {

	// Filter-specific fields
	private var vehicleIds: String? = null

	override fun getReportId(): String = "1397"

	override fun getLayoutInfo(): Pair<Int, Int> = Pair(R.layout.layout_analog_data_summary, 5)

	override fun isFilterEnabled(): Boolean = true

	override fun createFilterDialog(): BaseFilterDialog {
		// The string is the same report id that getReportId returns, converted to Int for the
		// dialog.
		return FilterDialog(
			requireActivity(),
			this,
			"1397".toInt()
		)
	}

	/**
	 * Only vehicleIds is kept; companyIds and branchIds are ignored for this report.
	 */
	override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
		this.vehicleIds = vehicleIds
		requireActivity().invalidateOptionsMenu()
		setActionSource("Filter")
		// vehicleIds is assigned before reloadData, so the new request already uses the new
		// filter.
		reloadData()
		logEvent("report_filter", getReportKey())
	}

	override fun getReportTitle(): String = requireActivity().getString(R.string.analog_summary)

	override fun getSubtitle(): String = requireActivity().getString(R.string.ANALOG_SUMMARY)

	override fun getReportType(): String = "Overview"

	override fun getReportKey(): String = "analog_summary"

	override fun getCornerTitle(): String = requireActivity().getString(R.string.`object`)

	override fun getDetailReportId(): String = "1398"

	override fun reloadData() {
		super.reloadData()
		// Before any filter is applied, null vehicleIds is passed here, whereas export converts it
		// to an empty string.
		reportViewModel.getAnalogDataSummary(from, to, vehicleIds, selectedHeaders)
	}

	override fun onItemClick(item: AnalogDataSummaryItem) {
		// from.time.time is the range start in milliseconds, matching the detail screen's
		// getLongExtra reads.
		startActivity(
			Intent(activity, AnalogDataDetailActivity::class.java)
				.putExtra("AnalogDataSummaryData", item as Serializable)
				.putExtra("from", from.time.time)
				.putExtra("to", to.time.time)
				.putExtra("datePosition", datePosition)
		)
		// Clears the host's search text once the detail screen has been started.
		hostActivity.setSearchText("")
	}

	override fun initViews() {
		reloadData()
		// An empty vehicle id filter is sent when no filter has been applied.
		setOnExportListener { type ->
			reportViewModel.exportReport(
				from,
				to,
				type,
				getReportId(),
				RequestParamFilter(vehicleIds = vehicleIds.orEmpty())
			)
			// The loading indicator is shown right after the export request is issued.
			showLoading()
		}
	}

	override fun createCardAdapter(): AnalogDataSummaryCardAdapter = AnalogDataSummaryCardAdapter()

	override fun createTableAdapter(
		fixTableLayout: FixTableLayout,
		titleItems: ArrayList<*>,
		bottomTextItems: ArrayList<*>,
		cornerText: String
	): BaseTableAdapter<AnalogDataSummaryItem> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

	override fun buildTitleItems(headers: List<*>): ArrayList<*> = AnalogDataSummaryItem.getTitleItems(requireActivity(), headers)

}
