package welratec.trakzee.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of one text each, made from the item; a tap on a row hands its item on. The tooltip detail
 * adapters are this with their item's text.
 */
open class TextRowAdapter<T>(private val text: (T) -> CharSequence) :
    RecyclerView.Adapter<TextRowAdapter.ViewHolder>() {

    /** A row: a line holding the text, where a subclass may add its buttons. */
    class ViewHolder(val row: LinearLayout, val textView: TextView) : RecyclerView.ViewHolder(row)

    val items = ArrayList<T>()
    var onItemClick: (T) -> Unit = {}

    /** The rows from now on are the list's items. */
    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context)
        return ViewHolder(LinearLayout(parent.context).apply { addView(textView) }, textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = text(item)
        holder.row.setOnClickListener { onItemClick(item) }
    }
}
