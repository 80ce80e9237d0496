/*
 * Runs the geofence, point-of-interest and check-point reports under Robolectric, together with
 * their details, editors and map screens. open builds a report for 5 January 2024, filter checks
 * positions in chosen lists of a given dialog and applies, rows reads the cells of any ReportHooks
 * table, click climbs from a shown text to the first clickable view, and start builds any screen
 * from an Intent. Each test filters when the report asks, compares rows, follows a click into the
 * next screen, and checks the Intent or view it produces. The session's payment flag, screen
 * rights and the device's developer setting are changed mid-test to reach the refusing branches.
 */
package welratec.trakzee.reports

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.provider.Settings
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.welratec.report.overview.adapter.BaseTableAdapter
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.ServerTest
import welratec.trakzee.main.PlaybackActivityV2
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addgeofence.GeofenceStatusActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.reports.geofence.GeoFenceMapActivity
import welratec.trakzee.reports.geofanceaddress.baselocationtrip.BaseLocationDetailActivity
import welratec.trakzee.reports.geofanceaddress.geofencetogeofence.GeofenceToGeofenceDetailActivity
import welratec.trakzee.reports.geofanceaddress.geofencevist.GeofenceVisitDetailActivity
import welratec.trakzee.reports.poisummary.PoiDetailActivity
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/** The geofence, place and check-point summaries and their details, against the stand-in's 5 January 2024. */
class GeofenceReportsTest : ServerTest() {

    /**
     * Runs before every test, so each report loads as user 1.
     */
    @Before
    fun logIn() = session.setUserId(1)

    /**
     * Depth-first flattening of a view tree, each view before its children; a view that is not a
     * group yields only itself.
     */
    private fun all(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    /**
     * The text of every TextView in tree order, as plain strings, so a test can look for one exact
     * text.
     */
    private fun texts(view: View) = all(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** Clicks the text where it is, or the row that holds it. */
    private fun click(view: View, text: String) = generateSequence(all(view).first { (it as? TextView)?.text == text }) {
        // Starts at the first TextView in tree order whose text equals text, then moves up through
        // its parents until a parent is not a View. The first view on that chain with a click
        // listener is clicked; first throws when none has one. So a cell without a listener clicks
        // the row that holds it.
        it.parent as? View
    }.first { it.hasOnClickListeners() }.performClick()

    /** The report as the report list opens it, for 5 January 2024. */
    private fun open(key: String): Pair<ReportActivity, BaseReportFragment<*>> {
        val intent = Intent(app, ReportActivity::class.java).putExtra("reportKey", key)
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val report = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseReportFragment<*>
        // Only year, month and day are set, so the time of day stays at the current time; dayStart
        // and dayEnd then take that day's bounds.
        val day = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 5) }
        report.setDateRange(0, ReportDateDialogFilter.dayStart(day), ReportDateDialogFilter.dayEnd(day))
        return activity to report
    }

    /** Checks these positions of the filter's lists (by their place in the dialog) once they have loaded, and applies. */
    private fun filter(dialog: Dialog, vararg checks: Pair<Int, List<Int>>) {
        // The lists are gathered once in tree order, and the first number of each pair indexes
        // into them: 2 to listOf(0) checks the first entry of the third list.
        val lists = all(dialog.window!!.decorView).filterIsInstance<ListView>()
        // Each list is awaited until it holds more entries than the highest position asked of it;
        // positions.max() throws on an empty list, so every pair needs at least one position.
        checks.forEach { (list, positions) ->
            waitFor { (lists[list].adapter?.count ?: 0) > positions.max() }
            positions.forEach { lists[list].setItemChecked(it, true) }
        }
        // single() fails unless the dialog holds exactly one Button, and that button applies the
        // choices.
        all(dialog.window!!.decorView).filterIsInstance<Button>().single().performClick()
    }

    /** The cells of the rows shown, once there are so many, under their titles. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(report: ReportHooks<*>, count: Int): List<List<String>> {
        // Casting to Any? lets items be handed back to getCells.
        val table = report.tableAdapter as BaseTableAdapter<Any?>
        // More than one title means the columns are in place as well as the rows.
        waitFor { table.itemCount == count && table.titleItems.size > 1 }
        return table.items.map { table.getCells(it) }
    }

    /**
     * Goes through create, start and resume, so the screen's views exist when the test reads them.
     */
    private fun <A : Activity> start(type: Class<A>, intent: Intent): A = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * With the first vehicle chosen the summary has one row of visit count and time; the report
     * option shows one card, and clicking the vehicle opens its two visits.
     */
    @Test
    fun visitSummaryShowsTheChosenVehiclesAndARowOpensItsVisits() {
        val (activity, summary) = open("geofence_visit_summary")
        filter(ShadowDialog.getLatestDialog(), 2 to listOf(0))
        assertEquals(listOf(listOf("DL01AB1234", "2", "01:15")), rows(summary, 1))
        shadowOf(activity).clickMenuItem(R.id.action_report_option)
        assertEquals(1, summary.cardAdapter!!.itemCount)

        shadowOf(activity).clickMenuItem(R.id.action_report_option)
        click(summary.binding.root, "DL01AB1234")
        // Built from the Intent that the vehicle click queued on the report.
        val detail = start(GeofenceVisitDetailActivity::class.java, shadowOf(activity).nextStartedActivity)
        assertEquals(listOf("Head Office", "Warehouse"), rows(detail, 2).map { it[0] })
    }

    @Test
    fun fenceTravelReportsShowTheChosenVehiclesInTheChosenGeofence() {
        // The inside and outside reports run the same checks: both vehicles from list 2 and the
        // first geofence from list 3, and one row of the first vehicle with its distance, time and
        // a "▶" cell. Each pass opens a new ReportActivity.
        for ((key, row) in listOf(
            "fence_inside_travel_summary" to listOf("DL01AB1234", "Head Office", "12.4 km", "01:35", "▶"),
            "fence_outside_travel_summary" to listOf("DL01AB1234", "Head Office", "48.0 km", "03:10", "▶"))) {
            val (_, summary) = open(key)
            filter(ShadowDialog.getLatestDialog(), 2 to listOf(0, 1), 3 to listOf(0))
            assertEquals(listOf(row), rows(summary, 1))
            // the row's playback is the vehicle's, over the report's range
            click(summary.binding.root, "▶")
            // requireActivity gives back the ReportActivity that the destructuring dropped; the
            // queued playback must carry vehicle id 101.
            assertEquals(101, shadowOf(summary.requireActivity()).nextStartedActivity.getIntExtra("vehicleId", 0))
        }
        // the trip summary filters by vehicles only
        val (_, trips) = open("geofence_trip_summery")
        // Only list 2 is filtered here, at its second vehicle.
        filter(ShadowDialog.getLatestDialog(), 2 to listOf(1))
        assertEquals(listOf(listOf("DL01AB5678", "Warehouse", "8.7 km", "00:50", "▶")), rows(trips, 1))
    }

    /**
     * The vehicle's summary opens its two numbered trips, and clicking trip 2 starts playback of
     * vehicle 101 with that trip's bounds.
     */
    @Test
    fun baseLocationTripsOpenTheVehiclesNumberedTripsAndATripItsPlayback() {
        val (activity, summary) = open("base_location_trip_summery")
        filter(ShadowDialog.getLatestDialog(), 2 to listOf(0))
        assertEquals(listOf(listOf("DL01AB1234", "42.5", "02:10", "00:40", "00:15", "3.2")), rows(summary, 1))
        click(summary.binding.root, "DL01AB1234")
        val detail = start(BaseLocationDetailActivity::class.java, shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(listOf("1", "08:00", "09:20", "21.0 km"), listOf("2", "15:00", "15:50", "21.5 km")), rows(detail, 2))
        // The first TextView reading exactly "2" in tree order is taken as the second trip's
        // number cell; click climbs from it to its row.
        click(detail.binding.root, "2")
        val playback = shadowOf(detail).nextStartedActivity
        assertEquals(PlaybackActivityV2::class.java.name, playback.component!!.className)
        assertEquals(101, playback.getIntExtra("vehicleId", 0))
        // Both bounds are compared at once as a pair.
        assertEquals(1704447000000L to 1704450000000L, playback.getLongExtra("from", 0) to playback.getLongExtra("to", 0))
    }

    /**
     * Both vehicles give two rows; the second vehicle's detail has one trip, and the card button
     * of that trip gives the upgrade toast once payment is marked expired.
     */
    @Test
    fun geofenceToGeofenceTripsOpenTheVehiclesTripsWhosePlaybackWaitsForThePayment() {
        val (activity, summary) = open("geofence_to_geofence_summary")
        filter(ShadowDialog.getLatestDialog(), 2 to listOf(0, 1))
        assertEquals(listOf(listOf("DL01AB1234", "2", "36.4 km"), listOf("DL01AB5678", "1", "15.2 km")), rows(summary, 2))
        click(summary.binding.root, "DL01AB5678")
        val detail = start(GeofenceToGeofenceDetailActivity::class.java, shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(listOf("1", "Warehouse", "Head Office", "00:40")), rows(detail, 1))
        shadowOf(detail).clickMenuItem(R.id.action_report_option)
        waitFor { detail.binding.panelCardView.rvData.childCount == 1 }
        // Only the click that follows runs with payment marked expired; the cards were loaded
        // before.
        session.setPaymentExpired(true)
        // The first Button in the cards' tree is the one clicked.
        all(detail.binding.panelCardView.rvData).first { it is Button }.performClick()
        assertEquals(app.getString(R.string.upgrade_plan), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Choosing the first vehicle lists its visits to two places, and a place's row opens that
     * place's visits. The same dialog is kept so the filter can be changed afterwards.
     */
    @Test
    fun poiVisitsShowTheChosenVehiclesOrDriversVisitsAndARowOpensThatPlacesVisits() {
        val (activity, summary) = open("address_visit_summary")
        val dialog = ShadowDialog.getLatestDialog()
        filter(dialog, 2 to listOf(0))
        assertEquals(listOf(listOf("DL01AB1234", "Central Market", "Market", "00:45"),
            listOf("DL01AB1234", "City Hospital", "Hospital", "00:20")), rows(summary, 2))
        click(summary.binding.root, "Central Market")
        val detail = start(PoiDetailActivity::class.java, shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(listOf("1", "09:10", "09:40", "00:30"), listOf("2", "17:05", "17:20", "00:15")), rows(detail, 2))

        // drivers chosen: the visits of their vehicles, whichever vehicles are chosen
        dialog.show()
        filter(dialog, 3 to listOf(1))
        assertEquals(listOf("DL01AB5678"), rows(summary, 1).map { it[0] })
    }

    /**
     * Choosing the first trip lists two checkpoints with their distances. Clicking a checkpoint's
     * name opens it in the maps app, and "▶" asks for driving directions to it.
     */
    @Test
    fun checkpointDistancesOfTheChosenTripsOpenTheCheckpointAndTheWayThereInTheMapsApp() {
        val (activity, summary) = open("setting_checkpoint_distance")
        filter(ShadowDialog.getLatestDialog(), 2 to listOf(0))
        assertEquals(listOf(listOf("Green Valley School", "Sector 15", "3.2 km", "▶"),
            listOf("Green Valley School", "Sector 18", "4.8 km", "▶")), rows(summary, 2))
        click(summary.binding.root, "Sector 15")
        val place = shadowOf(activity).nextStartedActivity
        // The query carries the checkpoint's coordinates followed by its name in parentheses.
        assertEquals("http://maps.google.com/maps?q=loc:28.585,77.31 (Sector 15)", place.data.toString())
        // The Intent is aimed at the maps app's package.
        assertEquals("com.google.android.apps.maps", place.`package`)
        click(summary.binding.root, "▶")
        // Origin and destination are both given as coordinates, with driving as the travel mode.
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=28.61,77.2&destination=28.585,77.31&travelmode=driving",
            shadowOf(activity).nextStartedActivity.data.toString())
    }

    /**
     * Takes the latest PopupMenu and invokes its item listener with the item found by id, instead
     * of clicking a view.
     */
    private fun popup(item: Int) = ShadowPopupMenu.getLatestPopupMenu().let {
        shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(item))
    }

    /**
     * The geofence summary loads without asking for a filter and hides the filter action. A row
     * opens the editor in edit mode, its menu opens the status screen, and adding is refused until
     * the screen right is granted.
     */
    @Test
    fun geofenceSummaryLoadsAtOnceWithoutAFilterAndOpensTheEditorTheStatusAndForRightsTheAdder() {
        val (activity, summary) = open("geofence_summary")
        assertEquals(listOf(listOf("Head Office", "Connaught Place, New Delhi", "500", "⋮"),
            listOf("Warehouse", "Okhla, New Delhi", "800", "⋮")), rows(summary, 2))
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.action_filter).isVisible)
        click(summary.binding.root, "Warehouse")
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(AddGeofenceActivity::class.java.name, edit.component!!.className)
        // The second row's item is passed, with geofence id 2.
        assertEquals(2, (edit.getSerializableExtra("geofenceItem") as GeofenceSummaryItem).geofenceId)
        assertTrue(edit.getBooleanExtra("isEditMode", false))

        click(summary.binding.root, "⋮")
        popup(R.id.action_geofence_status)
        val status = start(GeofenceStatusActivity::class.java, shadowOf(activity).nextStartedActivity)
        assertEquals("Head Office", status.supportActionBar!!.title)
        // The status screen shows name, address, point and radius in one text, one per line.
        assertTrue(texts(status.binding.root).contains("Head Office\nConnaught Place, New Delhi\n28.6315,77.2167\n500"))

        // adding needs the right to the editor's screen
        shadowOf(activity).clickMenuItem(R.id.action_add_geofence)
        assertEquals(app.getString(R.string.no_access), ShadowToast.getTextOfLatestToast())
        // After setScreenRights receives this list, the same menu click starts a screen whose
        // Intent has no geofenceItem.
        session.setScreenRights(arrayListOf("1205"))
        shadowOf(activity).clickMenuItem(R.id.action_add_geofence)
        assertEquals(null, shadowOf(activity).nextStartedActivity.getSerializableExtra("geofenceItem"))
    }

    /** Answers the editor's OTP prompt. */
    private fun otp(code: String) {
        // Waits until the latest dialog is showing and holds an EditText, so the OTP prompt is
        // answered and not some earlier dialog.
        waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && all(it.window!!.decorView).any { v -> v is EditText } } == true }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        // single() fails unless the prompt has exactly one text field.
        all(prompt.window!!.decorView).filterIsInstance<EditText>().single().setText(code)
        // The positive button submits the code.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * The editor renames the warehouse; the first code is refused and keeps it open, and the
     * second finishes it with RESULT_OK. An editor started without extras saves a new fence, and a
     * freshly opened summary shows both changes.
     */
    @Test
    fun theGeofenceEditorSavesOnceTheOtpIsRightAndTheSummaryShowsWhatItSaved() {
        val warehouse = GeofenceSummaryItem().apply { geofenceId = 2; name = "Warehouse"; point = "28.5355,77.2710"; radius = "800" }
        val editor = start(AddGeofenceActivity::class.java, Intent(app, AddGeofenceActivity::class.java)
            .putExtra("geofenceItem", warehouse).putExtra("isEditMode", true))
        assertEquals("800", editor.binding.etRadius.text.toString())
        editor.binding.etName.setText("Main Warehouse")
        editor.binding.btnSave.performClick()
        otp("0000")
        // The refused code toasts and leaves the screen open.
        waitFor { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        assertFalse(editor.isFinishing)
        // Saving again brings up a new prompt.
        editor.binding.btnSave.performClick()
        otp("4321")
        waitFor { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)

        val adder = start(AddGeofenceActivity::class.java, Intent(app, AddGeofenceActivity::class.java))
        adder.binding.etName.setText("Depot")
        adder.binding.etRadius.setText("300")
        adder.binding.btnSave.performClick()
        otp("4321")
        waitFor { adder.isFinishing }
        val (_, summary) = open("geofence_summary")
        // Columns 0 and 2 are name and radius: the first fence is unchanged, the second renamed,
        // and the new one added last.
        assertEquals(listOf(listOf("Head Office", "500"), listOf("Main Warehouse", "800"), listOf("Depot", "300")),
            rows(summary, 3).map { listOf(it[0], it[2]) })
    }

    /**
     * The POI summary loads at once, and its filter opens once the POI types arrive. A row's menu
     * opens the places near it and its editor, and adding is refused while developer options are
     * on.
     */
    @Test
    fun poiSummaryLoadsAtOnceFiltersByTypeAndARowsOptionsOpenItsEditorAndWhatIsNearIt() {
        val (activity, summary) = open("address_summary")
        assertEquals(listOf(listOf("Central Market", "Market", "28.6448", "77.2167", "⋮"),
            listOf("City Hospital", "Hospital", "28.5672", "77.2100", "⋮")), rows(summary, 2))
        // the filter opens once the POI types have come
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Position 1 of list 2 keeps only the hospital row.
        filter(ShadowDialog.getLatestDialog(), 2 to listOf(1))
        assertEquals(listOf("City Hospital"), rows(summary, 1).map { it[0] })

        // After filtering only the hospital row is left, so this "⋮" is its menu.
        click(summary.binding.root, "⋮")
        popup(R.id.menu_find_nearby)
        val nearby = start(FindNearByActivity::class.java, shadowOf(activity).nextStartedActivity)
        nearby.binding.etRadius.setText("10")
        nearby.binding.btnAddresses.performClick()
        // With a radius of 10, the search lists one place together with its distance from the
        // hospital.
        waitFor { (nearby.binding.rvNearBy.adapter as TextRowAdapter<*>).items == listOf("Central Market" to 8.6) }
        // The popup from the same row is still the latest, so the editor opens for the hospital.
        popup(R.id.menu_edit_poi)
        val edit = start(AddPOIActivity::class.java, shadowOf(activity).nextStartedActivity)
        waitFor { edit.binding.etName.text.toString() == "City Hospital" }

        // adding is refused while the device's developer options are on
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        shadowOf(activity).clickMenuItem(R.id.menu_add_poi)
        // With the setting on, the click starts nothing at all.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0)
        shadowOf(activity).clickMenuItem(R.id.menu_add_poi)
        // The "poiDataIU" extra of "insert" marks the screen as adding a new place.
        assertEquals("insert", shadowOf(activity).nextStartedActivity.getStringExtra("poiDataIU"))
    }

    /**
     * The geofence map is reached from the report list itself and shows the fence as a circle, the
     * path as a line, and markers at the path's two ends.
     */
    @Test
    fun theGeofenceMapEntryOpensTheMapWithTheFenceAndThePathInIt() {
        // Started with no "reportKey", as the report list.
        val list = start(ReportActivity::class.java, Intent(app, ReportActivity::class.java))
        // The position clicked is the index of "geofence_map" among ReportList.reports keys.
        list.binding.listReports.performItemClick(null, ReportList.reports.keys.indexOf("geofence_map"), 0)
        val map = start(GeoFenceMapActivity::class.java, shadowOf(list).nextStartedActivity)
        // Four map objects are awaited; below they prove to be one circle, one polyline and two
        // markers.
        waitFor { map.googleMap!!.objects.size == 4 }
        val fence = map.googleMap!!.objects.filterIsInstance<Circle>().single()
        assertEquals(LatLng(28.6315, 77.2167) to 500.0, fence.center to fence.radius)
        val path = listOf(LatLng(28.6290, 77.2140), LatLng(28.6312, 77.2160), LatLng(28.6330, 77.2185))
        assertEquals(path, map.googleMap!!.polylines.single().points)
        // The markers sit on the first and last points of the path.
        assertEquals(listOf(path.first(), path.last()), map.googleMap!!.markers.map { it.position })
    }
}
