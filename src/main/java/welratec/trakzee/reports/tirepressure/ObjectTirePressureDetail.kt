/*
 * Detail screen for one object's tire pressure, opened from the summary report. initViews reads
 * the chosen summary row, the date range and the data interval from the launching intent, and
 * stores them in the base activity's calendars and object id. fetchData later sends those same
 * values to the view model. The table uses a generic adapter whose vertical header cells get the
 * report header text color, and cards use a dedicated card adapter.
 */
package welratec.trakzee.reports.tirepressure

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.ObjectTirePressureDetailCardAdapter
import welratec.trakzee.models.ObjectTirePressureSummaryItem
import welratec.trakzee.models.TirePressureDetailItem
import welratec.trakzee.reports.BaseReportDetailActivity

class ObjectTirePressureDetail : BaseReportDetailActivity<TirePressureDetailItem>() {

    private var placeholder = ""
    /**
     * Interval text passed on by the summary screen; it is set once in initViews and sent
     * unchanged with every fetch.
     */
    private var dataInterval = ""
    override fun getDetailReportId(): String {
        return "2997"
    }

    override fun getReportId(): String {
        return "2998"
    }

    override fun initViews() {
        // The cast throws if the launching intent has no summary item under this key, so the
        // screen that starts this activity must put one there.
        val selectedModel =
            intent.getSerializableExtra("objectTirePressureSummary") as ObjectTirePressureSummaryItem
        // A missing from or to extra falls back to 0L, which sets that calendar to the Unix epoch.
        getFromCalendar().timeInMillis = intent.getLongExtra("from", 0L)
        getToCalendar().timeInMillis = intent.getLongExtra("to", 0L)
        // Only the row's pid is kept; fetchData reads it back through getObjectId.
        setObjectId(selectedModel.pid)
        // getStringExtra returns null when the extra is absent, and toString then gives the text
        // "null" rather than an empty string.
        dataInterval = intent.getStringExtra("dataInterval").toString()
        // If the table adapter does not exist yet, the safe call skips this binding; otherwise
        // every vertical header cell gets the report header text color.
        getTableAdapter()?.setOnVerticalHeaderBind { _: Int, textView: TextView, _: ImageView, _: View ->
            textView.setTextColor(
                ContextCompat.getColor(this, R.color.report_header_text)
            )
        }
    }

    override fun getScreenTitle(): String {
        return getString(R.string.object_tire_pressure_detail)
    }

    override fun getCornerText(): String {
        return getString(R.string.axel)
    }

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return TirePressureDetailItem.getTitleItems(this, headers)
    }

    override fun onItemClick(item: TirePressureDetailItem) {

    }

    override fun createCardAdapter(): ObjectTirePressureDetailCardAdapter {
        return ObjectTirePressureDetailCardAdapter()
    }

    override fun fetchData() {
        getViewModel().getObjectTirePressureDetail(getFromCalendar(), getToCalendar(), getObjectId(), dataInterval)
    }

    override fun getReportTitle(): String {
        return getString(R.string.object_tire_pressure_detail)
    }

    override fun getSubTitle(): String {
        // The subtitle is the object name held by the base activity.
        return getObjectName()
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    override fun getAnalyticsScreenName(): String {
        return "object_tire_pressure_detail"
    }


    override fun getCardLayoutInfo(): Pair<Int, Int> {
        return Pair(R.layout.item_object_tire_pressure_detail, 5)
    }


    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<TirePressureDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
}
