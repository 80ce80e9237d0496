package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView
import com.welratec.report.overview.adapter.BaseTableAdapter

/** The report menu's search: as the text changes, the table shows the rows that hold it. */
class MySearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SearchView(context, attrs) {
    private var adapter: BaseTableAdapter<*>? = null

    init {
        setOnQueryTextListener(object : OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = true

            override fun onQueryTextChange(text: String): Boolean {
                adapter?.filter(text)
                return true
            }
        })
    }

    fun setSearchQuery(text: String) = setQuery(text, false)

    /** Binds the table: it shows the rows that hold this view's text (none when the menu is new). */
    fun setAdapter(adapter: BaseTableAdapter<*>?) {
        this.adapter = adapter
        adapter?.filter(query.toString())
    }
}
