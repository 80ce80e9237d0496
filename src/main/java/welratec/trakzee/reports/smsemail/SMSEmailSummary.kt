/*
 * Shows the SMS/email summary report as a table or as cards, and lets the user open one row in
 * detail. Loading starts either at once or only after the filter dialog, depending on
 * Utility.shouldLoadWithoutFilter(). onFilterApplied stores the chosen vehicle ids in vehicleIds,
 * which both later loads and exports read. loadReportData runs the base step first and then
 * requests the summary from the report view model. A card tap opens SMSEmailDetailActivity with
 * the row and the current date range as extras.
 */
package welratec.trakzee.reports.smsemail

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.SmsEmailSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.SMSEmailSummayModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import java.io.Serializable

class SMSEmailSummary : BaseReportFragment<SMSEmailSummayModel>() ,
    FilterDialog.FilterClickIntegration {
    /**
     * Stays null until a filter is applied. Loads pass it as it is, while exports turn null into
     * an empty string.
     */
    private var vehicleIds : String?= null

    override fun initViews() {
        if (Utility.shouldLoadWithoutFilter()) {
            loadReportData()
        } else {
            // If getFilterDialog returns null, nothing is shown and this path starts no load.
            getFilterDialog()?.show()
        }
        // Export the report in the chosen format for the selected vehicles
        setOnExportClickListener{
            // While vehicleIds is null, an empty vehicle filter is sent.
            getReportViewModel().exportReport(
                getStartCalendar(), getEndCalendar(), it, getReportId(), RequestParamFilter(
                    vehicleIds = vehicleIds.orEmpty()
                )
            )
            showLoading() }

    }

    override fun getReportId(): String? = "1244"

    override fun getScreenName(): String = "sms_email_summary"

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return SMSEmailSummayModel.getTitleItems(requireActivity(),headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
       // Uses the generic adapter with no subclass, and the unchecked cast only passes the raw
       // list through.
       return BaseTableAdapter<SMSEmailSummayModel>(fixTableLayout, titleItems as ArrayList<Nothing>,bottomTextItems,cornerText)
    }

    override fun getDetailReportId(): String? = "1245"

    override fun getCornerText(): String =  requireActivity().getString(R.string.master_object)

    override fun getReportTitle(): String =  requireActivity().getString(R.string.sms_email_summary)

    override fun getReportSubtitle(): String = requireActivity().getString(R.string.sms_email_summary)

    override fun getReportType(): String ="Overview"

    override fun createFilterDialog(): BaseFilterDialog? = FilterDialog(requireActivity(), this)

    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        // Only the vehicle ids are kept, and the company and branch ids are dropped. The options
        // menu is invalidated so it is rebuilt before the data reloads.
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        updateFilterLabel("Filter")
        loadReportData()
        logEvent("report_filter", getScreenName())
    }

    override fun createCardAdapter() = SmsEmailSummaryCardAdapter()

    override fun getCardLayoutConfig(): Pair<Int, Int> = Pair(R.layout.item_sms_email_summary, 8)


    override fun loadReportData() {
        // The base step runs before the summary request is sent.
        super.loadReportData()
        getReportViewModel().loadSmsEmailSummary(getStartCalendar(),getEndCalendar(),vehicleIds,getRequestParamFilter())
    }

    override fun onCardItemClick(item: SMSEmailSummayModel) {
        startActivity(
            Intent(activity, SMSEmailDetailActivity::class.java)
                .putExtra("travelSummaryData", item as Serializable)
                .putExtra("from", getStartCalendar().time.time)
                .putExtra("to", getEndCalendar().time.time)
                .putExtra("datePosition", getDatePosition())
        )
        // Clears the search query after the detail screen has been started.
        getMainViewModel().updateSearchQuery("")
    }
}
