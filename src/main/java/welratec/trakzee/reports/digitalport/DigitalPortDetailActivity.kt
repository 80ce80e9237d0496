/*
 * Shows the detail rows for one digital port of one vehicle, opened from DigitalPortSummary with a
 * DigitalPortSummaryItem.Ports under "digitalPortSummaryData" plus "from", "to" and "datePosition"
 * extras. initViews copies the vehicle id and number, the port name and number, and the date range
 * into base-class state. fetchReportData then gives the port name to the card adapter and requests
 * the port detail. The response list of DigitalPortDetailItem is flattened into its events, so
 * each event becomes one row.
 */
package welratec.trakzee.reports.digitalport

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.DigitalPortDetailCardAdapter
import welratec.trakzee.models.DigitalPortDetailItem
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class DigitalPortDetailActivity : BaseReportDetailActivity<DigitalPortDetailItem.Events>(){
    /**
     * port is the display name handed to the card adapter, and portNo is the value sent in the
     * request; both stay null until initViews reads the extra.
     */
    private var port: String? = null
    private var portNo: String? = null
    override fun getReportId(): String {
        return "1285"
    }

    override fun getScreenName(): String {
        return "digital_port_detail"
    }

    override fun getCardLayoutInfo(): Pair<Int, Int> {
        return Pair(R.layout.item_digital_port_detail,4)
    }

    override fun getReportName(): String {
        return getString(R.string.digital_ports_daily_summary)
    }

    override fun getCornerText(): String {
        return getString(R.string.status)
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    /**
     * Title and export title are the vehicle number, which initViews sets from the extra.
     */
    override fun getReportTitle(): String {
        return getVehicleNo()
    }

    override fun getExportTitle(): String {
        return getVehicleNo()
    }

    override fun getCardAdapter(): DigitalPortDetailCardAdapter {
        return  DigitalPortDetailCardAdapter(this)
    }

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return DigitalPortDetailItem.Events.getTitleItems(this,headers)
    }

    override fun onItemClick(item: DigitalPortDetailItem.Events) {
    }

    override fun getTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<DigitalPortDetailItem.Events>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun getDetailReportId(): String {
       return "1286"

    }
    override fun initViews() {
        // Base state changes only when the summary extra is present; without it the vehicle, port
        // and range keep their earlier values.
        if (intent.getSerializableExtra("digitalPortSummaryData") != null) {
            val item =
                intent.getSerializableExtra("digitalPortSummaryData") as DigitalPortSummaryItem.Ports
            setVehicleId(item.vehicleId)
            setVehicleNo(item.vehicleNo)
            port = item.port
            portNo = item.portNo
            // Missing "from" or "to" extras set the calendar to 0 milliseconds, and a missing
            // "datePosition" becomes 1.
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0)
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }
        // The header colour is set whether or not the extra was present.
        getBinding().panelTableView.fixTableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                this,
                R.color.vertical_header_text
            )
        )
    }

    /**
     * Events are appended in item order, so two items with 3 and 2 events give 5 rows; data that
     * is not a list goes to the base parser.
     */
    override fun parseReportData(data: Any): ArrayList<*> {
        if (data is ArrayList<*>) {
            val list = arrayListOf<DigitalPortDetailItem.Events>()
            (data as ArrayList<DigitalPortDetailItem>).forEach {
                list.addAll(it.events)
            }
            return list
        }
        return super.parseReportData(data)
    }

    override fun fetchReportData() {
        super.fetchReportData()

        (getRecyclerAdapter() as? DigitalPortDetailCardAdapter)?.setPortName(port!!)

        getReportViewModel().getDigitalPortDetail(
            getVehicleId(),
            portNo,
            getFromCalendar(),
            getToCalendar(),
            getRequestParam()
        )
    }


}
