/*
 * A detail screen shows the trips behind one unplanned usage summary row. initViews reads the
 * summary item from the intent, sets the vehicle, entity and date range, and then calls
 * refreshData. fetchData sends requestParams to viewModel.fetchDetails. Rows can be shown as cards
 * or in a table, and both offer playback through the activity class named in the app preference
 * activityName.
 */
package welratec.trakzee.reports.school.unplannedusagesummary

import android.content.Intent
import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extension.formatSpeedUnit
import welratec.trakzee.extension.toActivityClass
import welratec.trakzee.models.UnplannedUsageDetailItem
import welratec.trakzee.models.UnplannedUsageSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class UnplannedUsageSummaryDetailReport : BaseReportDetailActivity<UnplannedUsageDetailItem>() {

    /**
     * The launch target is resolved once, when the adapter is built, from the preference
     * activityName through toActivityClass.
     */
    override fun createAdapter() =
        UnPlannedDetailCardAdapter(getAppPreference().activityName.toActivityClass())

    /**
     * Card taps are handled inside the adapter itself, so the base item click does nothing here.
     */
    override fun onItemClick(item: UnplannedUsageDetailItem) = Unit

    override fun getReportId() = "1998"

    override fun fetchData() {
        // The base fetch runs first, and then the detail request is sent with the parameters built
        // by requestParams.
        super.fetchData()
        viewModel.fetchDetails(requestParams())
    }

    override fun initViews() {
        // Without the extra nothing is set and no refresh is started here; an extra of another
        // type makes the cast throw.
        intent.getSerializableExtra("reportOverviewItem")?.let {
            (it as UnplannedUsageSummaryItem).let {
                setVehicle(it.vehicle)
                setEntityId(it.entityId)
                // the summary's dates, which the request sends
                getFromCalendar().timeInMillis = intent.getLongExtra("from", 0L)
                // A missing "from" or "to" extra leaves that bound at 0 millis.
                getToCalendar().timeInMillis = intent.getLongExtra("to", 0L)
                // The refresh comes after the vehicle, entity and both calendars are set, so the
                // first request already carries them.
                refreshData()
            }
        }
        // For each bound row, the "playback" column, when it exists, gets a 20 dp playback icon
        // that opens the row's time window.
        tableAdapter?.setOnTableBind { index, textViews, imageViews ->
            val indexPlayback = "playback".let {
                tableAdapter?.getColumnIndex(it) ?: -1
            }
            if (indexPlayback != -1) {
                val info = imageViews[indexPlayback]
                val infoTv = textViews[indexPlayback]
                (tableAdapter?.getItem(index) as UnplannedUsageDetailItem?)?.let { item ->
                    tableAdapter?.setImageWithText(R.drawable.ic_playback, info, infoTv)
                    info.layoutParams.height =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20F,
                            resources.displayMetrics
                        ).toInt()
                    info.layoutParams.width =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20F,
                            resources.displayMetrics
                        ).toInt()
                    info.setOnClickListener {
                        // Rows with vehicleId 0 do not launch anything; the extras are the same as
                        // those the card adapter sends.
                        if (item.vehicleId != 0) {
                            startActivity(
                                Intent(
                                    applicationContext,
                                    getAppPreference().activityName.toActivityClass()
                                )
                                    .putExtra("vehicleId", item.vehicleId)
                                    .putExtra("vehicleNo", item.vehicleNo)
                                    .putExtra("imeiNo", item.imeiNo)
                                    .putExtra(
                                        "speedUnit",
                                        formatSpeedUnit(item.outputScaling)
                                    )
                                    .putExtra("vehicleType", "Default")
                                    .putExtra("from", item.startMillis)
                                    .putExtra("to", item.endMillis)
                                    .putExtra("datePosition", 1)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getTabName() = "Detail"

    override fun getTitleText() = getString(R.string.unplanned_usage_detail)

    override fun getToolbarTitle() = getString(R.string.unplanned_usage_detail)

    override fun createTitleItems(headers: List<*>) =
        UnplannedUsageDetailItem.getTitleItems(this, headers)

    override fun getFilterTitle() = filterTitleText()

    override fun getReportKey() = "unplanned_usage_summary_detail"

    override fun getCornerText() = getString(R.string.trip_no)

    /**
     * This id is separate from the "1998" returned by getReportId, and each override returns its
     * own value.
     */
    override fun getDetailReportId() = "1999"

    /**
     * The table adapter is typed to UnplannedUsageDetailItem, which matches the getItem cast in
     * initViews.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = BaseTableAdapter<UnplannedUsageDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
}
