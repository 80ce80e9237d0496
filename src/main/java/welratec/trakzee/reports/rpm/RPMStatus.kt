/*
 * Shows an RPM status table as a BaseReportFragment, with no card view because createCardAdapter
 * returns null. Start-up either loads at once or opens the filter dialog, whose onFilterClick
 * callback stores the vehicle ids and reloads. Loading asks the view model for status by vehicle
 * ids only, with no date range, and first-column cells are recoloured as the table binds them.
 */
package welratec.trakzee.reports.rpm

import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.RPMStatusItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class RPMStatus : BaseReportFragment<RPMStatusItem>(), FilterDialog.FilterClickIntegration {

    override fun getReportId() = "1864"

    override fun getObjectTitle(): String {
        return requireActivity().getString(R.string.status)
    }

    override fun getExtraParam(): String {
        return "1864"
    }

    override fun createCardAdapter(): Nothing? {
        return null
    }

    override fun onItemClick(item: RPMStatusItem?) {
    }

    override fun initViews() {
        // Registered through a safe call, so if the table adapter is still null here no
        // recolouring happens; otherwise each bound first-column text view gets the
        // rpm_status_text colour.
        getTableAdapter()?.setOnFirstColumnBindListener { row, textView, overlay, tableScrollView ->
            textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.rpm_status_text))
        }
        if (Utility.isFilterSkipped()) loadData() else getFilterDialog()?.show()
    }

    override fun loadData() {
        super.loadData()
        getReportViewModel().loadRpmStatus(vehicleIds)
    }

    /**
     * Starts as "0", so a load with the filter skipped sends "0" rather than null; each filter
     * choice replaces it.
     */
    private var vehicleIds: String = "0"

    override fun onFilterClick(companyIds: String, branchIds: String, vehicleIds: String) {
        // Set before loadData so the reload uses the selected vehicles; company and branch ids are
        // not kept.
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        logUserAction("Filter")
        loadData()
        logAnalyticsEvent("report_filter", getReportKey())
    }

    override fun getCategory(): String {
        return "Overview"
    }

    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialog(
            requireActivity(),
            this
        )

    override fun getReportTitle(): String {
        return requireActivity().getString(R.string.rpm_status)
    }

    override fun getHeaderTitle(): String {
        return requireActivity().getString(R.string.rpm_status)
    }

    override fun createTitleItems(headers: List<*>): ArrayList<TitleItem> {
        return RPMStatusItem.getTitleItems(
            requireActivity(),
            headers as List<String>
        )
    }

    override fun getReportKey(): String {
        return "rpm_status"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<RPMStatusItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
}
