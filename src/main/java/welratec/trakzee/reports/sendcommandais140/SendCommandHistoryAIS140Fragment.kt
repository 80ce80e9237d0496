/*
 * Shows the AIS140 command history for one IMEI over a fixed date range, both passed in as
 * arguments by SendCommandHistoryAIS140Activity. Date selection, the filter button and the report
 * option menu item are all hidden, so the user cannot change the query. The report is fetched once
 * initViews has copied the arguments into fields. Rows appear both through a card adapter and
 * through the generic BaseTableAdapter.
 */
package welratec.trakzee.reports.sendcommandais140

import android.view.Menu
import android.view.MenuInflater
import welratec.trakzee.R
import welratec.trakzee.adapter.card.SendCommandHistoryAIS140CardAdapter
import welratec.trakzee.models.SendCommandHistoryAIS140Item
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

class SendCommandHistoryAIS140Fragment : BaseReportFragment<SendCommandHistoryAIS140Item>() {

    /**
     * initViews fills these from the arguments. They stay 0L and empty if no arguments are
     * present.
     */
    private var imeiNo: Long = 0L
    private var fromDate: String = ""
    private var toDate: String = ""

    override fun getCategoryName() = "Overview"

    override fun isDateSelectionEnabled() = false

    /**
     * initViews must set the fields before this runs; otherwise the request is sent with the
     * default values.
     */
    override fun fetchReport() {
        super.fetchReport()
        getReportViewModel().getSendCommandHistoryAis140(imeiNo, fromDate, toDate)
    }

    override fun getReportId() = "4301"

    override fun getTitle() = requireActivity().getString(R.string.send_command_history_ais140)

    override fun getSubtitle() = requireActivity().getString(R.string.send_command_ais140)

    override fun createCardAdapter() = SendCommandHistoryAIS140CardAdapter()

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: java.util.ArrayList<*>,
        bottomTextItems: java.util.ArrayList<*>,
        cornerText: String
    ) = BaseTableAdapter<SendCommandHistoryAIS140Item>(fixTableLayout, titleItems, bottomTextItems, cornerText)

    /**
     * The dialog gets a null listener, and initViews hides the filter button.
     */
    override fun createFilterDialog() = FilterDialog(requireActivity(), null)

    override fun createTitleItems(headers: List<*>) =
        SendCommandHistoryAIS140Item.getTitleItems(headers)

    override fun getReportName() = "send_command_history_ais_140"

    override fun getCornerLabel() = requireActivity().getString(R.string.imei_no)

    override fun getBottomText() = ""

    override fun onItemClick(item: SendCommandHistoryAIS140Item) {
    }

    override fun initViews() {
        // If arguments are null, the let block is skipped and the defaults above are used.
        arguments?.let {
            imeiNo = it.getLong("imeiNo", 0L)
            fromDate = it.getString("from") ?: ""
            toDate = it.getString("to") ?: ""
        }
        getOptionsMenuItem()?.isVisible = false
        setFilterButtonVisible(false)
        fetchReport()
    }

    /**
     * The report option item is hidden each time the menu is created, so it stays hidden after the
     * menu is invalidated.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.action_report_option).isVisible = false
    }
}
