package welratec.trakzee.reports

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.welratec.report.overview.interfaces.ITableData
import java.util.Calendar
import org.junit.Before
import org.robolectric.Robolectric
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/** A report opened as the report list opens it, for user 1, and its filter dialogs. */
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

    /** Each row shown, as its cells. */
    protected fun rows(fragment: BaseReportFragment<*>) =
        fragment.tableAdapter!!.items.map { item -> (item as ITableData).getTableRowData().map { it.value } }

    protected fun first(fragment: BaseReportFragment<*>) = rows(fragment).map { it[0] }
}
