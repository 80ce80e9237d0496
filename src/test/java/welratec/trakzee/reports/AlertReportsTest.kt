/*
 * Robolectric tests that walk the alert, driver alert, violation, ADAS and ADAS/DMS reports from
 * summary to detail and on to a map, image or video screen, against data for 5 January 2024. Each
 * test calls open, which starts ReportActivity for a report key and sets that day on its summary
 * fragment. It then fills the filter dialog with pick and waits in rows until the table holds the
 * expected rows and columns. Next, tap clicks a row and builds the Activity that the click
 * started, and map builds the map screen a started Intent names and reads its marker positions.
 * Within a test the filter has to be applied before rows is called, and rows before tap, because
 * each step waits on what the previous one loaded.
 */
package welratec.trakzee.reports

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.reports.alert.AlertDetailActivity
import welratec.trakzee.reports.driveralert.DriverAlertDetailActivity
import welratec.trakzee.reports.violation.ViolationDetailActivity
import welratec.trakzee.main.TooltipWidgetDetailActivityV2
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.ADASSummaryModel
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.DriverAlertDetailModel
import welratec.trakzee.models.DriverAlertSummaryModel
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.models.ViolationSummaryItem
import welratec.trakzee.models.WidgetTooltipDataV2
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.reports.adas.ADASDMSDetailActivity
import welratec.trakzee.reports.adas.ADASDetailActivity
import welratec.trakzee.reports.adas.ADASDetailMapActivity
import welratec.trakzee.reports.alert.AlertDetailMapActivity
import welratec.trakzee.reports.violation.ViolationMapActivity
import welratec.trakzee.reports.adas.ADASImageVideoActivity
import welratec.trakzee.reports.adas.AdasDmsObjectDetail
import welratec.trakzee.reports.adas.AdasDmsVideoPlayer
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class AlertReportsTest : ServerTest() {

    /**
     * Runs before every test, so each report loads as user 1; the ADAS tests also call the
     * two-argument logIn before opening their report.
     */
    @Before
    fun logIn() = session.setUserId(1)

    /**
     * Only year, month and day are set, so the hour and minute stay those of the moment the
     * instance was made; dayStart and dayEnd produce the range bounds from it.
     */
    private val jan5 = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 5) }

    /** The summary as the report list opens it, for 5 January 2024. */
    private fun open(key: String): Pair<ReportActivity, BaseReportFragment<*>> {
        // The reportKey extra picks which summary ReportActivity hosts; setup runs create, start
        // and resume, so the fragment is attached before findFragmentById looks it up.
        val intent = Intent(app, ReportActivity::class.java).putExtra("reportKey", key)
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val summary = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseReportFragment<*>
        // The tests pick from the latest dialog right after open returns, so the filter dialog is
        // expected to be showing once the range has been set here.
        summary.setDateRange(0, ReportDateDialogFilter.dayStart(jan5), ReportDateDialogFilter.dayEnd(jan5))
        return activity to summary
    }

    /**
     * Pre-order, depth-first list of the view and every descendant; a view that is not a ViewGroup
     * adds only itself. A layout holding a TextView and a Button gives [layout, text, button].
     */
    private fun all(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Matches the whole text exactly; first throws NoSuchElementException when no TextView
     * matches.
     */
    private fun text(view: View, text: String) = all(view).filterIsInstance<TextView>().first { it.text.toString() == text }

    /** Checks the items at the positions of a dialog's list once it holds count items, then applies. */
    private fun pick(dialog: Dialog, list: Int, count: Int, vararg positions: Int) {
        // The list index counts ListViews in tree order; most summaries here keep their vehicles
        // at index 2, while the driver alert dialog has drivers at 0 and alert types at 1.
        val lists = all(dialog.window!!.decorView).filterIsInstance<ListView>()
        // A missing adapter counts as 0, so checks are made only once the list has exactly count
        // entries and are not lost to data still loading.
        waitFor { (lists[list].adapter?.count ?: 0) == count }
        // setItemChecked only adds checks and leaves earlier ones alone; the driver alert dialog's
        // alert types, for example, arrive already checked.
        positions.forEach { lists[list].setItemChecked(it, true) }
        // single requires exactly one Button in the dialog and throws if there are none or
        // several.
        all(dialog.window!!.decorView).filterIsInstance<Button>().single().performClick()
    }

    /** The rows of a report once there are count of them (and their columns). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> rows(report: ReportHooks<*>, count: Int): List<T> {
        // Both conditions must hold: titleItems.size > 1 means the chosen columns have arrived, so
        // 2 rows under only the fixed column keep the wait going.
        waitFor { report.tableAdapter!!.itemCount == count && report.tableAdapter!!.titleItems.size > 1 }
        // The cast to List<T> is unchecked, so a wrong T fails only when the test reads an item as
        // T.
        return report.tableAdapter!!.items as List<T>
    }

    /** Taps the row and builds the screen it starts (returned with the Intent). */
    private fun <A : Activity> tap(host: Activity, report: ReportHooks<*>, row: Int, screen: Class<A>): Pair<Intent, A> {
        // Calls the adapter's row handler directly, with row as a 0-based index into its items.
        report.tableAdapter!!.onRowClick(row)
        // nextStartedActivity removes the Intent from the shadow's queue, so the next call returns
        // the one after it.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        // The new screen gets the same Intent, so its extras (such as "from") reach it; the Intent
        // is returned as well so the test can check them.
        return intent to Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Takes the next started Intent; when none was started the result is null and the caller's
     * following use of it fails.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    /** The map screen that the Intent starts, and the points it placed. */
    @Suppress("UNCHECKED_CAST")
    private fun map(intent: Intent): Pair<BaseMapActivity<*>, List<LatLng>> {
        // The screen class is read from the Intent, so this one helper builds any of the map
        // screens; the cast is unchecked.
        val screen = Class.forName(intent.component!!.className) as Class<BaseMapActivity<*>>
        val map = Robolectric.buildActivity(screen, intent).setup().get()
        // googleMap must be set once setup has finished; the points come back in the order of the
        // map's markers.
        return map to map.googleMap!!.markers.map { it.position }
    }

    /** Switches the report to its cards and gives a card's texts. */
    private fun card(screen: Activity, report: ReportHooks<*>, position: Int): List<String> {
        // Clicks the report-option menu item, which puts the report's rows on cards.
        shadowOf(screen).clickMenuItem(R.id.action_report_option)
        // A summary fragment holds its card list in its binding. Any other report must be a
        // BaseReportDetailActivity, or the cast throws.
        val list = (report as? BaseReportFragment<*>)?.binding?.panelCardView?.rvData
            ?: (report as BaseReportDetailActivity<*>).binding.panelCardView.rvData
        // A RecyclerView has children only for laid-out cards, so this waits until the card at
        // position exists.
        waitFor { list.childCount > position }
        // Every TextView of the card, in tree order and including empty ones; the tests compare
        // the whole list or its first entry.
        return all(list.getChildAt(position)).filterIsInstance<TextView>().map { it.text.toString() }
    }

    @Test
    fun alertSummaryShowsTheVehiclesAlertTypesAndItsDetailTheAlertsOfTheRowsType() {
        val (activity, summary) = open("alert_summary")
        // Third list of the filter dialog (the vehicles), once it offers 2, with the first
        // checked.
        pick(ShadowDialog.getLatestDialog(), 2, 2, 0)
        assertEquals(listOf("Overspeed" to 4, "Harsh Braking" to 1),
            rows<AlertSummaryCardItem>(summary, 2).map { it.alertType to it.alertCount })

        // Card 1 is the second row, shown as the vehicle and "type: count".
        assertEquals(listOf("DL01AB1234", "Harsh Braking: 1"), card(activity, summary, 1))
        val (intent, detail) = tap(activity, summary, 0, AlertDetailActivity::class.java)
        // The detail gets the summary's day start as its "from" extra; the 0 default would make
        // this fail if the extra were missing.
        assertEquals(ReportDateDialogFilter.dayStart(jan5).timeInMillis, intent.getLongExtra("from", 0))
        assertEquals(listOf("Connaught Place, New Delhi", "Red Fort, New Delhi"), rows<AlertDetailCardItem>(detail, 2).map { it.location })
        assertEquals("DL01AB1234", detail.supportActionBar!!.subtitle)
        // Row 1 of the detail is Red Fort, so the map that follows has a single marker at its
        // coordinates.
        detail.tableAdapter!!.onRowClick(1)
        val (map, points) = map(started(detail))
        assertEquals(listOf(LatLng(28.6562, 77.2410)), points)
        assertEquals("91 km/h", (map as AlertDetailMapActivity).binding.layAlertDetail.tvComment.text.toString())
    }

    @Test
    fun driverAlertFilterOffersTheDriversAndCheckedAlertTypesAndTheDetailListsTheRowsAlerts() {
        val (activity, summary) = open("driver_alert_summary")
        val dialog = summary.filterDialog!!
        // Waits for the alert-type list (index 1) to offer its 2 types, then checks that both
        // arrived already checked.
        waitFor { (all(dialog.window!!.decorView).filterIsInstance<ListView>()[1].adapter?.count ?: 0) == 2 }
        assertTrue(all(dialog.window!!.decorView).filterIsInstance<ListView>()[1].let { it.isItemChecked(0) && it.isItemChecked(1) })
        // Checks only the first driver in list 0.
        pick(dialog, 0, 2, 0)
        assertEquals(listOf("Overspeed" to 3, "Harsh Braking" to 1),
            rows<DriverAlertSummaryModel>(summary, 2).map { it.alarmCategory to it.alertCount })

        assertEquals(listOf("Ravi Kumar", "Overspeed: 3"), card(activity, summary, 0))
        val (_, detail) = tap(activity, summary, 0, DriverAlertDetailActivity::class.java)
        assertEquals(listOf("Connaught Place, New Delhi", "Red Fort, New Delhi", "India Gate, New Delhi"),
            rows<DriverAlertDetailModel>(detail, 3).map { it.location })
        assertEquals("Ravi Kumar", detail.supportActionBar!!.subtitle)
    }

    @Test
    fun violationSummaryExportsUnderItsNameAndItsDetailOpensTheViolationOnTheMap() {
        val (activity, summary) = open("violation_summary")
        // Checks both vehicles, positions 0 and 1.
        pick(ShadowDialog.getLatestDialog(), 2, 2, 0, 1)
        assertEquals(listOf("DL01AB1234" to 2, "DL01AB5678" to 5),
            rows<ViolationSummaryItem>(summary, 2).map { it.vehicleName to it.violations })
        // The export menu opens an AlertDialog whose item 0 writes the PDF under the report key's
        // name in the app's external files directory; the toast with its path shows the save has
        // finished.
        shadowOf(activity).clickMenuItem(R.id.action_export)
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(0)
        val pdf = File(activity.getExternalFilesDir(null), "violation_summary.pdf")
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved to ${pdf.path}" }

        assertEquals(listOf("DL01AB5678", "Violations: 5"), card(activity, summary, 1))
        // Row 1 is DL01AB5678, which the detail's subtitle then confirms.
        val (_, detail) = tap(activity, summary, 1, ViolationDetailActivity::class.java)
        assertEquals(listOf("Lock tampered"), rows<ViolationDetailItem>(detail, 1).map { it.eventType })
        assertEquals("DL01AB5678", detail.supportActionBar!!.subtitle)
        detail.tableAdapter!!.onRowClick(0)
        val (map, points) = map(started(detail))
        assertEquals(listOf(LatLng(28.5355, 77.3910)), points)
        assertEquals("Sector 18, Noida", (map as ViolationMapActivity).binding.layoutInfo.txtLocation.text.toString())
    }

    @Test
    fun adasSummaryLoadsTheUsersCompanyOnceFilteredAndItsDetailShowsTheVehiclesEventsWhoseLocationOpensTheMap() {
        // Logs in as the demo user before the summary opens, so the summary loads under that
        // login.
        logIn("demo", "demo123")
        val (activity, summary) = open("adas_event_wise_summary")
        pick(ShadowDialog.getLatestDialog(), 2, 2, 0)
        // the chosen vehicle's rows only
        assertEquals(listOf("Forward Collision" to "DL01AB1234"),
            rows<ADASSummaryModel.AdasEventSummary>(summary, 1).map { it.adasEvent to it.vehicleNo })

        val (_, detail) = tap(activity, summary, 0, ADASDetailActivity::class.java)
        assertEquals(listOf("05-01-2024 09:12:00", "05-01-2024 12:40:00"),
            rows<ADASDetailModel.AdasEventDetail>(detail, 2).map { it.eventStartTime })
        assertEquals(View.VISIBLE, detail.binding.panelTableView.root.visibility)
        assertEquals("Ravi Kumar", detail.supportActionBar!!.subtitle)
        // Here a tap on the location cell, not on the row, starts the map; text finds the first
        // TextView with exactly that text.
        text(detail.binding.panelTableView.fixTableLayout, "Red Fort, New Delhi").performClick()
        val (map, points) = map(started(detail))
        assertEquals(listOf(LatLng(28.6562, 77.2410)), points)
        // The event time reads as start and end joined by " -- ".
        assertEquals("05-01-2024 12:40:00 -- 05-01-2024 12:40:03",
            (map as ADASDetailMapActivity).binding.layoutEventInfo.tvEventTime.text.toString())
    }

    @Test
    fun adasDetailsRowShowsItsImageOrPlaysItsVideo() {
        logIn("demo", "demo123")
        val (activity, summary) = open("adas_event_wise_summary")
        pick(ShadowDialog.getLatestDialog(), 2, 2, 0)
        rows<Any>(summary, 1)
        val (_, detail) = tap(activity, summary, 0, ADASDetailActivity::class.java)
        rows<Any>(detail, 2)
        // the first row's cell (the column's title comes first)
        fun screen(label: String): ADASImageVideoActivity {
            // The column title has the same text and comes first in tree order, so index 1 is the
            // first row's cell.
            all(detail.binding.panelTableView.fixTableLayout).filterIsInstance<TextView>().filter { it.text == label }[1].performClick()
            return Robolectric.buildActivity(ADASImageVideoActivity::class.java, started(detail)).setup().get()
        }
        val image = screen("Image")
        assertEquals(View.VISIBLE to View.GONE, image.binding.layImage.root.visibility to image.binding.layVideo.root.visibility)
        // The image counts as loaded once the progress bar is gone; the drawable is then expected
        // to be a BitmapDrawable.
        waitFor { image.binding.layImage.progressBar.visibility == View.GONE }
        assertTrue(image.binding.layImage.ivAdasImage.drawable is BitmapDrawable)
        assertEquals("DL01AB1234" to "Ravi Kumar", image.title.toString() to image.supportActionBar!!.subtitle.toString())

        // Registers the video URL with ShadowMediaPlayer, giving a 5000 ms duration and no
        // preparation delay, so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("${server.url()}files/adas_101_1.mp4"), ShadowMediaPlayer.MediaInfo(5000, 0))
        val video = screen("Video")
        assertEquals(View.VISIBLE, video.binding.layVideo.root.visibility)
        waitFor { video.binding.layVideo.progressBar.visibility == View.GONE }
        // After one tap the play/pause button is expected to show ic_play, which the shadow
        // reports through the resource the drawable was created from.
        video.binding.layVideo.ivPlayPause.performClick()
        assertEquals(R.drawable.ic_play, shadowOf(video.binding.layVideo.ivPlayPause.drawable).createdFromResId)
    }

    @Test
    fun adasDmsSummaryOpensTheVehiclesEventsWhoseVideoPlaysDownloadsAndImagesShow() {
        val (activity, summary) = open("adas_dms_object_summary")
        pick(ShadowDialog.getLatestDialog(), 2, 2, 0)
        assertEquals(listOf(2 to 1), rows<AdasDmsObjectSummaryItem>(summary, 1).map { it.adasEvents to it.dmsEvents })

        assertEquals(listOf("DL01AB1234", "ADAS: 2, DMS: 1"), card(activity, summary, 0))
        val (_, detail) = tap(activity, summary, 0, AdasDmsObjectDetail::class.java)
        assertEquals(listOf("E1", "E2"), rows<AdasDmsObjectDetailItem>(detail, 2).map { it.eventId })
        val table = detail.binding.panelTableView.fixTableLayout
        // Matching cells in tree order are the title, row E1 and row E2; E2's tap gives the
        // invalid-URL toast, and the Intent read next is expected to be E1's.
        all(table).filterIsInstance<TextView>().filter { it.text == "Video" }.let { cells ->
            cells[2].performClick()
            assertEquals("Invalid video URL", ShadowToast.getTextOfLatestToast())
            cells[1].performClick()
        }
        val video = started(detail)
        assertEquals(AdasDmsVideoPlayer::class.java.name, video.component!!.className)
        val player = Robolectric.buildActivity(AdasDmsVideoPlayer::class.java, video).setup().get()
        // The player loads the video URL into a WebView, so the shadow's last loaded URL is
        // checked.
        assertEquals("${server.url()}files/adas_e1.mp4", shadowOf(player.binding.webView).lastLoadedUrl)
        assertEquals("Ravi Kumar" to "05-01-2024 09:12:00", player.title to player.supportActionBar!!.subtitle)

        // Index 1 is the first row's Download cell; its popup menu's listener is called directly
        // with the raw-download item.
        all(table).filterIsInstance<TextView>().filter { it.text == "Download" }[1].performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_download_raw))
        // peekNextStartedActivity leaves the Intent queued, so the wait can poll and started then
        // takes that same Intent.
        waitFor { shadowOf(detail).peekNextStartedActivity() != null }
        assertEquals("${server.url()}files/events/E1.mp4", started(detail).data.toString())

        // detail is both the screen whose menu is clicked and the report whose cards are read.
        assertEquals("Ravi Kumar · Drowsiness", card(detail, detail, 1)[0])
        val cards = detail.binding.panelCardView.rvData
        // The second card has no images and only shows a toast; the first card's preview opens a
        // dialog that lists front.png.
        cards.getChildAt(1).findViewById<View>(R.id.tvImages).performClick()
        assertEquals("No image available", ShadowToast.getTextOfLatestToast())
        cards.getChildAt(0).findViewById<View>(R.id.ivPreview).performClick()
        assertTrue(all(ShadowDialog.getLatestDialog().window!!.decorView).any { (it as? TextView)?.text == "front.png" })

        // a row's tap opens the event's map
        detail.tableAdapter!!.onRowClick(1)
        val (map, points) = map(started(detail))
        assertEquals(listOf(LatLng(28.6129, 77.2295)), points)
        assertEquals("India Gate, New Delhi", (map as ADASDMSDetailActivity).binding.layoutEventInfo.tvLocation.text.toString())
    }

    @Test
    fun theLiveViewsDmsWidgetOpensTheDetailOfItsVehicle() {
        // Gson builds the tooltip data from JSON: label DMS, category 97, an action button and no
        // widgets.
        val data = com.google.gson.Gson().fromJson("""{"label": "DMS", "categoryId": 97, "isActionButton": true, "widgets": []}""",
            WidgetTooltipDataV2::class.java)
        // The Intent carries both the tooltip data and the vehicle the widget belongs to, which
        // the detail screen then reports as its vehicleId and vehicleNo.
        val intent = Intent(app, TooltipWidgetDetailActivityV2::class.java).putExtra("tooltipWidgetData", data)
            .putExtra("vehicle_info", VehicleInfo(101, "DL01AB1234", 862798050145001, 1, 1, 1))
        val tooltip = Robolectric.buildActivity(TooltipWidgetDetailActivityV2::class.java, intent).setup().get()
        tooltip.binding.ivActionButton.performClick()
        val next = started(tooltip)
        assertEquals(AdasDmsObjectDetail::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(AdasDmsObjectDetail::class.java, next).setup().get()
        assertEquals(101 to "DL01AB1234", detail.vehicleId to detail.vehicleNo)
        // The started Intent names the event type "DMS", and the detail opens with quickRange 1.
        assertEquals("DMS" to 1, next.getStringExtra("event_type") to detail.quickRange)
    }
}
