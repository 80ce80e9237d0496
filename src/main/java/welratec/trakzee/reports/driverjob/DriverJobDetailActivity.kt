/*
 * Shows one driver's jobs in a fixed table, opened from the driver job summary with that summary
 * row and a from/to time range in the intent. initData takes the driver name and pid from the row
 * and copies the range into the base class calendars. loadData then asks the view model for detail
 * rows using the filter params the base class builds. Rows are drawn by DriverJobDetailAdapter,
 * which gets this activity as its icon listener, so row taps and document icon taps come back
 * here.
 */
package welratec.trakzee.reports.driverjob

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.masteradapter.DriverJobDetailAdapter
import welratec.trakzee.models.DriverJobDetailItem
import welratec.trakzee.models.DriverJobSummaryItem
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.reports.todaysjobstatus.TodayJobStatusDetailActivity

class DriverJobDetailActivity : BaseReportDetailActivity<DriverJobDetailItem>(),
    DriverJobDetailAdapter.OnIconClickListener {

    /**
     * These ids are the same as in DriverJobSummary; only the report key differs between the two
     * screens.
     */
    override fun getReportId(): String = "2969"
    override fun getReportKey(): String = "driver_job_detail"
    override fun getDetailReportId(): String = "2970"
    override fun createCardAdapter(): BaseRecyclerAdapter<*, *>? = null

    override fun getTabName(): String = "Detail"

    override fun getReportTitle(): String = getString(R.string.driver_job_detail)

    override fun getSubtitle(): String = getObjectName()

    override fun getToolbarTitle(): String = getObjectName()

    override fun getLayoutInfo(): Pair<Int, Int> = Pair(R.layout.layout_driver_job_detail, 4)

    override fun initData() {
        // If the summary extra is missing, the object name and pid stay as they were, but the date
        // range below is still applied.
        val driverSummary =
            intent.getSerializableExtra("driverSummaryData") as DriverJobSummaryItem?
        driverSummary?.let {
            setObjectName(it.driver)
            setPid(it.pid)
        }
        // A missing long extra defaults to 0, so the calendar is set to epoch millisecond 0 rather
        // than left unchanged.
        getFromCalendar().timeInMillis = intent.getLongExtra("from", 0)
        getToCalendar().timeInMillis = intent.getLongExtra("to", 0)
    }

    override fun loadData() {
        // The params are read at call time, so they only reflect the pid and calendars once
        // initData has set them.
        getViewModel().loadDriverJobDetail(getReportFilterParams())
    }

    override fun createTitleItems(headers: List<*>): ArrayList<TitleItem> {
        return DriverJobDetailItem.getTitleItems(this, headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<DriverJobDetailItem> {
        // Passing this as the listener lets adapter icon callbacks such as showDocumentGallery
        // land in this activity.
        return DriverJobDetailAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun getCornerText(): String = getString(R.string.job_name)

    override fun onItemSelected(item: DriverJobDetailItem) {
        // Detail rows open TodayJobStatusDetailActivity, passing the whole row under the key that
        // screen reads.
        startActivity(
            createIntent(TodayJobStatusDetailActivity::class.java)
                .putExtra("overviewScreenIntentData", item)
        )
    }

    override fun showDocumentGallery(item: DriverJobDetailItem) {
        // An empty document list opens nothing. Otherwise each document's name and URL are copied
        // into an ImagePathItem, so three documents give a three-entry gallery in the bottom
        // sheet.
        if (item.documentList.size > 0) {
            val imagePathList = ArrayList<ImagePathItem>()
            for (document in item.documentList) {
                val imagePathItem = ImagePathItem()
                imagePathItem.fileName=document.fileName
                imagePathItem.fileLink=document.fileUrl
                imagePathList.add(imagePathItem)
            }
            MaintenanceDetailGalleryBottomSheetDialog(
                this,
                imagePathList
            ).show()
        }
    }

    /**
     * Back always finishes the activity directly and does not go through the superclass handler.
     */
    override fun onBackPressed() {
        finish()
    }
}
