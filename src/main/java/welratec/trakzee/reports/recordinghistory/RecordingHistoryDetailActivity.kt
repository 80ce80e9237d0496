/*
 * Shows the detail rows behind one recording-history summary as cards, using the hooks of
 * BaseReportDetailActivity for titles, layout, endpoint type and adapter. initViews restores the
 * summary, date range and mode from the intent, and onLoadData then asks the view model for the
 * detail list. Tapping a card's play or download action (onPlayClick) stores the choice in
 * playRequested and requests the file data. The observer set up in initViews reads that flag when
 * the result arrives and either opens VideoPlayerActivity or downloads the file. Because the flag
 * is read only when the result comes back, a second tap before then changes what happens to the
 * first result.
 */
package welratec.trakzee.reports.recordinghistory

import android.content.Intent
import android.webkit.URLUtil
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.card.RecordingHistoryDetailCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.livecamera.VideoPlayerActivity
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class RecordingHistoryDetailActivity : BaseReportDetailActivity<RecordingSummaryItem.RecordingList>(),
    RecordingHistoryDetailCardAdapter.OnPlayClickListener {

    private var recordingSummaryItem = RecordingSummaryItem()
    private var playRequested: Boolean = false

    // The header text: its hooks' default comes through getDetailTitle, so this takes the next link.
    override fun getDetailTitle(): String {
        return getFilterTitle()
    }

    override fun onBackPressed() {
        super@RecordingHistoryDetailActivity.onBackPressed()
        finish()
    }

    override fun initViews() {
        // If "Recording_data" is absent, the summary stays an empty RecordingSummaryItem and the
        // calendars, mode and date position are left as they were.
        val extraData = intent.getSerializableExtra("Recording_data")
        if (extraData != null) {
            recordingSummaryItem = extraData as RecordingSummaryItem
            setSelectedMode(recordingSummaryItem.mode)
            // A missing "from" or "to" extra sets that calendar to time 0, the epoch.
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0)
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }

        // The observer is tied to this activity's lifecycle. hideLoading runs on both Success and
        // Error, which closes the loading state that onPlayClick opened.
        getViewModel().getRecordingFileData().observe(this) {
            hideLoading()
            when (it) {
                is Result.Success -> {
                    if (isPlayRequested()) {
                        // isValidUrl only checks the form of the URL. An empty or malformed
                        // fileUrl shows file_not_found and starts nothing.
                        if (URLUtil.isValidUrl((it.data as RecordingSummaryItem).fileUrl)) {
                            val intent = Intent(applicationContext, VideoPlayerActivity::class.java)
                            intent.putExtra(
                                "videoUrl",
                                (it.data as RecordingSummaryItem).fileUrl
                            )
                            intent.putExtra("is_video_url", false)
                            startActivity(intent)
                        } else {
                            showMessage(getString(R.string.file_not_found))
                        }
                    } else {
                        // When play was not requested, the same file result is treated as a
                        // download instead.
                        if (URLUtil.isValidUrl((it.data as RecordingSummaryItem).fileUrl)) {
                            Utility.downloadFile(
                                this,
                                (it.data as RecordingSummaryItem).fileUrl,
                                (it.data as RecordingSummaryItem).fileName,
                                true
                            )
                        } else {
                            showMessage(getString(R.string.file_not_found))
                        }
                    }
                }
                is Result.Error -> {
                    it.handleApiError(this)
                }
            }
        }
    }

    override fun getLayoutPair(): Pair<Int, Int> {
        return Pair(R.layout.layout_recording_history_detail_item, 4)
    }

    override fun getReportType(): String {
        return "Detail"
    }

    override fun getDefaultId(): String {
        return "0000"
    }

    override fun getMasterNoLabel(): String {
        return getString(R.string.master_no)
    }

    override fun getDefaultCode(): String {
        return "0000"
    }

    override fun onItemSelected(item: RecordingSummaryItem.RecordingList) {
    }

    /**
     * One span means the cards are laid out in a single column.
     */
    override fun getSpanCount(): Int {
        return 1
    }

    override fun buildTitleItems(headers: List<*>): ArrayList<*> {
        return RecordingSummaryItem.getTitleItems(this, headers)
    }

    override fun onTableCreated(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): Void? {
        // Nothing is added to the table here; null is the only value the Void? return type allows.
        return null
    }

    override fun onLoadData() {
        // The base loading runs first, then the recording detail is requested for the summary
        // restored in initViews.
        super.onLoadData()
        getViewModel().loadRecordingDetail(recordingSummaryItem)
    }

    override fun createAdapter(): RecordingHistoryDetailCardAdapter {
        return RecordingHistoryDetailCardAdapter(this)
    }

    /**
     * The export reuses the header text, so an exported file carries the same title as the screen.
     */
    override fun getExportTitle(): String {
        return getHeaderText()
    }

    override fun getReportTitle(): String {
        return getString(R.string.recording_history)
    }

    override fun getReportEndpointType(): String {
        return "record_summary"
    }

    override fun onPlayClick(position: Int, data: RecordingSummaryItem.RecordingList, isPlay: Boolean) {
        // This is recorded before the request so the observer can tell, when the result arrives,
        // whether to play or download.
        this.playRequested = isPlay
        // This local copy shadows the field, so the summary that onLoadData uses is left
        // unchanged. Only the fields that identify the recording are copied from the tapped row.
        val recordingSummaryItem = RecordingSummaryItem()
        recordingSummaryItem.mode = data.mode
        recordingSummaryItem.modeId = data.modeId
        recordingSummaryItem.vehicleId = data.vehicleId
        recordingSummaryItem.dateTime = data.dateTime
        recordingSummaryItem.sessionId = data.sessionId
        recordingSummaryItem.fileUrl = data.fileUrl
        getViewModel().loadRecordingFile(recordingSummaryItem)
        // The loading indicator stays up until the observer receives a Success or an Error.
        showLoading()

    }

    /**
     * This is read by the observer in initViews at the moment a file result arrives, not at tap
     * time.
     */
    fun isPlayRequested(): Boolean {
        return playRequested
    }

}
