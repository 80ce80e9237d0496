/*
 * Shows the fuel expense rows of one vehicle, opened from the summary list with the chosen summary
 * row and the from/to times in its intent. initViews copies the vehicle name, pId, vehicle id and
 * date range into the base class state, and fetchData reads those values when it asks the detail
 * view model for rows. A bill tap in either the card or table adapter comes back here and asks the
 * view model for a file link while showing loading. The observer set in initViews then hides
 * loading and either opens the link or shows the error.
 */
package welratec.trakzee.reports.fuelexpense

import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.FuelExpenseDetailTableAdapter
import welratec.trakzee.adapter.card.FuelExpenseDetailsCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelExpenseDetailItem
import welratec.trakzee.models.FuelExpenseSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class FuelExpenseDetailActivity : BaseReportDetailActivity<FuelExpenseDetailItem>(),
    FuelExpenseDetailsCardAdapter.OnDownloadClickListener,
    FuelExpenseDetailTableAdapter.OnIconClickListener {

    override fun getModuleId(): String = "3520"
    override fun getSubModuleId(): String = "3521"
    override fun getReportKey(): String = "fuel_expense_detail"
    override fun getReportType(): String = "Detail"
    override fun getReportTitle(): String = getString(R.string.fuel_expense_detail)
    override fun getHeaderTitle(): String = getVehicleName()
    override fun getCornerText(): String = getString(R.string.expense_date)
    override fun getFileName(): String = getVehicleName()

    override fun getLayoutSpec() = Pair(R.layout.item_fuel_expense_detail, 4)

    /**
     * The activity is passed both times and implements the card adapter's OnDownloadClickListener,
     * so card download taps reach onDownloadClick.
     */
    override fun createCardAdapter(): FuelExpenseDetailsCardAdapter = FuelExpenseDetailsCardAdapter(this, this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): FuelExpenseDetailTableAdapter = FuelExpenseDetailTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)

    override fun fetchData() {
        getDetailViewModel().getFuelExpenseDetail(getVehicleId(), getFromCalendar(), getToCalendar(), getPId(), getReportFilterParams())
    }

    override fun createTitleItems(headers: List<*>): ArrayList<*> =
        FuelExpenseDetailItem.getTitleItems(this, headers)

    override fun initViews() {
        // If the summary extra is absent, none of the vehicle fields or dates are set here.
        intent.getSerializableExtra("fuelExpenseSummaryData")?.let { data ->
            data as FuelExpenseSummaryItem
            setVehicleName(data.vehicle)
            setPId(data.pId)
            setVehicleId(data.vehicleID)
            // A missing "from" or "to" extra falls back to 0, so the calendar is set to the epoch.
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0)
        }
        // Opens the bill's file link once it has been resolved
        getDetailViewModel().getFileLinkResult().observe(this) {
            showLoading(false)
            when (it) {
                is Result.Success -> {
                    // "--" and the empty string both mean there is no link, so nothing is opened,
                    // although loading was already hidden above.
                    if (it.data.fileLink != "--" && it.data.fileLink != "") {
                        Utility.openUrl(this, it.data.fileLink)
                    }
                }
                is Result.Error -> showMessage(it.message)
            }
        }
    }

    override fun onDownloadClick(item: FuelExpenseDetailItem) {
        // A bill value of "--" or empty means no bill, so a message is shown and no request is
        // made. Loading is switched on only when a request goes out, and the file link observer
        // switches it off.
        if (item.downloadBill != "--" && item.downloadBill != "") {
            getDetailViewModel().requestFileLink(item.downloadBill)
            showLoading(true)
        } else showMessage(getString(R.string.bill_not_available))
    }

    override fun onIconClick(item: FuelExpenseDetailItem?) {
        // Unlike onDownloadClick, a table icon tap with no bill shows no message and does nothing.
        if (item?.downloadBill != "--" && item?.downloadBill != "") {
            getDetailViewModel().requestFileLink("${item?.downloadBill}")
            showLoading(true)
        }
    }

    override fun onItemClick(item: FuelExpenseDetailItem) {
    }
}
