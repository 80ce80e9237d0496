/*
 * Shows the ADAS/DMS events of one object, opened from the summary screen with that summary row in
 * the intent. initViews reads the vehicle, entity and date range from the intent and registers the
 * observers. The detail result fills both the table and card adapters, and the video result
 * launches a player. refreshData requests a load for the date range, event type and entity, then
 * empties both adapters until the result arrives. Row icons either offer a raw or mp4 download
 * through a popup, or open AdasDmsVideoPlayer. Image taps open a gallery bottom sheet.
 */
package welratec.trakzee.reports.adas

import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.webkit.URLUtil
import android.widget.PopupMenu

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.AdasDmsObjectDetailsCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.extension.handleError
import welratec.trakzee.extra.Utility
import welratec.trakzee.masteradapter.ADASDmsObjectDetailAdapter
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog

class AdasDmsObjectDetail : BaseReportDetailActivity<AdasDmsObjectDetailItem>(),
    ADASDmsObjectDetailAdapter.OnIconClickListener,
    AdasDmsObjectDetailsCardAdapter.OnPreviewClickListener {

    /**
     * Comes from the summary item and is sent to viewModel.load; it stays empty when no summary
     * extra was passed.
     */
    private var entityId: String = ""
    /**
     * Replaced by the "event_type" extra when one is present; otherwise "ALL" is what refreshData
     * sends as the event filter.
     */
    private var eventType: String = "ALL"

    override fun getLayoutConfig(): Pair<Int, Int> {
        return Pair(R.layout.activity_adas_dms_object_detail, 5)
    }

    override fun getReportCode(): String = "3363"

    override fun getSecondaryReportCode(): String = "3364"

    override fun getPageName(): String = "Detail"

    override fun getToolbarTitle(): String = getString(R.string.adas_dms_object)

    override fun getSubtitle(): String = screenTitle

    override fun getEntityLabel(): String = getString(R.string.master_driver)

    override fun getFileTitle(): String = screenTitle

    override fun getScreenKey(): String = "adas_dms_object_detail"

    override fun createCardAdapter(): AdasDmsObjectDetailsCardAdapter {
        return AdasDmsObjectDetailsCardAdapter(this, this, this)
    }

    override fun buildTitleItems(headers: List<*>): ArrayList<*> {
        return AdasDmsObjectDetailItem.getTitleItems(this, headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<AdasDmsObjectDetailItem> {
        return ADASDmsObjectDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun initViews() {
        // The nullable cast yields null when the extra is absent. In that case the vehicle,
        // entity, calendars and datePosition keep their existing values, because the date extras
        // are read only inside this let.
        val sumItem = intent.getSerializableExtra("adas_dms_object_summary_data") as AdasDmsObjectSummaryItem?
        sumItem?.let {
            vehicleId = it.vehicleID
            vehicleNo = it.vehicleNo
            entityId = it.entityId
            fromCalendar.timeInMillis = intent.getLongExtra("from", 0L)
            toCalendar.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        // Only a true "from_tooltip" flag sets quickRange; otherwise it is left as it was.
        if (intent.getBooleanExtra("from_tooltip", false)) {
            quickRange = 1
        }
        intent.getStringExtra("event_type")?.let {
            eventType = it
        }
        // The callback colours the text of whichever cells the table adapter marks as specific,
        // giving them the link colour.
        tableAdapter?.apply {
            setSpecificItemBackground { _, textView, _, _ ->
                textView.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.table_link_text
                    )
                )
            }
        }
        observeViewModel()
    }

    override fun observeViewModel() {
        // Any result hides the spinner that showDownloadMenu turned on. Success passes the
        // returned videoUrl to Utility.launchVideoPlayer, and loading or other states are ignored.
        viewModel.videoResult.observe(this) {
            hideLoading()
            when (it) {
                is Result.Success -> Utility.launchVideoPlayer(
                    this,
                    it.data.videoUrl
                )

                is Result.Error -> handleError(it, this)
                else -> {}
            }
        }

        viewModel.detailResult.observe(this) { result ->
            hideLoading()
            when (result) {
                is Result.Success -> {
                    // The same list goes to both adapters, so the table and card views show the
                    // same rows.
                    tableAdapter?.refreshList(result.data)
                    recyclerAdapter?.updateList(result.data)
                }

                is Result.Error -> handleError(result, this)
                else -> {}
            }
        }
    }

    /** A row's tap opens its event (onItemSelected, which the tap would reach next, does nothing here). */
    override fun onItemClick(item: AdasDmsObjectDetailItem) = openDetail(item)

    override fun openDetail(item: AdasDmsObjectDetailItem) {
        startActivity(
            Intent(this, ADASDMSDetailActivity::class.java)
                .putExtra("adasDetailData", item)
        )
    }

    /**
     * The type "download" opens the format popup. Any other type is treated as a play request and
     * is checked with URLUtil.isValidUrl. For example, an empty videoUrl fails the check and shows
     * the invalid-URL message. The driver value travels under the "vehicleId" key, which the
     * player uses as its title.
     */
    override fun onIconClick(item: AdasDmsObjectDetailItem, type: String, view: View) {
        if (type == "download") {
            onDownloadRequested(item.eventId, view)
        } else {
            when {
                URLUtil.isValidUrl(item.videoUrl) -> {
                    val intent = Intent(this, AdasDmsVideoPlayer::class.java)
                    intent.putExtra("videoUrl", item.videoUrl)
                    intent.putExtra("vehicleId", item.driver)
                    intent.putExtra("eventTime", item.eventTime)
                    startActivity(intent)
                }

                else -> showMessage(getString(R.string.invalid_video_url))
            }
        }
    }

    override fun onViewImages(item: AdasDmsObjectDetailItem) {
        // An empty imageList shows a message instead of an empty gallery; onPreviewImages does the
        // same with its own message.
        if (item.imageList.size > 0) openImageGallery(item) else showMessage(getString(R.string.no_image_available))
    }

    override fun onPreviewImages(item: AdasDmsObjectDetailItem) {
        if (item.imageList.size > 0) openImageGallery(item) else showMessage(getString(R.string.no_preview_image_available))
    }

    /**
     * Intentionally empty, because onItemClick already routes taps to openDetail.
     */
    override fun onItemSelected(item: AdasDmsObjectDetailItem) {}

    override fun onBackPressed() {
        finish()
    }

    /**
     * The load is requested first and both adapters are cleared afterwards, so old rows disappear
     * while the new result is pending.
     */
    override fun refreshData() {
        viewModel.load(
            fromCalendar, toCalendar, datePosition, eventType, entityId
        )
        tableAdapter?.clearData()
        recyclerAdapter?.clearItems()
    }

    private fun onDownloadRequested(eventId: String, anchor: View) {
        showDownloadMenu(eventId, anchor)
    }

    private fun showDownloadMenu(eventId: String, anchor: View) {
        val ctx = ContextThemeWrapper(this, R.style.PopupMenuTheme)
        val popup = PopupMenu(ctx, anchor, Gravity.END)
        popup.inflate(R.menu.menu_adas_video_download)
        // Each download action asks the view model for its format ("raw" or "mp4") and shows the
        // spinner. The spinner stays until the videoResult observer fires. Returning true marks
        // the menu click as handled, and other ids return false.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_download_raw -> {
                    viewModel.downloadVideo(eventId, "raw")
                    showLoading()
                    true
                }

                R.id.action_download_mp4 -> {
                    viewModel.downloadVideo(eventId, "mp4")
                    showLoading()
                    true
                }

                else -> false
            }
        }
        popup.show()

    }

    /**
     * Each image entry's fileName and fileUrl are copied into an ImagePathItem, with fileUrl going
     * to fileLink. The list is then shown in the maintenance-history gallery dialog.
     */
    private fun openImageGallery(item: AdasDmsObjectDetailItem) {
        // Copy each document into a gallery image item
        val images = ArrayList<ImagePathItem>().apply {
            item.imageList.forEach {
                add(
                    ImagePathItem().apply {
                        fileName = it.fileName; fileLink = it.fileUrl
                    }
                )
            }
        }
        MaintenanceDetailGalleryBottomSheetDialog(this, images).show()
    }
}
