/*
 * Detail screen listing one object's jobs over a time range, opened from ObjectJobSummary with the
 * summary row as an extra. readIntentData copies the object's id, name and type into the base
 * class and sets both calendars from the "from"/"to" millis. loadData resets the report and asks
 * the detail view model for jobs using the filter params built from that state. A row click opens
 * TodayJobStatusDetailActivity. Icon and gallery clicks show the job's documents in a bottom
 * sheet. A play click opens the trip screen chosen by the session's trip detail mode.
 */
package welratec.trakzee.reports.objectjob

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.ObjectJobDetailActivityAdapter
import welratec.trakzee.adapter.card.ObjectJobSummaryDetailCardAdapter
import welratec.trakzee.extension.getTripActivityClass
import welratec.trakzee.masteradapter.ObjectJobDetailAdapter
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.ObjectJobDetailItem
import welratec.trakzee.models.ObjectJobSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.reports.todaysjobstatus.TodayJobStatusDetailActivity

class ObjectJobDetailActivity : BaseReportDetailActivity<ObjectJobDetailItem>(),
    ObjectJobDetailAdapter.OnIconClickListener,
    ObjectJobSummaryDetailCardAdapter.OnPlayClickListener,
    ObjectJobDetailActivityAdapter.OnImageClickListener {

    override fun loadData() {
        // Report data is reset before the new request is sent.
        super.resetReportData()
        getDetailViewModel().getObjectJobDetail(getReportFilterParams())
    }

    override fun getLayoutConfig() = Pair(R.layout.item_object_job_detail, 4)

    /**
     * If the summary extra is missing, the vehicle fields keep their current values; missing
     * "from"/"to" extras default to 0 millis, the Unix epoch.
     */
    override fun readIntentData() {
        (intent.getSerializableExtra("objectSummaryData") as ObjectJobSummaryItem?)?.let {
            setVehicleId(it.pid)
            setVehicleNumber(it.objectName)
            setVehicleType(it.objectType)
        }
        getFromCalendar().timeInMillis = intent.getLongExtra("from", 0)
        getToCalendar().timeInMillis = intent.getLongExtra("to", 0)
    }

    override fun getCategoryName() = "Detail"

    /**
     * Unlike onIconClick, an empty document list does nothing here and shows no message.
     */
    override fun onGalleryOpen(item: ObjectJobDetailItem) {
        if (item.documentList.isNotEmpty()) {
            showDocumentGallery(item)
        }
    }

    override fun getReportTitle(): String {
        return getString(R.string.object_job_detail)
    }

    override fun getSubtitle(): String {
        return getString(R.string.object_job_detail)
    }

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return ObjectJobDetailItem.getTitleItems(this, headers)
    }

    override fun getObjectName() = getVehicleNumber()

    override fun getScreenName(): String = "object_detail"

    /**
     * With no documents, a "no document found" message is shown instead of an empty gallery.
     */
    override fun onIconClick(model: ObjectJobDetailItem) {
        if (model.documentList.isNotEmpty()) {
            showDocumentGallery(model)
        } else showMessage(getString(R.string.no_document_found))
    }

    /**
     * Each document becomes an ImagePathItem in list order, with fileUrl copied into fileLink; the
     * bottom sheet receives the finished list.
     */
    private fun showDocumentGallery(item: ObjectJobDetailItem) {
        val imagePathList = arrayListOf<ImagePathItem>()
        item.documentList.forEach {
            ImagePathItem().apply {
                this.fileName = it.fileName
                this.fileLink = it.fileUrl
            }.run {
                imagePathList.add(this)
            }

        }
        MaintenanceDetailGalleryBottomSheetDialog(this, imagePathList).show()
    }

    override fun getMasterName() = getString(R.string.job_name)

    /**
     * Same report type and report id as ObjectJobSummary.
     */
    override fun getReportType() = "2957"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<ObjectJobDetailItem> {
        // The activity is passed as the adapter's image click listener, so image taps come back to
        // this class.
        return ObjectJobDetailActivityAdapter(
            fixTableLayout, titleItems, bottomTextItems, cornerText, this
        )
    }

    override fun createCardAdapter(): ObjectJobSummaryDetailCardAdapter {
        // The activity is passed as the card adapter's play listener, which routes play taps to
        // onPlayClick.
        return ObjectJobSummaryDetailCardAdapter(this)
    }

    override fun onBackPressed() {
        // Back closes only this activity, through finish().
        finish()
    }

    override fun onItemClick(item: ObjectJobDetailItem) {
        // The clicked job row is passed whole under "overviewScreenIntentData".
        startActivity(createIntent(TodayJobStatusDetailActivity::class.java)
            .putExtra("overviewScreenIntentData", item))
    }

    /** The job's start and end go to the trip screen; this screen's calendars keep its range. */
    override fun onPlayClick(model: ObjectJobDetailItem) {
        // getTripActivityClass picks the target screen from the session's trip detail mode;
        // "fromTripDetail" is always true from here.
        startActivity(Intent(this, getTripActivityClass(getSessionHelper().getTripDetailMode()))
            .putExtra("vehicleNo", getVehicleNumber())
            .putExtra("vehicleId", getVehicleId()).putExtra("speedUnit", model.speedUnit)
            .putExtra("vehicleType", getVehicleType())
            .putExtra("fromTripDetail", true)
            .putExtra("from", model.startMillis)
            .putExtra("to", model.endMillis)
        )
    }

    override fun getReportId() = "2958"
}
