/*
 * Lists companies in a report table and opens a detail screen to add or edit one. Each load asks
 * getReportViewModel().getCompanyList for "Open" entries, using country and state IDs that start
 * as "0" and are replaced by the filter dialog. The add menu and row taps both go through one
 * result launcher. A RESULT_OK result resets the data and then reloads. Auto refresh is off, and
 * the stored search text is cleared after each load and after each row tap.
 */
package welratec.trakzee.reports.addcompany

import android.app.Activity
import android.content.Intent
import android.view.MenuItem

import androidx.activity.result.contract.ActivityResultContracts

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import java.util.ArrayList

import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentBaseReportBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AddCompanyItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.school.addschool.AddSchoolDetailSmartBusActivity
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.FilterDialogAddCompany

class AddCompanyOverviewFragment : BaseReportFragment<AddCompanyItem>(),
    FilterDialogAddCompany.FilterClickIntegration{
    /**
     * This is a plain BaseTableAdapter with no click listeners; row taps come to this fragment
     * through onItemClick.
     */
    override fun getTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<AddCompanyItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun onClickAdd(): String {
        return "2286"
    }

    private var firstLoad = true
    /**
     * Both IDs start at "0" before any filter is applied, are replaced in onFilterApply, and are
     * sent with every load.
     */
    private var countryId: String="0"
    private var stateId: String="0"
    override fun findTableView(): String {
        return "Overview"
    }

    override fun getFilter(): String {
        return getString(R.string.company)
    }

    /**
     * With auto refresh off, the list reloads only on refresh, on filter apply, or on a RESULT_OK
     * result from the detail screen.
     */
    override fun EnableAutoRefresh(): Boolean {
        return false
    }

    override fun getSubReportID(): String {
        return getString(R.string.company)
    }

    override fun getCornerText(): String {
        return getString(R.string.reseller)
    }

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return AddCompanyItem.getTitleItems(requireActivity(), headers)
    }

    override fun getRuleId(): String {
        return "2301"
    }

    override fun getMenuOptions() = intArrayOf(R.id.action_add)


    override fun getScreenName(): String {
        return "add_company_overview"
    }

    /**
     * Unlike a check-first load, this sends the request without testing for internet, then clears
     * the saved search text.
     */
    override fun getDataFromServer() {
        super.getDataFromServer()
        getReportViewModel().getCompanyList("Open", countryId, stateId)
        firstLoad = false
        getSessionHelper().setSearchText("")
    }

    override fun onRefresh() {
        getDataFromServer()
    }

    /**
     * resetData runs before the reload, so the fresh list replaces the old rows rather than
     * sitting beside them.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            resetData()
            getDataFromServer()
        }
    }
    /**
     * The activity class is chosen by comparing the fixed strings "trakzee" and "school". These
     * differ even when case is ignored, so AddCompanyDetailActivity is the one launched.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId: Int = item.getItemId()
        if (itemId == R.id.action_add) {
            if (isInternetAvailable()) {
                launcher.launch(
                    Intent(
                        requireActivity(),
                        if ("trakzee".equals(
                                "school",
                                true
                            )
                        ) AddSchoolDetailSmartBusActivity::class.java else AddCompanyDetailActivity::class.java
                    )
                )
            } else {
                showNoInternetMessage()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Uses the same class choice as the add action, passing companyId, or 0 when the item is null.
     * Unlike add, it does not check for internet. The keyboard is hidden through the root of the
     * view binding, which is cast to FragmentBaseReportBinding.
     */
    override fun onItemClick(item: AddCompanyItem?) {
        launcher.launch(
            Intent(
                requireActivity(), if ("trakzee"
                        .equals(
                            "school",
                            ignoreCase = true
                        )
                ) AddSchoolDetailSmartBusActivity::class.java else AddCompanyDetailActivity::class.java
            ).putExtra("companyId", item?.companyId ?: 0)
        )
        getSessionHelper().setSearchText("")
        Utility.hideKeyboard(activity, (getViewBinding() as FragmentBaseReportBinding).root)
    }

    /**
     * The IDs are stored before reloading because getDataFromServer reads them from the fields.
     */
    override fun onFilterApply(countryId: String, stateId: String) {
        this.countryId =countryId
        this.stateId = stateId
        getDataFromServer()
        logEvent("report_filter", getScreenName())
    }

    /**
     * The dialog gets this fragment as its callback, which is how onFilterApply is reached.
     */
    override fun getFilterDialog(): FilterDialogAddCompany {
        return FilterDialogAddCompany(requireActivity(), this)
    }

    override fun getRecyclerAdapter(): BaseRecyclerAdapter<*, *>? {
        return null
    }

    /**
     * The launcher is unregistered before the base teardown runs.
     */
    override fun onDestroy() {
        launcher.unregister()
        super.onDestroy()
    }
}
