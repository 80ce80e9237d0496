/*
 * Shows a credit report as a table that can be sorted by column, for a chosen date range. initView
 * builds the table and then either loads at once or opens the filter dialog, depending on
 * Utility.isReportAutoLoad. The date dialog, the activity-result launcher and the filter dialog
 * each update the shared calendars, datePosition or vehicleIds, set status to "Filter" and call
 * loadData. loadData clears the table, formats the range and fetches rows through getVtsService on
 * an IO thread, then adds them on the main thread. The search view created with the options menu
 * is bound to the same table adapter.
 */
package welratec.trakzee.reports.credit

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.welratec.report.overview.adapter.BaseTableAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Calendar

import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.FragmentMasterReportMainBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.CreditItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class Credit :
    BaseFragment<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflate),
    FilterDialog.FilterClickIntegration {
    /**
     * Vehicle ids from the last filter; null until onFilterApplied runs.
     */
    private var vehicleIds: String? =null
    private var filterDialog: FilterDialog? = null
    /**
     * Range preset passed to getDateRangeText; it starts at 1, which is also the fallback when a
     * launcher result has no datePosition.
     */
    private var datePosition = 1
    private var tableAdapter: BaseTableAdapter<CreditItem>? = null
    private var searchView: MySearchView? = null
    /**
     * Sent with every credit request: "Open" for the first load, "Filter" after any filter or date
     * change.
     */
    private var status = "Open"
    override fun getReportName(): String {
        return "credit_report"
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(requireActivity().getString(R.string.CREDIT_REPORT))
        setupTable()
    }

    /**
     * Must run before loadData and before the filter menu action, since both dereference
     * tableAdapter or filterDialog with !!.
     */
    private fun setupTable() {
        binding.tvDateRange.text = getDateRangeText(datePosition, getCalendarFrom(), getCalendarTo())
        filterDialog = FilterDialog(requireActivity(), this)
        val layout = binding.panelTableView.fixTableLayout
        // The corner cell shows the credit-date header, and the bottom row list starts empty.
        tableAdapter =
            BaseTableAdapter(
                layout,
                CreditItem.getTitleItems(requireActivity()),
                arrayListOf(),
                requireActivity().getString(R.string.master_credit_date)
            )
        // Sorts the rows by the clicked column
        tableAdapter?.setOnHeaderClickListener { pos, _, _ ->
            tableAdapter?.sortColumn(pos) { pos1: CreditItem, pos2: CreditItem ->
                when (pos) {
                    // Column indexes must follow the order of CreditItem.getTitleItems: 0 compares
                    // credit dates ignoring case, 1 to 3 compare amounts naturally, and 4 to 9
                    // compare text ignoring case; any other index returns -1.
                    0 -> pos1.creditDate.compareTo(pos2.creditDate, ignoreCase = true)
                    1 -> pos1.creditedAmount.compareTo(pos2.creditedAmount)
                    2 -> pos1.walletAmount.compareTo(pos2.walletAmount)
                    3 -> pos1.taxDeducted.compareTo(pos2.taxDeducted)
                    4 -> pos1.name.compareTo(pos2.name,true)
                    5 -> pos1.email.compareTo(pos2.email,true)
                    6 -> pos1.phoneNumber.compareTo(pos2.phoneNumber,true)
                    7 -> pos1.paymentMode.compareTo(pos2.paymentMode,true)
                    8 -> pos1.paymentType.compareTo(pos2.paymentType,true)
                    9 -> pos1.extendedDate.compareTo(pos2.extendedDate,true)
                    else -> -1
                }
            }
        }
        binding.layoutDateFilter.setOnClickListener { openDatePicker() }
        // With auto-load on, the first request uses the default range and null vehicle ids;
        // otherwise the user has to apply a filter before any data loads.
        if (Utility.isReportAutoLoad()) {
            loadData(vehicleIds)
        } else
            filterDialog?.show()
    }


    private val dateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Reads "from" and "to" millis and "datePosition" from the result; a missing time
            // extra falls back to the current time and a missing position to 1. A cancelled result
            // or null data changes nothing.
            result.data?.let { data ->
                getCalendarFrom().timeInMillis =
                    data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                getCalendarTo().timeInMillis =
                    data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = data.getIntExtra("datePosition", 1)
                requireActivity().invalidateOptionsMenu()
                binding.tvDateRange.text = getDateRangeText(datePosition, getCalendarFrom(), getCalendarTo())
                status = "Filter"
                loadData(vehicleIds)
            }
        }
    }

    // The reports' date range is a dialog (not an activity): its range is applied as the picker's result was
    private fun openDatePicker() {
        // Only the millis of the returned calendars are copied, so the fragment keeps its own
        // calendar instances.
        ReportDateDialogFilter(requireActivity()) { position, from, to ->
            getCalendarFrom().timeInMillis = from.timeInMillis
            getCalendarTo().timeInMillis = to.timeInMillis
            datePosition = position
            binding.tvDateRange.text = getDateRangeText(datePosition, getCalendarFrom(), getCalendarTo())
            status = "Filter"
            loadData(vehicleIds)
        }.show()
    }

    private fun loadData(vehicleIds: String?) {
        // Without a connection, nothing is cleared and showNoInternet is shown instead.
        if (isInternetAvailable()) {
            showLoading()
            // Existing rows are cleared first, so rows from an earlier range or status are not
            // mixed with the new results.
            if (tableAdapter?.itemCount!! > 0)
                tableAdapter?.clearItems()
            // Both bounds use day-month-year with 24-hour time and seconds.
            val from: String = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", getCalendarFrom().time)
            val to: String = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", getCalendarTo().time)
            getVtsService().getCreditReport(
                getAppPreference().userId,
                from,
                to,
                status,
                getAppPreference().subAction, getReportName(), "Overview",
                getAppPreference().getProjectId()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<CreditItem>?>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<CreditItem>?>) {
                        // A success clears the stored last error message; a null data list adds no
                        // rows, which leaves the table empty after the earlier clear.
                        getAppPreference().setLastErrorMessage("")
                        response.getData()?.let {
                            tableAdapter?.addItems(it)
                        }
                    }
                })
        } else showNoInternet()
    }


    /**
     * Hides the keyboard before opening the filter dialog; every item is still passed on to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                Utility.hideKeyboard(requireActivity(), searchView)
                filterDialog!!.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_filter, menu)
        // searchView is set only once the menu is built, and onFilterApplied dereferences it with
        // !!.
        searchView = menu.findItem(R.id.action_search).actionView as MySearchView
        searchView?.setAdapter(tableAdapter)
    }

    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        // Empties and collapses the search view before the vehicle ids are stored and the data
        // reloads.
        searchView!!.setQuery("", false)
        searchView!!.clearFocus()
        if (!searchView!!.isIconified) {
            searchView!!.isIconified = true
        }
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        loadData(this.vehicleIds)
        logEvent("report_filter", getReportName())
    }

    override fun onDestroy() {
        // Unregisters the result launcher before the base class's teardown.
        dateLauncher.unregister()
        super.onDestroy()
    }
}
