/*
 * Shows the detail rows for one trip failure chosen in the summary report. initViews reads the
 * TripFailureItem passed as "dataItem". It uses the item's tripName as the title and its pid as
 * the detail id. loadTableData then requests the rows for that id. The title, subtitle and header
 * all show the same detail title.
 */
package welratec.trakzee.reports.school.tripfailure

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.school.tripfailure.adapter.TripFailureDetailAdapter
import welratec.trakzee.reports.school.tripfailure.model.TripFailureDetailItem
import welratec.trakzee.reports.school.tripfailure.model.TripFailureItem

class TripFailureDetailActivity : BaseReportDetailActivity<TripFailureDetailItem>() {

    override fun getReportId() = "3816"
    override fun createAdapter() = TripFailureDetailAdapter()

    override fun loadTableData() {
        super.loadTableData()
        viewModel.getTripFailureDetail(detailId)
    }

    override fun initViews() {
        // If the extra is missing, neither the title nor the detail id is set here, so
        // loadTableData requests whatever detailId the base class already holds.
        if (intent.getSerializableExtra("dataItem") != null) {
            val reportDataItem =
                intent.getSerializableExtra("dataItem") as TripFailureItem
            updateDetailTitle(reportDataItem.tripName)
            updateDetailId(
                reportDataItem.pid
            )
        }
    }

    override fun getTabName() = "Detail"

    override fun getTitleText() = detailTitle

    override fun getSubtitle() = detailTitle

    override fun getTitleItems(headers: List<*>) =
        TripFailureDetailItem.getTitleItems(this, headers)

    override fun getHeaderTitle() = detailTitle

    override fun getReportName() = "trip_failure_detail"

    override fun getObjectLabel() = getString(R.string.sr_no)

    override fun getDetailReportId() = "3817"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<TripFailureDetailItem> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    /**
     * Detail rows have no drill-down.
     */
    override fun onItemClick(item: TripFailureDetailItem) {
        // No action
    }
}
