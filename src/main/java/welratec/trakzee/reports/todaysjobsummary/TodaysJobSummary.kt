/*
 * Shows a report fragment for the day's job summary, filtered by town, zone, ward and status ids.
 * initReport either loads at once or opens the filter dialog first, and every load sends the four
 * stored ids to the view model. The card and table adapters receive this fragment as a callback.
 * Because it implements Function1, invoking it with a row opens a dialog listing that row's
 * helpers. openDetail starts the detail activity with the item and the selected date position.
 */
package welratec.trakzee.reports.todaysjobsummary

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.HelperCollectorsAdapter
import welratec.trakzee.adapter.card.TodaysJobSummaryCardAdapter
import welratec.trakzee.adapter.card.TodaysJobSummaryHistoryAdapter
import welratec.trakzee.databinding.LayHelpersCollectorsDialogBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.TodaysJobWasteSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.FilterDialogTodayJobSummary
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TodaysJobSummary : BaseReportFragment<TodaysJobWasteSummaryItem>(),
    FilterDialogTodayJobSummary.FilterClickIntegration, Function1<TodaysJobWasteSummaryItem, Unit> {

    /**
     * Each of these four ids holds "0" until onFilterApplied overwrites it, and loadData sends
     * them as they are, so a load before any filter is chosen passes "0" for all four.
     */
    private var townIds = "0"
    private var zoneIds = "0"
    private var wardIds = "0"
    private var statusIds = "0"

    // Helpers/Collectors dialog
    private fun showHelpersDialog(list: ArrayList<DefaultItem>) {
        // A new dialog is built on every call. It is untitled and cancelable, it is bound to the
        // helpers/collectors layout and its window background is transparent.
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        val dialogBinding = LayHelpersCollectorsDialogBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.closeButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.txtDialogTitle.visibility = View.GONE
        val adapter = HelperCollectorsAdapter()
        dialogBinding.recyclerView.adapter = adapter
        adapter.setItems(list)
        // An empty list never shows the dialog, so a row with no helpers gives no visible result,
        // although the dialog and its adapter are still built first.
        if (!dialog.isShowing && list.size>0) {
            dialog.show()
        }
        dialog.setOnDismissListener { dialog.dismiss() }
    }

    override fun getReportId() = "3236"

    override fun createCardAdapter() = TodaysJobSummaryCardAdapter(this)

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogTodayJobSummary(requireActivity(), this)
    }

    override fun loadData() {
        reportViewModel().loadTodaysJobSummary(townIds, zoneIds, wardIds, statusIds)
    }

    /**
     * The card and table adapters are given this fragment, so they can call it as a function with
     * a row; the call goes straight to the helpers dialog for that row.
     */
    override fun invoke(item: TodaysJobWasteSummaryItem) {
        showHelpers(item)
    }

    fun showHelpers(data: TodaysJobWasteSummaryItem) {
        showHelpersDialog(data.helpersList)
    }

    override fun openDetail(item: TodaysJobWasteSummaryItem) {
        // The detail screen reads the row under "todaysJobSummaryData" and the selected date
        // position under "datePosition", so those keys must match what TodaysJobDetailActivity
        // expects.
        startActivity(
            Intent(activity, TodaysJobDetailActivity::class.java)
                .putExtra("datePosition", selectedDatePosition())
                .putExtra("todaysJobSummaryData", item)
        )
    }

    override fun getReportKey() = "todays_job_summary"

    override fun getPermissionId() = "3325"
    override fun getCornerLabel() = getString(R.string.job)
    override fun getPageName() = "Overview"

    override fun buildTitleItems(headers: List<*>) =
        TodaysJobWasteSummaryItem.getTitleItems(requireContext(), headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = TodaysJobSummaryHistoryAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText,
        this
    )

    override fun initReport() {
        // Load right away, or ask for a filter first
        if (Utility.isDirectLoadEnabled()) {
            loadData()
        }
        else {
            filterDialog()?.show()
        }
        // Whichever branch ran above, date selection is then turned off and refreshed, so this
        // report's loads depend only on the four filter ids.
        setDateSelectionEnabled(false)
        updateDateSelection()
    }

    override fun onFilterApplied(
        townIds: String,
        zoneIds: String,
        wardIds: String,
        statusIds: String
    ) {
        // The ids are stored before loadData runs because loadData reads them from these fields.
        // The menu is rebuilt, the load is tagged with the source "Filter", and the analytics
        // event is logged under the report key.
        this.townIds = townIds
        this.zoneIds = zoneIds
        this.wardIds = wardIds
        this.statusIds = statusIds
        requireActivity().invalidateOptionsMenu()
        setLoadSource("Filter")
        loadData()
        logAnalyticsEvent("report_filter", getReportKey())
    }


    override fun getHeaderTitle()= getString(R.string.todays_job_status)

    override fun getSubtitle() = getString(R.string.todays_job_status)

}
