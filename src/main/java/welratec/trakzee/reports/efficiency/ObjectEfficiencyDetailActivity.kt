/*
 * Shows the efficiency detail report for one vehicle, opened from the summary list. initViews
 * reads the summary item, date range and date position from the intent extras set by
 * EfficiencySummary. It keeps the vehicle id as a string for loadReport, which asks the detail
 * view model for that vehicle's data between the start and end calendars.
 */
package welratec.trakzee.reports.efficiency

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import java.util.ArrayList

import welratec.trakzee.R
import welratec.trakzee.adapter.card.ObjectEfficiencyDetailCardAdapter
import welratec.trakzee.models.EfficiencySummaryItem
import welratec.trakzee.models.ObjectEfficiencyDetailItem
import welratec.trakzee.reports.BaseReportDetailActivity

class ObjectEfficiencyDetailActivity : BaseReportDetailActivity<ObjectEfficiencyDetailItem>() {

    /**
     * Stays empty unless initViews finds the summary extra, and loadReport sends whatever value it
     * holds.
     */
    private var vehicleId: String = ""

    override fun getTabTitle(): String = "Detail"

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return ObjectEfficiencyDetailItem.getTitleItems(this,headers)
    }

    override fun initViews() {
        // If the extra is absent, nothing here runs: the vehicle id, calendars and date position
        // keep their existing values.
        intent.getSerializableExtra("objectEfficiencySummaryData")?.let {
            // This is a hard cast, so an extra of another serializable type throws
            // ClassCastException.
            val data = it as EfficiencySummaryItem
            setVehicleId(data.vehicleId)
            vehicleId = data.vehicleId.toString()
            setVehicleNumber(data.vehicleNo)

            // A missing "from" or "to" extra sets the calendar to epoch 0, and a missing date
            // position defaults to 1.
            getStartCalendar().timeInMillis = intent.getLongExtra("from", 0L)
            getEndCalendar().timeInMillis = intent.getLongExtra("to", 0L)
            setDatePosition(intent.getIntExtra("datePosition",1))
        }

    }
    override fun onItemClick(item: ObjectEfficiencyDetailItem) {

    }

    override fun getCornerText(): String = getString(R.string.date)

    override fun getTitleText(): String = getString(R.string.object_efficiency)

    override fun getSubtitle(): String = getDefaultSubtitle()

    override fun getLayoutSpan() = Pair(R.layout.item_object_efficiency_detail, 8)

    override fun createTableAdapter(
        v: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerTextTitle: String
    ): BaseTableAdapter<ObjectEfficiencyDetailItem> {
        return BaseTableAdapter(v, titleItems, bottomTextItems, cornerTextTitle)
    }

    override fun getDetailSubtitle(): String = getDefaultSubtitle()

    override fun getReportName(): String = "object_efficiency_detail"

    override fun getReportId(): String = "3353"

    override fun getDetailReportId(): String = "3354"

    override fun createCardAdapter(): ObjectEfficiencyDetailCardAdapter {
        return ObjectEfficiencyDetailCardAdapter(this)
    }

    override fun loadReport() {
        super.loadReport()
        // The base load runs first, and then the detail request is sent with the stored vehicle id
        // and the current start and end calendars.
        getDetailViewModel().loadObjectEfficiencyDetail(getStartCalendar(), vehicleId, getEndCalendar())
    }
}
