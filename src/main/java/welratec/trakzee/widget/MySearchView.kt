package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView
import com.welratec.report.overview.adapter.BaseTableAdapter

/** The search of a report's menu: shows the table's rows that hold the text typed. */
class MySearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SearchView(context, attrs) {
    fun setAdapter(adapter: BaseTableAdapter<*>?) {
        setOnQueryTextListener(object : OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = true

            override fun onQueryTextChange(text: String): Boolean {
                adapter?.filter(text)
                return true
            }
        })
    }
}
