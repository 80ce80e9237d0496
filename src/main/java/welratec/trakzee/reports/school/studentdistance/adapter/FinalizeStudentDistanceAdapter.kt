/*
 * Table adapter for the finalized student distance report in which only the distance cell of each
 * row can be clicked. Its init block registers a partial cell listener. For each row, the listener
 * finds the "distance" column, colours that cell as clickable, and passes the row's item to
 * onItemClickListener when the cell is tapped.
 */
package welratec.trakzee.reports.school.studentdistance.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceItem

class FinalizeStudentDistanceAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<*>,
    bottomText: ArrayList<*>,
    cornerText: String
) : BaseTableAdapter<FinalizeStudentDistanceItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val context: Context = fixTableLayout.context
    @set:JvmName("setOnDistanceClickListener") // the table's setOnItemClickListener((Int) -> Unit) has this setter's JVM name
    var onItemClickListener: ((FinalizeStudentDistanceItem) -> Unit)? = null

    init {
        // getOrNull returns null for a negative or out-of-range column index. So when there is no
        // "distance" column, the row gets no click handler and no colour change.
        setPartialCellClickListener { position, textViews, _ ->
            val item = getDataItem(position)
            val distIdx = getColumnIndex("distance")
            textViews.getOrNull(distIdx)?.let { tv ->
                tv.setOnClickListener { onItemClickListener?.invoke(item) }
                tv.setTextColor(ContextCompat.getColor(context, R.color.clickable_text))
            }
        }
    }
}
