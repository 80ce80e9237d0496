package welratec.trakzee.reports.school.tripstatus

import welratec.trakzee.R
import welratec.trakzee.models.TripStatusDetailItem
import welratec.trakzee.models.TripStatusItem
import welratec.trakzee.reports.BaseReportDetailActivity

/**
 * Detail of a trip status row (a TripStatusItem under "reportOverviewItem", with the summary's
 * dates): the trip's check points, when the bus was due and when it came.
 */
class TripStatusDetailActivity : BaseReportDetailActivity<TripStatusDetailItem>() {
    private var actualTripId = 0

    override fun getReportId() = "1985"

    override fun getDetailReportId() = "2001"

    override fun getReportTitle() = getString(R.string.trip_status)

    override fun getReportKey() = "trip_status_detail"

    override fun getCornerText() = getString(R.string.checkpoint_name)

    override fun createTitleItems(headers: List<*>) = TripStatusDetailItem.getTitleItems(this, headers)

    override fun initViews() {
        (intent.getSerializableExtra("reportOverviewItem") as? TripStatusItem)?.let {
            setVehicleId(it.vehicleId)
            setVehicleNumber(it.vehicleNo)
            actualTripId = it.actualTripId
        }
    }

    override fun fetchData() {
        super.fetchData()
        viewModel.getTripStatusDetail(getDetailParams(), actualTripId)
    }
}
