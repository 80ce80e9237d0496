/*
 * Shows toll distance details for one vehicle, opened from the toll distance summary. initReport
 * reads the summary row, the from/to times in millis and the date position from the intent, then
 * sets the vehicle and both calendars. loadDetails requests details for that vehicle id and
 * calendar range. The titles all come from the vehicle title, and tapping a row does nothing.
 */
package welratec.trakzee.reports.tolldistance

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TollDetailCardAdapter
import welratec.trakzee.models.TollDistanceDetailItem
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TollDistanceDetailActivity : BaseReportDetailActivity<TollDistanceDetailItem>() {

    override fun getReportId() = "3465"

    override fun createCardAdapter() = TollDetailCardAdapter(this)

    override fun loadDetails() {
        detailViewModel().loadTollDistanceDetail(vehicleId().toString(), startCalendar(), endCalendar())
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = BaseTableAdapter<TollDistanceDetailItem>(
        fixTableLayout, titleItems, bottomTextItems, cornerText
    )

    override fun initReport() {
        // When the "tollSummaryData" extra is absent, nothing in this block runs and the vehicle
        // and calendars keep the base class's values. An extra of any other type fails the cast.
        intent.getSerializableExtra("tollSummaryData")?.let { data ->
            data as TollDistanceItem
            setVehicleNo(data.vehicleNo)
            setVehicleId(data.vehicleId.toInt())
            // A missing "from" or "to" extra sets that calendar to 0 millis, which is the epoch.
            startCalendar().timeInMillis = intent.getLongExtra("from", 0)
            endCalendar().timeInMillis = intent.getLongExtra("to", 0)

            // The date position falls back to 1 when the extra is absent.
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }
    }


    override fun getHeaderTitle() = vehicleTitle()
    override fun getDetailTitle() = vehicleTitle()

    override fun getReportKey() = "toll_distance_detail"
    override fun getPermissionId() = "3466"

    override fun getCornerLabel() = getString(R.string.master_no)

    override fun openDetail(item: TollDistanceDetailItem) {

    }

    override fun getPageName() = "Detail"

    override fun getSubtitle() = vehicleTitle()

    override fun buildTitleItems(headers: List<*>) = TollDistanceDetailItem.getTitleItems(this, headers)

    override fun onBackPressed() {
        // Pressing back simply finishes this activity.
        finish()
    }
}
