package welratec.trakzee.reports

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.R
import welratec.trakzee.databinding.LayoutReportCardBinding
import welratec.trakzee.databinding.LayoutReportSearchBinding
import welratec.trakzee.databinding.LayoutReportTableBinding
import welratec.trakzee.exportdata.ExcelExportHelper
import welratec.trakzee.exportdata.PdfExportHelper
import welratec.trakzee.extension.visible
import welratec.trakzee.models.PortDataBean
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * What the two report bases share, over the panels of a report layout: the table and the cards,
 * which show the same rows (those holding the search text, in the table's sort order), the view
 * mode (0 table, 1 cards), the loading shimmer, the no-data text, and the export of the rows.
 */
@Suppress("UNCHECKED_CAST")
class ReportPanel(
    private val search: LayoutReportSearchBinding,
    private val card: LayoutReportCardBinding,
    private val table: LayoutReportTableBinding,
    private val shimmer: ShimmerFrameLayout,
    private val layShimmer: LinearLayout,
    private val noData: TextView
) {
    private var tableAdapter: BaseTableAdapter<Any?>? = null
    private var cardAdapter: BaseRecyclerAdapter<Any?, *>? = null
    private var hasData = false
    var viewMode = 0
        set(value) {
            field = value
            showReportView()
        }

    /** Shows rows through the adapters; tells a tapped row's position and each sort made. */
    fun attach(
        tableAdapter: BaseTableAdapter<*>?, cardAdapter: BaseRecyclerAdapter<*, *>?,
        onClick: (Int) -> Unit, onSort: (column: Int, ascending: Boolean) -> Unit
    ) {
        this.tableAdapter = tableAdapter as BaseTableAdapter<Any?>?
        this.cardAdapter = cardAdapter as BaseRecyclerAdapter<Any?, *>?
        card.rvData.layoutManager = LinearLayoutManager(card.root.context)
        card.rvData.adapter = cardAdapter
        cardAdapter?.setOnItemClickListener(onClick)
        tableAdapter?.setOnItemClickListener(onClick)
        this.tableAdapter?.let { adapter ->
            adapter.setOnDataChangeListener { rows ->
                this.cardAdapter?.setItems(rows)
                // rows that a report hands the adapter itself (not through showRows) show too
                if (rows.isNotEmpty() && !hasData) {
                    hasData = true
                    showReportView()
                }
                if (adapter.sortColumn >= 0) onSort(adapter.sortColumn, adapter.isAscending)
            }
        }
        search.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = true

            override fun onQueryTextChange(text: String): Boolean {
                this@ReportPanel.tableAdapter?.filter(text)
                return true
            }
        })
    }

    /** The placeholder rows of the shimmer: the layout, as many times as the count. */
    fun setShimmerLayout(layout: Pair<Int, Int>?) {
        layShimmer.removeAllViews()
        if (layout != null) repeat(layout.second) { LayoutInflater.from(layShimmer.context).inflate(layout.first, layShimmer, true) }
    }

    fun setTitles(titles: ArrayList<*>) {
        tableAdapter?.titleItems = titles
    }

    fun showRows(rows: List<*>) {
        hasData = rows.isNotEmpty()
        tableAdapter?.setItems(rows) ?: cardAdapter?.setItems(rows)
        showReportView()
    }

    fun getItem(position: Int): Any? = tableAdapter?.getItem(position) ?: cardAdapter?.getItem(position)

    fun sortBy(columnKey: String, ascending: Boolean) {
        tableAdapter?.let { it.sortColumn(it.getColumnIndex(columnKey), ascending) }
    }

    fun getColumnKey(column: Int) = (tableAdapter?.titleItems?.getOrNull(column) as? com.welratec.report.overview.model.TitleItem)?.key

    /** The table or the cards as the view mode says, or the no-data text when there are no rows. */
    fun showReportView() {
        noData.visible(!hasData)
        table.root.visible(hasData && viewMode == 0 && tableAdapter != null)
        card.root.visible(hasData && (viewMode == 1 || tableAdapter == null))
    }

    fun hideNoDataView() = noData.visible(false)

    /** Shows the table or the cards for rows that are put straight into the adapters. */
    fun showContent() {
        hasData = true
        showShimmer(false)
    }

    fun showShimmer(show: Boolean) {
        if (show) {
            hideNoDataView()
            card.root.visible(false)
            table.root.visible(false)
            shimmer.visible(true)
            shimmer.startShimmer()
        } else {
            shimmer.stopShimmer()
            shimmer.visible(false)
            showReportView()
        }
    }

    fun toggleSearch() {
        val show = search.layOption.visibility != View.VISIBLE
        if (!show) search.searchView.setQuery("", false)
        search.layOption.visible(show)
    }

    fun setSearchText(text: String) = search.searchView.setQuery(text, false)

    /** Writes the rows shown to a PDF ("pdf") or Excel file, off the main thread, then says where. */
    fun export(activity: BaseActivity<*>, type: String, title: String, subtitle: String, fileName: String) {
        val titles = tableAdapter?.titleItems ?: arrayListOf<Any>()
        val rows = ArrayList(tableAdapter?.items.orEmpty())
        activity.lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                if (type == PDF) PdfExportHelper(activity).exportReport(title, subtitle, fileName, titles, rows)
                else ExcelExportHelper(activity).exportReport(title, subtitle, fileName, titles, rows)
            }
            activity.hideLoader()
            activity.showMessage(activity.getString(R.string.export_saved, file.path))
        }
    }

    /** Loads the fragment's stored view mode, columns and sort. */
    fun loadSettings(fragment: BaseReportFragment<*>) {
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.loadReportSettings() }
    }

    /** Shows the stored sensor ports; with none stored, premium users fetch them, others are told the plan lacks them. */
    fun showPorts(fragment: BaseReportFragment<*>) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.performMenuItemOperation(withContext(Dispatchers.IO) { fragment.appDatabase.portsDetailDao().getAll() })
        }
    }

    /** Stores the fetched sensor ports, then shows them. */
    fun savePorts(fragment: BaseReportFragment<*>, ports: ArrayList<PortDataBean>) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { fragment.savePortsData(ArrayList(ports)) }
            fragment.publishReportData(ports)
        }
    }

    companion object {
        const val PDF = "pdf"
        const val EXCEL = "excel"

        /** The export sheet: tells the listener the type picked. */
        fun showExportSheet(activity: Activity, listener: (String) -> Unit) {
            val types = arrayOf(activity.getString(R.string.export_pdf), activity.getString(R.string.export_excel))
            AlertDialog.Builder(activity).setTitle(R.string.export)
                .setItems(types) { _, which -> listener(if (which == 0) PDF else EXCEL) }.show()
        }
    }
}
