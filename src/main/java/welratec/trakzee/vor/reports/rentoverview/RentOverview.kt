/*
 * Shows a rent overview report as a sortable, searchable table and reloads it whenever the date
 * range or the company filter changes. On view setup it builds the filter dialog and adapter, then
 * either loads at once or opens the filter dialog first. loadRentOverview() is the single fetch
 * path: it clears the table, calls the report service off the main thread and appends the returned
 * rows to the adapter. The date dialog result and onFilterApplied() both set filterType to
 * "Filter" and reload. A broadcast receiver registered with the view and removed in
 * onDestroyView() reports attachment download results.
 */
package welratec.trakzee.vor.reports.rentoverview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.FragmentMasterReportMainBinding
import welratec.trakzee.exportdata.ExcelExportHelper
import welratec.trakzee.exportdata.PdfExportHelper
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.vor.adapter.RentOverviewAdapter
import welratec.trakzee.vor.model.RentOverviewItem
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class RentOverview : BaseFragment<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflate),
    FilterDialog.FilterClickIntegration, RentOverviewAdapter.OnIconClickListener {

    /**
     * Created in setupViews(), so it is null until the view is ready; menu, export and reload code
     * use safe calls.
     */
    private var adapter: RentOverviewAdapter? = null
    private var filterDialog: FilterDialog? = null
    /**
     * Null until the filter dialog is applied, so a load that skips the filter sends no company
     * ids.
     */
    private var companyIds: String? = null
    /**
     * Range preset index handed to the date dialog and to getDateRangeText(); the dialog result
     * falls back to 1 when the extra is missing.
     */
    private var datePosition = 1
    /**
     * Sent as the request's filter type: "Open" for the first load, "Filter" after any date or
     * filter change.
     */
    private var filterType = "Open"

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_report, menu)

        // Attaches the adapter to the search view so typed queries filter the table rows.
        val searchView = menu.findItem(R.id.action_search)?.actionView as MySearchView
        searchView.setAdapter(adapter)

        setupMenuFilter(menu, "2737")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built for every menu item but only the PDF and Excel exports use it; both dates use the
        // dd-MM-yyyy pattern.
        val title = requireActivity().getString(R.string.date_range) + ": " + requireActivity().getString(R.string.from) + " " + DateUtility.formatDate(
            "dd-MM-yyyy", startCalendar().time
        ) + " " + requireActivity().getString(R.string.to) + " " + DateUtility.formatDate("dd-MM-yyyy", endCalendar().time)
        when (item.itemId) {
            R.id.action_filter -> {
                Utility.hideKeyboard(
                    requireActivity(), binding.root
                )
                filterDialog?.show()
            }

            R.id.action_schedule -> {
                openDialog("2738", "2739")
                logEvent("report_schedule", getReportName())
            }

            R.id.action_export_pdf -> {
                PdfExportHelper(requireActivity()).export(
                    requireActivity().getString(R.string.rent_overview),
                    title,
                    getReportName(),
                    RentOverviewItem.getHeaders(requireActivity()),
                    adapter?.getData()
                )
            }

            R.id.action_export_excel -> {
                ExcelExportHelper(requireActivity()).export(
                    requireActivity().getString(R.string.rent_overview),
                    title,
                    getReportName(),
                    RentOverviewItem.getHeaders(requireActivity()),
                    adapter?.getData()
                )
            }
        }
        // Returns the superclass result for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)

    }

    override fun getReportName(): String {
        return "rent_overview"
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setTitle(requireActivity().getString(R.string.RENT_OVERVIEW))
        setupViews()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun setupViews() {
        binding.tvDateRange.text =
            getDateRangeText(
                datePosition,
                startCalendar(),
                endCalendar()
            )

        filterDialog = FilterDialog(
            requireActivity(),
            this@RentOverview
        )
        filterDialog?.loadData()

        adapter = RentOverviewAdapter(
            binding.panelTableView.fixTableLayout,
            RentOverviewItem.getHeaders(requireActivity()),
            ArrayList(),
            requireActivity().getString(R.string.company),
            this
        ).apply {
            // A row matches when its toString() contains the query, ignoring case, so "abc"
            // matches "ABC".
            setSearchPredicate { row, query -> row.toString().contains(query, true) }
            // Clicking a column header sorts the table by that column
            setOnHeaderClickListener { columnIndex, _, _ ->
                adapter?.sortByColumn(
                    columnIndex
                ) { row -> row.getValueAt(columnIndex) }
            }
        }

        binding.btnDateFilter.setOnClickListener {
            val intent = Intent(
                requireActivity(),
                ReportDateDialogFilter::class.java
            )
            // The current range and preset go to the dialog so it opens on the range already
            // shown.
            intent.putExtra("from", startCalendar().timeInMillis)
            intent.putExtra("to", endCalendar().timeInMillis)
            intent.putExtra("datePosition", datePosition)
            dateRangeLauncher.launch(intent)
        }

        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                downloadReceiver,
                IntentFilter("com.ppnnetworkindia.revolttrack.downloadAttachments"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(
                downloadReceiver,
                IntentFilter("com.ppnnetworkindia.revolttrack.downloadAttachments")
            )
        }

        // When the filter is not skipped nothing loads here; the first load waits for
        // onFilterApplied().
        if (Utility.shouldSkipFilter()) loadRentOverview(
            companyIds
        ) else filterDialog?.show()
    }

    /**
     * Does nothing but show the no-internet message when offline, leaving the current table as it
     * is.
     */
    private fun loadRentOverview(companyIds: String?) {
        if (isNetworkAvailable()) {
            // Both the table and the adapter data are cleared before the request, so stale rows
            // never mix with the new result.
            clearTableData()
            adapter?.clearData()
            // Dates go in yyyy-MM-dd HH:mm:ss form; the network call runs on the IO scheduler and
            // the result is delivered on the main thread.
            getService()
                .getVehicleOnRentOverViewReport(
                    sessionManager.userId,
                    DateUtility.formatDate(
                        "yyyy-MM-dd HH:mm:ss",
                        startCalendar().time
                    ),
                    DateUtility.formatDate(
                        "yyyy-MM-dd HH:mm:ss",
                        endCalendar().time
                    ),
                    companyIds,
                    filterType,
                    "2737",
                    "Overview",
                    sessionManager.subAction,
                    0
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<RentOverviewItem>>(this) {
                    // Clears any stored error message, then appends rows only when the response
                    // carries data.
                    override fun onSuccess(t: ApiResponse<RentOverviewItem>) {
                        sessionManager.setErrorMessage("")
                        t.getData()?.let { data ->
                            adapter?.addData(data.rentOverView)
                        }
                    }
                })
        } else showNoInternet()
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    private val dateRangeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Any result other than RESULT_OK is ignored; missing extras default to the current
            // time.
            startCalendar().timeInMillis =
                result.data!!.getLongExtra("from", Calendar.getInstance().timeInMillis)
            endCalendar().timeInMillis =
                result.data!!.getLongExtra("to", Calendar.getInstance().timeInMillis)

            datePosition = result.data!!.getIntExtra("datePosition", 1)

            // Rebuilds the menu, which runs onCreateOptionsMenu() again and reattaches the adapter
            // to the new search view.
            requireActivity().invalidateOptionsMenu()

            binding.tvDateRange.text =
                getDateRangeText(datePosition, startCalendar(), endCalendar())
            filterType = "Filter"
            loadRentOverview(companyIds)
        }
    }

    /**
     * Only company ids are kept and sent; branch and vehicle ids are ignored by this report.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.companyIds = companyIds
        requireActivity().invalidateOptionsMenu()
        filterType = "Filter"
        loadRentOverview(this.companyIds)
        logEvent("report_filter", getReportName())
    }

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Ignores null intents or intents without an action.
            val action = intent?.action ?: return
            when (action) {
                "com.ppnnetworkindia.revolttrack.downloadAttachments" -> {
                    // The progress indicator is hidden on success and on failure; a missing
                    // downloadStatus extra counts as a failure.
                    hideProgress()
                    val downloadStatus = intent.getBooleanExtra("downloadStatus", false)
                    if (!downloadStatus) {
                        showToast(getString(R.string.download_failed))
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in setupViews(), so each created view registers and
        // unregisters the receiver once.
        requireActivity().unregisterReceiver(downloadReceiver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher created when the fragment was constructed.
        dateRangeLauncher.unregister()
    }

    /**
     * Called by the adapter when a row's attachment icon is tapped; downloads that row's
     * attachment path.
     */
    override fun onAttachmentClick(item: RentOverviewItem) {
        Utility.downloadAttachment(
            requireActivity(), item.attachmentPath
        )
    }

    /**
     * Same as onAttachmentClick() but downloads the row's invoice attachment path instead.
     */
    override fun onInvoiceAttachmentClick(item: RentOverviewItem) {
        Utility.downloadAttachment(
            requireActivity(), item.invoiceAttachmentPath
        )
    }

}
