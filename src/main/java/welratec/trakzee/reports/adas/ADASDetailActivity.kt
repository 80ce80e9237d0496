/*
 * Fills in BaseReportDetailActivity's hooks to build a table of one driver's ADAS events.
 * readIntentData takes the summary row's pId and driver name plus the date range and date
 * position, then registers the LiveData observer. requestReportData asks the view model for that
 * pId's rows and empties the table. Results reach the adapter only through the observer. The
 * adapter's icon and image/video callbacks open the other screens, always passing the row and
 * driver name.
 */
package welratec.trakzee.reports.adas

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.masteradapter.ADASDetailAdapter
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.ADASSummaryModel
import welratec.trakzee.reports.BaseReportDetailActivity

/**
 * Shows event-wise detail rows for one driver picked in the ADAS summary. Each row's icon opens
 * ADASDetailMapActivity; its image and video open ADASImageVideoActivity.
 */
class ADASDetailActivity : BaseReportDetailActivity<ADASDetailModel.AdasEventDetail>(), ADASDetailAdapter.OnIconClickListener {

    private var pId: String = ""
    private var driverName = ""
    override fun readIntentData() {
        // With no summary extra, pId and driverName stay empty and from/to keep their current
        // values, yet the observer is still registered below.
        intent.getSerializableExtra("adasSummaryData")?.let {
            it as ADASSummaryModel.AdasEventSummary
            pId = it.pId
            driverName = it.driver
            // An absent "from" or "to" defaults to 0, the Unix epoch.
            from.timeInMillis = intent.getLongExtra("from", 0)
            to.timeInMillis = intent.getLongExtra("to", 0)
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }
        // Registered outside the let, so the observer exists whether or not the extra was present.
        observeApiData()
    }

    /**
     * Null means the request carries no extra parameters.
     */
    override fun getExtraData() = null

    override fun getReportTitle() = getString(R.string.adas_detail)

    override fun getReportLevel() = "Detail"

    override fun getObjectLabel() = getString(R.string.`object`)

    /**
     * Uses the pId read in readIntentData; an empty pId is sent unchanged.
     */
    override fun requestReportData() {
        getReportViewModel().fetchAdasEventDetail(pId, getReportRequest())
        // Clears rows from any earlier request so they don't linger while the new one loads.
        reportAdapter?.clearData()
    }

    override fun getObjectValue() = driverName

    override fun getReportEndPoint() = "adas_event_wise_detail"

    override fun getTitleItems(headers: List<*>) = ADASDetailModel.AdasEventDetail.getTitleItems(this, headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = ADASDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)

    override fun observeApiData() {
        // Bound to this activity's lifecycle; the loader is hidden on success and error alike.
        getReportViewModel().getAdasEventDetailData().observe(this) {
            hideLoading()
            when (it) {
                is Result.Success -> {
                    // setData receives the response's adasEventDetail list, replacing the cleared
                    // rows.
                    it.data.let { response ->
                        reportAdapter?.setData(response.adasEventDetail)
                    }
                }
                is Result.Error -> handleApiError(it, this)
            }
        }
    }

    /**
     * Fixed identifiers handed to the base class along with the view id below.
     */
    override fun getReportTypeId() = "2831"

    override fun getReportViewId() = "2833"

    override fun getSubTitle(): String {
       return driverName
    }

    /**
     * The "adasDetailData" key matches what ADASDetailMapActivity reads with getSerializableExtra.
     */
    override fun onIconClick(item: ADASDetailModel.AdasEventDetail) {
        startActivity(
            Intent(this, ADASDetailMapActivity::class.java)
                .putExtra("adasDetailData", item)
                .putExtra("driverName", driverName)
        )
    }

    /** The row's image or video ("image" or "video") on its own screen. */
    override fun onImageVideoClick(item: ADASDetailModel.AdasEventDetail, type: String) {
        // "imageVideoType" passes the type string the adapter supplied, unchanged.
        startActivity(
            Intent(this, ADASImageVideoActivity::class.java)
                .putExtra("adasDetailData", item)
                .putExtra("driverName", driverName)
                .putExtra("imageVideoType", type)
        )
    }

    /**
     * Plain row taps do nothing; only the icon and image/video callbacks navigate.
     */
    override fun onItemClick(item: ADASDetailModel.AdasEventDetail) {

    }
}
