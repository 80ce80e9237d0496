/*
 * Shows the analog-input detail report for one port of one vehicle. The summary item and the date
 * range arrive as intent extras, and initViews copies them into the inherited vehicle fields, the
 * date range and aiPortId. It also fills the port header card, which is visible only in report
 * mode 1. loadReport then sends those values to reportViewModel.getAnalogDataDetail. If the
 * summary extra is missing, aiPortId stays 0 and the inherited fields keep their current values.
 */
package welratec.trakzee.reports.analogdata

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.AnalogDataDetailCardAdapter
import welratec.trakzee.databinding.ActivityBaseReportDetailBinding
import welratec.trakzee.extension.visibleIf
import welratec.trakzee.models.AnalogDataDetailItem
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class AnalogDataDetailActivity : BaseReportDetailActivity<AnalogDataDetailItem>() {

    /**
     * Port whose readings are requested; it is set only from the summary item and is otherwise 0.
     */
    private var aiPortId: Int = 0

    /**
     * Matches the summary screen's report id; getDetailReportId returns the separate id used for
     * this level.
     */
    override fun getReportId(): String = "1397"

    override fun getLayoutInfo(): Pair<Int, Int> = Pair(R.layout.layout_analog_data_detail, 7)

    override fun initViews() {
        val designView =
            (binding as ActivityBaseReportDetailBinding).analogPort

        // The header card is visible only when reportSettings.mode equals 1, though its texts are
        // filled either way.
        designView.root.visibleIf(reportSettings.mode == 1)

        // Without the AnalogDataSummaryData extra the whole block is skipped, so no field or
        // header text is updated.
        intent.getSerializableExtra("AnalogDataSummaryData")?.let {
            val item = it as AnalogDataSummaryItem
            vehicleId = item.vehicleId
            vehicleNo = item.vehicleNo
            aiPortId = item.aiPortId

            // Missing long extras give 0 milliseconds (the epoch), and a missing datePosition
            // gives 1.
            from.timeInMillis = intent.getLongExtra("from", 0)
            to.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)

            designView.tvParameterName.text = item.aiPortNo
            designView.tvParameterValue.text = item.currentVal

            // Icon chosen by the port's image type
            when (item.image) {
                // An image value other than 3, 5, 10 or 107 matches no branch, so the icon stays
                // as the layout defines it.
                3 -> designView.ivParameterIcon.setImageResource(R.drawable.ic_analog_port_3)
                5 -> designView.ivParameterIcon.setImageResource(R.drawable.ic_analog_port_5)
                10 -> designView.ivParameterIcon.setImageResource(R.drawable.ic_analog_port_10)
                107 -> designView.ivParameterIcon.setImageResource(R.drawable.ic_analog_port_107)
            }
        }
    }

    override fun buildTitleItems(headers: List<*>): ArrayList<*> = AnalogDataDetailItem.getTitleItems(this, headers)

    override fun getDetailReportId(): String = "1398"

    override fun getReportType(): String = "Detail"

    override fun getReportTitle(): String = getString(R.string.analog_detail)

    override fun getSubtitle(): String = vehicleNo

    override fun getHeaderTitle(): String = vehicleNo

    override fun getReportKey(): String = "analog_detail"

    override fun getCornerTitle(): String = getString(R.string.ai_port_no)

    /**
     * Tapping a row does nothing, because no deeper level is opened from here.
     */
    override fun onItemClick(item: AnalogDataDetailItem) {}

    override fun loadReport() {
        // Sends the values set in initViews together with the headers the user selected.
        reportViewModel.getAnalogDataDetail(vehicleId, from, to, aiPortId, selectedHeaders)
    }

    override fun createCardAdapter(): AnalogDataDetailCardAdapter = AnalogDataDetailCardAdapter(this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<AnalogDataDetailItem> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
}
