/*
 * Keeps its own list of attachment file details and shows each as a row named "name.extension".
 * The list grows only by appending and shrinks only by clearing all of it. Row taps and delete
 * taps are forwarded with the row's current adapter position and its item. The delete button shows
 * only while the deletable flag is on.
 */
package welratec.trakzee.adapter.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.ItemEmailAttachmentBinding
import welratec.trakzee.models.hubspotTicket.FileDetails

/** Attachment rows: a tap opens one; when deletable, each row has a delete button. */
class EmailAttachmentAdapter : RecyclerView.Adapter<EmailAttachmentAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemEmailAttachmentBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<FileDetails>()
    private var deletable = false
    /**
     * Stays null until a listener is set, and taps before that do nothing.
     */
    private var onDelete: ((Int, FileDetails) -> Unit)? = null
    private var onItemClick: ((Int, FileDetails) -> Unit)? = null

    fun setDeletable(deletable: Boolean) {
        this.deletable = deletable
    }

    fun setOnDeleteListener(listener: (Int, FileDetails) -> Unit) {
        onDelete = listener
    }

    fun setOnItemClickListener(listener: (Int, FileDetails) -> Unit) {
        onItemClick = listener
    }

    fun addItem(data: FileDetails) {
        items.add(data)
        // The item is appended, so its index is the new size minus one; for example, the third
        // attachment added is inserted at index 2.
        notifyItemInserted(items.size - 1)
    }

    fun clearItems() {
        items.clear()
        // Everything is removed at once, so the whole list is refreshed rather than a range.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemEmailAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = "${item.name}.${item.extension}"
        // setDeletable does not notify the adapter, so rows already on screen keep their old
        // button state until they are rebound.
        holder.binding.ivDelete.isVisible = deletable
        // bindingAdapterPosition is read at tap time, so the index reflects inserts made since
        // binding. It can be RecyclerView.NO_POSITION if the row is no longer bound, while the
        // item is the one captured at bind time.
        holder.binding.root.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition, item) }
        holder.binding.ivDelete.setOnClickListener { onDelete?.invoke(holder.bindingAdapterPosition, item) }
    }
}
