/*
 * Shows the detail table of the digital port fuel report for one vehicle, opened from the summary
 * screen. readIntentExtras takes the vehicle and date range the summary passes in, fetchDetails
 * hands the base class's filter parameters to the presenter, and createTableAdapter builds the
 * table for DigitalPortFuelDetailsItem rows. Tapping a row opens a tracking screen for the same
 * vehicle and range, with the screen class chosen from the session's tracking screen type.
 */
package welratec.trakzee.reports.digitalportfuel

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extension.getTrackingActivityClass
import welratec.trakzee.models.DigitalPortFuelDetailsItem
import welratec.trakzee.models.DigitalPortFuelSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class DigitalPortFuelDetailActivity : BaseReportDetailActivity<DigitalPortFuelDetailsItem>() {
    override fun getDetailHeader(): Void? = null

    /**
     * A null row is ignored. Every row leads to the same tracking screen, because the extras carry
     * the vehicle and the whole report range from fromCalendar and toCalendar rather than anything
     * from the tapped row. fromTripDetail is always true. When isDataAvailable returns false, the
     * error is shown instead.
     */
    override fun onItemClick(data: DigitalPortFuelDetailsItem?) {
        data?.let {
            if (isDataAvailable()) {
                startActivity(
                    Intent(
                        applicationContext,
                        getTrackingActivityClass(sessionHelper.getTrackingScreenType())
                    )
                        .putExtra("vehicleId", vehicleId)
                        .putExtra("vehicleNo", vehicleNo)
                        .putExtra("speedUnit", speedUnit)
                        .putExtra("vehicleType", vehicleType)
                        .putExtra("fromTripDetail", true)
                        .putExtra(
                            "from",
                            fromCalendar.timeInMillis
                        )
                        .putExtra(
                            "to",
                            toCalendar.timeInMillis
                        )
                )
            } else {
                showError()
            }
        }
    }

    /**
     * The summary fragment returns the same report id, so both screens refer to one report.
     */
    override fun getReportId() = "3412"

    override fun fetchDetails() {
        presenter.loadData(reportFilterParams)
    }

    /**
     * These fields are set only when the summary item extra is present; otherwise they keep the
     * base class values. A missing from or to long gives 0, which is the epoch, and a missing
     * datePosition gives 1.
     */
    override fun readIntentExtras() { // read values from intent
        this.intent.getSerializableExtra("digitalPortFuelSummaryData")?.let {
            with(it as DigitalPortFuelSummaryItem) {
                this@DigitalPortFuelDetailActivity.vehicleId = it.vehicleId
                this@DigitalPortFuelDetailActivity.vehicleNo = it.vehicleNo
                this@DigitalPortFuelDetailActivity.fromCalendar.timeInMillis =
                    intent.getLongExtra("from", 0)
                this@DigitalPortFuelDetailActivity.toCalendar.timeInMillis =
                    intent.getLongExtra("to", 0)
                this@DigitalPortFuelDetailActivity.datePosition =
                    intent.getIntExtra(
                        "datePosition",
                        1
                    )
            }
        }
    }

    override fun getTabTitle() =
        "Detail"

    override fun getReportTitle() = getString(R.string.digital_port_fuel_detail)

    override fun getSubtitle() = vehicleNo

    override fun buildTitleItems(headers: List<*>) =
        DigitalPortFuelDetailsItem.getTitleItems(this, headers)


    override fun getReportSubtitle() = vehicleNo

    override fun getReportName() = "digital_port_fuel_detail"

    override fun getEventLabel() = getString(R.string.event)

    override fun getReportTypeId() = "3435"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<DigitalPortFuelDetailsItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    /**
     * Back finishes this activity without calling the superclass handler.
     */
    override fun onBackPressed() {
        finish()
    }
}
