/*
 * Robolectric tests on the shared report base for the device reports: RFID, device-data intervals,
 * cloud downloads and recording history. Each opens a report by key, picks vehicles where a filter
 * dialog shows, waits for the table rows and title items, and then checks rows, cards, dialogs or
 * the screen a tap starts. The recording tests go on to the player, where Robolectric's
 * ShadowMediaPlayer is told about the served file so that it can play.
 */
package welratec.trakzee.reports

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import welratec.trakzee.R
import welratec.trakzee.main.livecamera.VideoPlayerActivity
import welratec.trakzee.models.CloudDownloadItem
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.reports.clouddownload.CloudDownloadSummary
import welratec.trakzee.reports.devicedata.DeviceDataGraphActivity
import welratec.trakzee.reports.devicedata.DeviceDataIntervalReportFragment
import welratec.trakzee.reports.recordinghistory.RecordingHistory
import welratec.trakzee.reports.recordinghistory.RecordingHistoryDetailActivity
import welratec.trakzee.reports.rfid.RFID
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class DeviceReportsTest : ReportTest() {

    @Test
    fun rfidShowsTheTagsTheChosenVehiclesReadOnTheDatesAsTableAndCards() {
        val (activity, rfid) = open<RFID>("rfid_summary")
        // The filter dialog is already up on opening, and both vehicles are chosen.
        chooseVehicles(ShadowDialog.getLatestDialog(), 0, 1)
        // Five title items means the columns are in as well as the two rows.
        waitFor { rfid.tableAdapter!!.itemCount == 2 && rfid.tableAdapter!!.titleItems.size == 5 }
        assertEquals(listOf("DL01AB1234", "04A2B3C4", "Ravi Kumar", "05-01-2024 08:05", "Connaught Place, New Delhi"), rows(rfid)[0])
        // Switches to cards; the second tag read must appear on one of the two cards.
        shadowOf(activity).clickMenuItem(R.id.action_report_option)
        waitFor { rfid.binding.panelCardView.rvData.childCount == 2 }
        assertTrue(views<TextView>(rfid.binding.panelCardView.rvData).any { it.text == "04D5E6F7" })
    }

    @Test
    fun deviceDataShowsTheObjectsOpensTheirGraphAndListsTheDurationsWithoutData() {
        val (activity, devices) = open<DeviceDataIntervalReportFragment>("device_data_interval_summary")
        chooseVehicles(ShadowDialog.getLatestDialog(), 0, 1)
        // Seven columns; the last holds the count that opens the list of durations.
        waitFor { devices.tableAdapter!!.itemCount == 2 && devices.tableAdapter!!.titleItems.size == 7 }
        assertEquals(listOf("Demo Logistics", "Delhi North", "DL01AB1234", "Tata", "Ace", "05-01-2024 23:58", "2"), rows(devices)[0])
        val cells = views<TextView>(devices.binding.panelTableView.fixTableLayout)
        // Tapping the count "2" opens a dialog listing the two durations.
        cells.first { it.text == "2" }.performClick()
        // Exactly three TextViews: a heading, then one per duration.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && views<TextView>(ShadowDialog.getLatestDialog().window!!.decorView).size == 3 }
        assertEquals(listOf("Tata - Ace", "05-01-2024 02:00 - 02:45", "05-01-2024 14:10 - 14:30"),
            views<TextView>(ShadowDialog.getLatestDialog().window!!.decorView).map { it.text.toString() })
        // Tapping the vehicle's cell instead starts the graph screen.
        cells.first { it.text == "DL01AB1234" }.performClick()
        val graph = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceDataGraphActivity::class.java.name, graph.component!!.className)
        val chart = Robolectric.buildActivity(DeviceDataGraphActivity::class.java, graph).setup().get().chart
        waitFor { chart.bars.isNotEmpty() }
        // The points at 02:45 and 14:30 fall at the ends of the two durations listed in the
        // dialog.
        assertEquals(listOf("05-01-2024 02:00" to 1f, "05-01-2024 02:45" to 45f, "05-01-2024 14:30" to 20f), chart.bars)
    }

    @Test
    fun cloudDownloadsLoadAtOnceFilterByTypeAndDownloadOnlyLiveLinks() {
        val (activity, cloud) = open<CloudDownloadSummary>("cloud_download")
        // No filter pick is needed here: the cloud report loads three rows as soon as it opens.
        waitFor { cloud.tableAdapter!!.itemCount == 3 && cloud.tableAdapter!!.titleItems.size == 5 }
        assertEquals("Cloud Download", activity.title)
        shadowOf(activity).clickMenuItem(R.id.action_filter)
        val filter = ShadowDialog.getLatestDialog()
        // One filter choice, once applied, leaves a single row, for the second vehicle.
        choose(filter, 0, 3, 1)
        apply(filter)
        waitFor { cloud.tableAdapter!!.itemCount == 1 }
        assertEquals("DL01AB5678", first(cloud)[0])
        // The link cell ends with the file name; tapping it gives the expired-link toast rather
        // than a download.
        views<TextView>(cloud.binding.panelTableView.fixTableLayout).first { it.text.endsWith("cloud-2.raw") }.performClick()
        assertEquals("The download link has expired", ShadowToast.getTextOfLatestToast())
        // Filter "all" restores the three rows.
        cloud.onFilterClick("all")
        waitFor { cloud.tableAdapter!!.itemCount == 3 }
        // A pending item handed straight to downloadVideo yields the no-video toast.
        cloud.downloadVideo(cloud.tableAdapter!!.items.map { it as CloudDownloadItem }.first { it.status == "Pending" })
        assertEquals("No video is available", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun recordingHistoryShowsTheSessionsAndOpensTheRecordingsOfOne() {
        val (activity, sessions) = open<RecordingHistory>("recording_history")
        // Choosing one vehicle gives one session row, with 2 in its last column.
        chooseVehicles(ShadowDialog.getLatestDialog(), 0)
        waitFor { sessions.tableAdapter!!.itemCount == 1 }
        assertEquals(listOf("DL01AB1234", "05-01-2024 09:00", "Audio", "2"), rows(sessions)[0])
        // onItemClicked starts the detail with the session item as a Serializable extra.
        sessions.onItemClicked(0)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(RecordingHistoryDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("S-101-1", (detail.getSerializableExtra("Recording_data") as RecordingSummaryItem).sessionId)
    }

    @Test
    fun recordingDetailListsTheSessionsRecordingsAndPlaysThoseWithAFile() {
        val item = RecordingSummaryItem().apply { vehicleId = 101; sessionId = "S-101-1"; mode = "Audio" }
        val intent = Intent(app, RecordingHistoryDetailActivity::class.java).putExtra("Recording_data", item)
            .putExtra("from", ReportDateDialogFilter.dayStart(jan(5)).timeInMillis)
            .putExtra("to", ReportDateDialogFilter.dayEnd(jan(5)).timeInMillis).putExtra("datePosition", 0)
        val activity = Robolectric.buildActivity(RecordingHistoryDetailActivity::class.java, intent).setup().get()
        // The table must hold the session's two recordings before the switch to cards.
        waitFor { activity.tableAdapter!!.itemCount == 2 }
        shadowOf(activity).clickMenuItem(R.id.action_report_option)
        val cards = activity.binding.panelCardView.rvData
        waitFor { cards.childCount == 2 }
        views<TextView>(cards.getChildAt(0)).first { it.text == "Play" }.performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // once the play tap has started it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        // The player gets the file's full address: the server URL followed by files/ and the file
        // name.
        assertEquals(server.url() + "files/S-101-1-a.mp3", player.getStringExtra("videoUrl"))
        // the player plays it: its progress goes once the file has buffered
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "files/S-101-1-a.mp3"), ShadowMediaPlayer.MediaInfo(5000, 0))
        val playing = Robolectric.buildActivity(VideoPlayerActivity::class.java, player).setup().get()
        waitFor { playing.binding.progressBar.visibility == View.GONE }
        // No toast means the file played without an error message.
        assertNull(ShadowToast.getTextOfLatestToast())
        // The second card's recording has no file, so its play tap ends with the not-found toast.
        views<TextView>(cards.getChildAt(1)).first { it.text == "Play" }.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "File not found" }
    }
}
