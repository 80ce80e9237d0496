/*
 * Turns each report row into a bar labelled by its date, with the distance text parsed as a
 * number.
 */
package welratec.trakzee.widget.reportchart

import android.content.Context
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.models.TravelDetailWithGraphItem

/** The travel detail's chart: each day's distance. */
class TravelReportChart(context: Context) : BaseReportChart(context) {
    fun setData(data: TravelDetailWithGraphItem) {
        // A distance that does not parse, such as "12 km", gives a zero-height bar instead of an
        // error.
        bars = data.reportData.map { it.date to (it.distance.toFloatOrNull() ?: 0f) }
    }
}
