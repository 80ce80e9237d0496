package welratec.trakzee.reports.ac

import welratec.trakzee.R
import welratec.trakzee.adapter.card.ReportCardAdapter
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.AcSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

/** The AC detail: the spells of AC on of the vehicle of an AC summary row, for the summary's dates. */
class AcDetailActivity : BaseReportDetailActivity<AcDetailItem>() {

    override fun getReportId() = "1429"
    override fun getDetailReportId() = "1430"
    override fun getReportTitle() = getString(R.string.ac_detail)
    override fun getReportKey() = "ac_detail"
    override fun getLayoutInfo() = Pair(R.layout.layout_ac_summary_loading, 4)

    override fun initViews() {
        // Reads the extras put by AcSummary.onItemClick.
        (intent.getSerializableExtra("acSummaryData") as? AcSummaryItem)?.let { item ->
            vehicleId = item.vehicleId
            vehicleNo = item.vehicleNo
        }
    }

    override fun createTitleItems(headers: List<*>) = AcDetailItem.getTitleItems(this, headers)

    override fun createCardAdapter() = ReportCardAdapter<AcDetailItem>(AcDetailItem.columns)

    override fun refreshData() {
        super.refreshData()
        viewModel.fetchAcDetail(vehicleId, fromCalendar, toCalendar, reportFilter)
    }
}
