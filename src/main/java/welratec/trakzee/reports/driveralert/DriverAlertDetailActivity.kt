/*
 * Shows one driver's alert details for a date range, starting from a summary row and dates passed
 * in as intent extras. initViews copies the row's driver id, name, alarm category and company id
 * into fields and sets the base class's from/to calendars. fetchDetails then sends those same
 * values, with the base request params, to the detail view model. The other overrides give the
 * base class fixed report ids, titles, a card adapter and a plain table adapter.
 */
package welratec.trakzee.reports.driveralert

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import kotlin.Pair

import welratec.trakzee.R
import welratec.trakzee.adapter.card.DriverAlertDetailCardAdapter
import welratec.trakzee.models.DriverAlertDetailModel
import welratec.trakzee.models.DriverAlertSummaryModel
import welratec.trakzee.reports.BaseReportDetailActivity

class DriverAlertDetailActivity : BaseReportDetailActivity<DriverAlertDetailModel>() {

    /**
     * These four fields keep their defaults of 0 and an empty name when no summary extra arrives,
     * and fetchDetails then sends those defaults.
     */
    private var driverId: Int = 0
    private var driverName: String = ""
    private var alarmCategoryId: Int = 0
    private var companyId: Int = 0

    override fun getLayoutInfo(): Pair<Int, Int> = Pair(R.layout.layout_driver_alert_detail, 6)

    override fun createCardAdapter(): DriverAlertDetailCardAdapter {
        return DriverAlertDetailCardAdapter(this)
    }

    override fun getReportId(): String = "2329"

    override fun initViews() {
        // The key must match the one DriverAlertSummary writes; if the extra is missing, the let
        // block is skipped and the calendars and date position stay as the base class set them.
        val summaryModel =
            intent.getSerializableExtra("DriverAlertSummaryData") as DriverAlertSummaryModel?
        summaryModel?.let { model ->
            driverId = model.driverId
            driverName = model.driver
            alarmCategoryId = model.alarmCategoryId
            companyId = model.companyId
            getFromCalendar().apply {
                // These are epoch millis written from the summary's calendars; the fallback of 0
                // only applies inside this block, so it needs the summary extra to be present.
                timeInMillis = intent.getLongExtra("from", 0)
            }
            getToCalendar().apply {
                timeInMillis = intent.getLongExtra("to", 0)
            }
            // Falls back to 1 when the summary did not pass a position.
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }

        // Colour the corner header text of the table
        getAdapter()?.addCornerItemListener { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(this@DriverAlertDetailActivity, R.color.table_corner_text))
        }
    }

    override fun fetchDetails() {
        getDetailViewModel().getDriverAlertDetail(driverId, getFromCalendar(), getToCalendar(), alarmCategoryId, companyId, getRequestParams())
    }

    override fun getFileName(): String = getReportFileName()

    override fun onItemSelected(item: DriverAlertDetailModel) {

    }

    override fun getTabName(): String {
       return "Overview"
    }

    override fun getReportTitle(): String {
        return getString(R.string.driver_alert_detail)
    }

    override fun getSubtitle(): String {
       return driverName
    }

    override fun getReportKey(): String {
       return "drive_alert_detail"
    }

    override fun getCornerTitle(): String {
        return getString(R.string.alert_generation_time)
    }

    override fun getDetailReportId(): String = "2333"

    override fun buildTitleItems(headers: List<*>): ArrayList<*> {
        return DriverAlertDetailModel.getTitleItems(this, headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<DriverAlertDetailModel> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
}
