/*
 * Lets a subclass supply only bindItem. The base class keeps its own list of items, inflates one
 * binding per row and reports row taps by position. setItems replaces the whole list and redraws
 * every row; clearItems and updateList both go through it.
 */
package welratec.trakzee.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A card list: one item binding a row, bound by the subclass; tells which position was tapped. */
abstract class BaseRecyclerAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : RecyclerView.Adapter<BaseRecyclerAdapter.Holder<VB>>() {

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    /**
     * A private list; setItems copies the caller's elements into it, so later changes to the
     * caller's list are not seen here.
     */
    private val items = ArrayList<T>()
    private var onItemClick: ((Int) -> Unit)? = null
    /**
     * Assigned in the first onCreateViewHolder; reading it before any row is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    abstract fun bindItem(binding: VB, item: T, position: Int)

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClick = listener
    }

    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        // Redraws every row, because no finer change notice is sent.
        notifyDataSetChanged()
    }

    fun clearItems() = setItems(emptyList())

    /**
     * The cast is not checked: elements of the wrong type fail only later, with a
     * ClassCastException in bindItem.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateList(list: List<*>) = setItems(list as List<T>)

    fun getItem(position: Int): T = items[position]

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<VB> {
        context = parent.context
        return Holder(inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        bindItem(holder.binding, items[position], position)
        // The position is read at tap time, not at bind time, so moved rows report their current
        // index. A row being removed reports RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.adapterPosition) }
    }
}
