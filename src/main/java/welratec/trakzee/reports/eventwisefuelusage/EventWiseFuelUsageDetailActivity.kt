/*
 * Shows the detail rows of the event-wise fuel usage report for one vehicle chosen on the summary
 * screen. initViews reads the serialized summary row and the from/to epoch millis from the
 * launching intent, and sets vehicleId, the object number and the base class's start and end
 * calendars. getReportData then formats those calendars as "dd-MM-yyyy HH:mm:ss" and asks the view
 * model for the detail, so initViews has to run before the first request. Columns come from the
 * detail model's fixed title list.
 */
package welratec.trakzee.reports.eventwisefuelusage

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.EventWiseFuelUsageDetailModel
import welratec.trakzee.models.EventWiseFuelUsageSummaryModel
import welratec.trakzee.reports.BaseReportDetailActivity

class EventWiseFuelUsageDetailActivity : BaseReportDetailActivity<EventWiseFuelUsageDetailModel>() {
    /**
     * Stays "0" until initViews copies the vehicle id from the summary row; status keeps "Open"
     * because nothing in this class reassigns it.
     */
    private var vehicleId = "0"
    private var status = "Open"
    private var objectNumber: String? = ""

    override fun getReportApiServiceID(): String {
        return "2580"
    }

    override fun getSubscriptionApiServiceID(): String {
        return "2576"
    }

    override fun getFileName(): String {
        return "event_wise_fuel_usage_detail"
    }

    override fun getReportTitle(): String {
        return getString(R.string.event_wise_fuel_usage_detail)
    }

    override fun getSubTitle(): String {
        return getString(R.string.event)
    }

    /**
     * Info taps do nothing, since this screen is the deepest level of the report.
     */
    override fun onInfoClick(item: EventWiseFuelUsageDetailModel) {}
    override fun groupICON(): Nothing? {
        return null
    }

    override fun setHeaderTitle(): String {
        return "Detail"
    }

    override fun initReportAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<EventWiseFuelUsageDetailModel> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun initHeaders(headers: List<*>): ArrayList<*> {
        // The passed headers are ignored and the columns always come from the detail model's own
        // title items.
        return EventWiseFuelUsageDetailModel.getTitleItems(this)
    }

    override fun initViews() {
        intent?.let { intent ->
            val item = intent.getSerializableExtra("EventWiseFuelUsage") as EventWiseFuelUsageSummaryModel
            vehicleId = item.vehicleId.toString()
            objectNumber = item.objectNumber
            setObjectNumber(item.objectNumber)

            // A missing "from" or "to" extra defaults to 0, which puts that calendar at the epoch.
            startDateTimeCalendar.timeInMillis = intent.getLongExtra("from", 0)
            endDateTimeCalendar.timeInMillis = intent.getLongExtra("to", 0)
        }
    }

    override fun getReportData() {
        // The base handling runs before this screen's own request is issued.
        super.getReportData()
        reportViewModel.getEventWiseFuelUsageDetail(
            sessionHelper.userId,
            DateUtility.formatDate(
                "dd-MM-yyyy HH:mm:ss",
                startDateTimeCalendar.time
            ),
            DateUtility.formatDate(
                "dd-MM-yyyy HH:mm:ss",
                endDateTimeCalendar.time
            ),
            vehicleId, status, sessionHelper.timeZone
        )
    }

    override fun pdfFilterInfo(): String {
        // PDF and Excel exports share the same default filter text.
        return getDefaultFilterInfo()
    }

    override fun excelFilterInfo(): String {
        return getDefaultFilterInfo()
    }

}
