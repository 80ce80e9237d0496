/*
 * Builds the RAG score table on BaseTableAdapter, and through a row binder colours each row's
 * total score cell by comparing the score with that item's own thresholds.
 */
package welratec.trakzee.adapter

import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.RagScoreItem

/** The RAG score table: each total score in the colour of its band (green, amber, red). */
class RagScoreAdapter(fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String) :
    BaseTableAdapter<RagScoreItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    init {
        setRowBinder { _, cells, item ->
            val column = getColumnIndex("total_score")
            // Nothing is coloured when the table has no "total_score" column (an index below 0) or
            // the row has no item.
            if (column >= 0 && item != null) {
                val band = item.ragConfigData
                val color = when {
                    // Below greenThreshold is green, up to and including amberThreshold is amber,
                    // above that red; e.g. with thresholds 50 and 80, a score of 49 is green, 80
                    // amber and 81 red.
                    item.totalScore < band.greenThreshold -> R.color.rag_green
                    item.totalScore <= band.amberThreshold -> R.color.rag_amber
                    else -> R.color.rag_red
                }
                cells[column].setTextColor(ContextCompat.getColor(fixTableLayout.context, color))
            }
        }
    }
}
