/*
 * Shows the students of one trip attendance row. initViews reads the summary's TripAttendanceItem
 * from the intent and keeps its vehicle and actual trip id, and fetchData then asks the view model
 * for that trip's detail with the base's detail parameters.
 */
package welratec.trakzee.reports.school.tripattendance

import welratec.trakzee.R
import welratec.trakzee.models.TripAttendanceDetailItem
import welratec.trakzee.models.TripAttendanceItem
import welratec.trakzee.reports.BaseReportDetailActivity

/**
 * Detail of a trip attendance row (a TripAttendanceItem under "reportOverviewItem", with the
 * summary's dates): the trip's students and whether each was present.
 */
class TripAttendanceDetailReport : BaseReportDetailActivity<TripAttendanceDetailItem>() {
    /**
     * Stays 0 when the intent holds no TripAttendanceItem, and 0 is then what fetchData sends.
     */
    private var actualTripId = 0

    override fun getReportId() = "1986"

    override fun getDetailReportId() = "1990"

    override fun getReportTitle() = getString(R.string.trip_attendance_detail)

    override fun getReportKey() = "trip_attendance_students"

    override fun getCornerText() = getString(R.string.student_name)

    override fun createTitleItems(headers: List<*>) = TripAttendanceDetailItem.getTitleItems(this, headers)

    override fun initViews() {
        (intent.getSerializableExtra("reportOverviewItem") as? TripAttendanceItem)?.let {
            setVehicleId(it.vehicleId)
            setVehicleNumber(it.vehicleNo)
            actualTripId = it.actualTripId
        }
    }

    override fun fetchData() {
        super.fetchData()
        // Reads actualTripId as initViews left it, so initViews has to run first.
        viewModel.getTripAttendanceDetail(getDetailParams(), actualTripId)
    }
}
