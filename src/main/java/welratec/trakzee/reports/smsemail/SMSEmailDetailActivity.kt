/*
 * Shows the SMS/email detail report for one object, and is opened from the summary screen with the
 * extras that screen sets when a card is tapped. initViews restores the vehicle, object number,
 * date range and date position from those extras. loadDetailData then asks the detail view model
 * for rows using that restored state. The rows are shown through the table adapter or card adapter
 * built here.
 */
package welratec.trakzee.reports.smsemail

import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.SMSEmailDetailAdapter
import welratec.trakzee.adapter.card.SmsEmailDetailCardAdapter
import welratec.trakzee.databinding.ActivityBaseReportDetailBinding
import welratec.trakzee.models.SMSEmailDetailModel
import welratec.trakzee.models.SMSEmailSummayModel
import welratec.trakzee.reports.BaseReportDetailActivity

class SMSEmailDetailActivity : BaseReportDetailActivity<SMSEmailDetailModel>() {

    override fun initViews() {
        // The extra keys here must match the ones put by SMSEmailSummary.onCardItemClick. If the
        // model extra is missing, the cast yields null and the whole block is skipped, so vehicle,
        // object number and dates keep their earlier values.
        val summary = intent.getSerializableExtra("travelSummaryData") as SMSEmailSummayModel?
        summary?.let {
            setVehicleId(it.vehicleId)
            setObjectNumber(it.objectNumber)
            // The range arrives as epoch milliseconds, and a missing extra becomes 0, the epoch
            // start.
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0)
            // Falls back to position 1 when the extra is absent.
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }
        (binding as ActivityBaseReportDetailBinding).panelTableView.fixTableLayout.apply {
            setVerticalHeaderTextColor(ContextCompat.getColor(this@SMSEmailDetailActivity, R.color.report_header_text))

        }
    }

    override fun getCardLayout(): Pair<Int, Int> = Pair(R.layout.item_sms_email_detail, 6)

    override fun loadDetailData() {
        getDetailViewModel().loadSmsEmailDetail(getVehicleId(),getFromCalendar(),getToCalendar(),getDetailRequestParam())
    }

    override fun getScreenName(): String = "sms_email_detail"

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return SMSEmailDetailModel.getTitleItems(this,headers)
    }
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        // The cast is unchecked, so a list of another element type passes here and fails only when
        // its items are read as SMSEmailDetailModel.
        return SMSEmailDetailAdapter(fixTableLayout, titleItems as ArrayList<SMSEmailDetailModel>, bottomTextItems, cornerText)
    }
    /**
     * These are the same ids the summary fragment returns for its report and its detail report.
     */
    override fun getReportId(): String? = "1244"

    override fun getDetailReportId(): String? = "1245"

    override fun getCornerText(): String = getString(R.string.master_alert_type)

    override fun getExportSubtitle(): String = getObjectNumber()

    override fun getReportTitle(): String = getString(R.string.sms_email_detail)

    override fun getReportSubtitle(): String= getObjectNumber()

    override fun getReportType(): String = "Detail"

    override fun createCardAdapter() = SmsEmailDetailCardAdapter(this)
    /**
     * Tapping a card on this screen has no action.
     */
    override fun onCardItemClick(item: SMSEmailDetailModel) {}
}
