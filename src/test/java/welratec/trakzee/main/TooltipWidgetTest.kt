/*
 * Opens each tooltip detail screen with widget data passed as intent extras and checks the rows it
 * shows and the screens it starts. The data is built from JSON with Gson, as WidgetTooltipData or
 * WidgetTooltipDataV2 depending on the screen, and open puts each extra with the matching putExtra
 * overload. Rows are read through TextRowAdapter by creating and binding a holder for each
 * position, so no layout pass is needed. Screens that load from the server, the fuel sensor,
 * document and lock screens, are awaited with waitFor before their rows are read.
 */
package welratec.trakzee.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.io.Serializable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.reports.addobject.ObjectDocumentDialogActivity

class TooltipWidgetTest : ServerTest() {

    /**
     * One vehicle value shared by the screens that take a vehicle_info extra; its id 101 is what
     * the job and document tests expect to see passed on.
     */
    private val vehicle = VehicleInfo(101, "DL01AB1234", 862798050145001, 1, 1, 1)

    private fun v2(json: String) = Gson().fromJson(json, WidgetTooltipDataV2::class.java)

    /**
     * Extras are matched on their runtime type: Int, Long and String use their own overloads, and
     * anything else, including null, is cast to Serializable, so a value that is not Serializable
     * fails here with a ClassCastException.
     */
    private fun <A : Activity> open(screen: Class<A>, vararg extras: Pair<String, Any?>): A {
        val intent = Intent(app, screen)
        extras.forEach { (key, value) ->
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                else -> intent.putExtra(key, value as Serializable?)
            }
        }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Each position gets a new holder created with view type 0 and bound directly, so every row is
     * read even when the list has never been laid out.
     */
    private fun holders(list: RecyclerView) = (list.adapter as TextRowAdapter<*>).let { adapter ->
        (0 until adapter.itemCount).map { adapter.createViewHolder(list, 0).apply { adapter.bindViewHolder(this, it) } }
    }

    private fun rows(list: RecyclerView) = holders(list).map { it.textView.text.toString() }

    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun multipleWidgetScreenShowsACardForEachSubWidget() {
        val data = v2("""{"label": "Doors", "description": "2 open", "subWidget": [{"subWidgetId": 1, "label": "Front"},
            {"subWidgetId": 2, "label": "Rear"}], "widgets": [{"subWidgetId": 1, "keyItem": "Left", "value": "Open"},
            {"subWidgetId": 1, "keyItem": "Right", "value": "Closed"}, {"subWidgetId": 2, "keyItem": "Boot", "value": "Open"}]}""")
        val activity = open(TooltipDetailMultipleWidgetActivity::class.java, "tooltipWidgetData" to data, "vehicle_info" to vehicle)
        assertEquals("Doors", activity.binding.txtLabel.text.toString())
        // A card is the sub widget's label, a line break, then that sub widget's widgets as "key:
        // value" joined with ", ", matched on subWidgetId.
        assertEquals(listOf("Front\nLeft: Open, Right: Closed", "Rear\nBoot: Open"), rows(activity.binding.rvDetailCard))
        // no widgets: the sub widgets' cards are empty
        val bare = open(TooltipDetailMultipleWidgetActivity::class.java, "vehicle_info" to vehicle,
            "tooltipWidgetData" to v2("""{"label": "Doors", "subWidget": [{"subWidgetId": 1, "label": "Front"}]}"""))
        // A sub widget with no widgets still gets a card, with only its label and the line break.
        assertEquals(listOf("Front\n"), rows(bare.binding.rvDetailCard))
    }

    @Test
    fun documentScreenListsTheDocumentsAndOpensAddDocumentWithTheTypes() {
        val data = v2("""{"label": "Documents", "description": "2", "subTitle": "DL01AB1234", "widgets": [{"keyItem": "documents",
            "documents": [{"path": "files/insurance.pdf", "documentType": "Insurance"}, {"path": "files/rc.pdf", "documentType": "Registration"}]}]}""")
        val activity = open(TooltipDocumentDetailActivity::class.java, "tooltipWidgetData" to data, "vehicle_info" to vehicle)
        // Each document row shows the document's type.
        assertEquals(listOf("Insurance", "Registration"), rows(activity.binding.rvSection))
        activity.binding.btnRefresh.performClick()
        var next: Intent? = null
        // The add document screen starts only after the button's request returns, so the wait
        // captures the intent as soon as it appears.
        waitFor { started(activity)?.also { next = it } != null }
        assertEquals(ObjectDocumentDialogActivity::class.java.name, next!!.component!!.className)
        assertEquals(101, next!!.getIntExtra("vehicle_id", 0))
        // Three document types are expected to be saved to the session by the time the add screen
        // opens.
        assertEquals(3, session.documentTypes.size)
    }

    @Test
    fun trailerScreenShowsItsNameFieldsAndDocumentsTab() {
        val data = Gson().fromJson("""{"label": "Trailer", "widgets": [{"keyItem": "trailer_name", "value": "TR-7"},
            {"keyItem": "trailer_id", "value": "7"}, {"keyItem": "Axles", "value": "3"},
            {"keyItem": "trailer_document", "documents": [{"path": "files/fitness.pdf", "documentType": "Fitness"}]}]}""",
            WidgetTooltipData::class.java)
        val activity = open(TooltipTrailerWidgetDetailActivity::class.java, "tooltipWidgetData" to data)
        // The trailer_name value becomes the title; trailer_name, trailer_id and trailer_document
        // do not appear as field rows, which leaves only Axles.
        assertEquals("TR-7", activity.binding.tvTitle.text.toString())
        assertEquals(listOf("Axles: 3"), rows(activity.binding.recyclerView))
        // Tab 1 swaps the same list to the trailer's documents.
        activity.binding.tabLayout.getTabAt(1)!!.select()
        assertEquals(listOf("Fitness"), rows(activity.binding.recyclerView))
    }

    @Test
    fun trailerV2ShowsItsFieldsAndDocumentsInTwoSections() {
        val data = v2("""{"label": "Trailer", "description": "TR-7", "widgets": [{"keyItem": "Axles", "value": "3"},
            {"keyItem": "trailer_document", "documents": [{"path": "files/fitness.pdf", "documentType": "Fitness"}]}]}""")
        val activity = open(TooltipTrailerWidgetDetailActivityV2::class.java, "tooltipWidgetData" to data)
        // In V2 the description is shown as the title, and fields and documents sit in two
        // separate lists.
        assertEquals("TR-7", activity.binding.tvDescription.text.toString())
        assertEquals(listOf("Axles: 3"), rows(activity.binding.rvSubWidgetData))
        assertEquals(listOf("Fitness"), rows(activity.binding.rvDocument))
    }

    @Test
    fun trailersAndDocumentWidgetsWithoutDocumentsShowTheirNoDocumentText() {
        val trailer = Gson().fromJson("""{"label": "Trailer", "widgets": [{"keyItem": "Axles", "value": "3"}]}""",
            WidgetTooltipData::class.java)
        val first = open(TooltipTrailerWidgetDetailActivity::class.java, "tooltipWidgetData" to trailer)
        first.binding.tabLayout.getTabAt(1)!!.select()
        // The first trailer screen shows its no data view on the documents tab when no widget has
        // documents.
        assertEquals(View.VISIBLE, first.binding.tvNoData.visibility)
        val second = open(TooltipTrailerWidgetDetailActivityV2::class.java,
            "tooltipWidgetData" to v2("""{"label": "Trailer", "widgets": [{"keyItem": "Axles", "value": "3"}]}"""))
        // V2 and the document screen each show their own text when there are no documents.
        assertEquals("Nx", second.binding.tvDocumentNoData.text.toString())
        val documents = open(TooltipDocumentDetailActivity::class.java, "tooltipWidgetData" to v2("""{"label": "Documents", "widgets": []}"""))
        assertEquals("No documents found", documents.binding.tvDocumentNoData.text.toString())
    }

    @Test
    fun widgetDetailOpenedFromTheLiveViewShowsItsItemsAndSharesTheJob() {
        val data = v2("""{"label": "Job", "description": "On route", "categoryId": 69, "isActionButton": true,
            "widgets": [{"keyItem": "job_id", "value": "J-42"}, {"keyItem": "Customer", "value": "Acme"}]}""")
        val activity = open(TooltipWidgetDetailActivityV2::class.java, "tooltipWidgetData" to data, "vehicle_info" to vehicle)
        assertEquals("Job", activity.binding.tvLabel.text.toString())
        assertEquals(listOf("job_id: J-42", "Customer: Acme"), rows(activity.binding.rvSection))
        // The action button is visible for this data, which sets isActionButton to true and
        // categoryId to 69.
        assertEquals(View.VISIBLE, activity.binding.ivActionButton.visibility)
        activity.binding.ivActionButton.performClick()
        val next = started(activity)
        assertEquals(JobShareActivity::class.java.name, next.component!!.className)
        // Both extras are strings: the vehicle id from vehicle_info and the value of the job_id
        // widget.
        assertEquals("101" to "J-42", next.getStringExtra("vehicleId") to next.getStringExtra("job_id"))
    }

    @Test
    fun fuelSensorScreenListsTheVehiclesSensors() {
        val data = WidgetTooltipData().apply { label = "Fuel" }
        val activity = open(TooltipWidgetFuelSensorDetailActivity::class.java, "vehicleId" to 101, "tooltipWidgetData" to data)
        waitFor { activity.binding.rvFuelSensor.adapter!!.itemCount > 0 }
        // Rows come from the server's sensors for vehicle 101, not from the widget data, which
        // carries only a label.
        assertEquals(listOf("Tank 1: 52.4 L", "Tank 2: 18.0 L"), rows(activity.binding.rvFuelSensor))
    }

    @Test
    fun fuelSensorV2ShowsTheVehiclesSensorCardsAndTheSummary() {
        val data = v2("""{"label": "Fuel", "widgets": [{"keyItem": "Total", "value": "70.4 L"}]}""")
        val activity = open(TooltipWidgetFuelSensorDetailActivityV2::class.java, "vehicleId" to 101, "tooltipWidgetData" to data)
        waitFor { activity.binding.rvDetail.adapter!!.itemCount > 0 }
        // V2 shows each sensor as name and value on two lines, with the widget data's items listed
        // separately as the summary.
        assertEquals(listOf("Tank 1\n52.4 L", "Tank 2\n18.0 L"), rows(activity.binding.rvDetail))
        assertEquals(listOf("Total: 70.4 L"), rows(activity.binding.rvSummary))
    }

    @Test
    fun subLockTurnOffGoesToTheServerAndTheListShowsTheNewState() {
        val activity = open(TooltipWidgetSubLockDetailActivity::class.java,
            "vehicleId" to 101, "imeiNo" to 862798050145001L, "toolbarTitle" to "E-Lock")
        // The title comes from the toolbarTitle extra.
        assertEquals("E-Lock", activity.binding.tvLable.text.toString())
        waitFor { activity.binding.rvSubLock.adapter!!.itemCount > 0 }
        assertEquals(listOf("Front Door: On", "Rear Door: On"), rows(activity.binding.rvSubLock))
        // The button is clicked in a freshly bound holder, which still runs the adapter's click
        // handling for row 0.
        holders(activity.binding.rvSubLock)[0].row.findViewById<Button>(R.id.btnTurnOff).performClick()
        // The list is reread until row 0 shows Off; row 1 must stay On, so only the clicked lock
        // changes.
        waitFor { rows(activity.binding.rvSubLock)[0] == "Front Door: Off" }
        assertEquals(listOf("Front Door: Off", "Rear Door: On"), rows(activity.binding.rvSubLock))
    }
}
