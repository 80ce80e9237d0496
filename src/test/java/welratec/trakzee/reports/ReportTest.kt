package welratec.trakzee.reports

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.interfaces.ITableData
import java.util.Calendar
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/** What the report tests share: user 1, a report opened from the report list for 5 January 2024, its filter and rows. */
abstract class ReportTest : ServerTest() {
    @Before
    fun logIn() = session.setUserId(1)

    protected fun jan(day: Int) = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, day) }

    /** The report screen of the key and its fragment; a summary is set to 5 January 2024. */
    @Suppress("UNCHECKED_CAST")
    protected fun <F : Fragment> open(key: String): Pair<ReportActivity, F> {
        val intent = Intent(app, ReportActivity::class.java).putExtra("reportKey", key)
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as F
        (fragment as? BaseReportFragment<*>)?.setDateRange(0, ReportDateDialogFilter.dayStart(jan(5)), ReportDateDialogFilter.dayEnd(jan(5)))
        return activity to fragment
    }

    protected fun all(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    protected inline fun <reified V : View> views(view: View): List<V> = all(view).filterIsInstance<V>()

    /** Taps the choices (by position) of a filter's list once it holds `count` of them. */
    protected fun choose(dialog: Dialog, list: Int, count: Int, vararg positions: Int) {
        val view = views<ListView>(dialog.window!!.decorView)[list]
        waitFor { (view.adapter?.count ?: 0) == count }
        positions.forEach { view.performItemClick(null, it, 0) }
    }

    protected fun apply(dialog: Dialog) = views<Button>(dialog.window!!.decorView).single().performClick()

    /** The report filter: the vehicles (of user 1's two) by position. */
    protected fun chooseVehicles(dialog: Dialog, vararg positions: Int) {
        choose(dialog, 2, 2, *positions)
        apply(dialog)
    }

    /** Picks the vehicles (by position) in the filter dialog once its lists have loaded, then its other fields, and applies. */
    protected fun filter(vararg vehicles: Int, dialog: Dialog = ShadowDialog.getLatestDialog(), fields: (View) -> Unit = {}) {
        val vehicleList = views<ListView>(dialog.window!!.decorView)[2]
        waitFor { (vehicleList.adapter?.count ?: 0) == 2 }
        vehicles.forEach { vehicleList.setItemChecked(it, true) }
        fields(dialog.window!!.decorView)
        views<Button>(dialog.window!!.decorView).single().performClick()
    }

    /** Each row shown, as its cells. */
    protected fun rows(fragment: BaseReportFragment<*>) =
        fragment.tableAdapter!!.items.map { item -> (item as ITableData).getTableRowData().map { it.value } }

    protected fun first(fragment: BaseReportFragment<*>) = rows(fragment).map { it[0] }

    /** The cells of the columns, row by row, once the columns are there. */
    protected fun rows(adapter: BaseTableAdapter<*>?, vararg keys: String): List<List<String?>> {
        waitFor { keys.all { adapter!!.getColumnIndex(it) >= 0 } }
        return adapter!!.items.map { row -> (row as ITableData).getTableRowData().associate { it.key to it.value }.let { cells -> keys.map { cells[it] } } }
    }

    /** Taps the table's cell that shows the text. */
    protected fun tap(table: View, text: String) = views<TextView>(table).first { it.text == text }.performClick()

    /** The screen that the activity started last, set up. */
    protected inline fun <reified A : Activity> next(from: Activity): A =
        Robolectric.buildActivity(A::class.java, shadowOf(from).nextStartedActivity).setup().get()
}
