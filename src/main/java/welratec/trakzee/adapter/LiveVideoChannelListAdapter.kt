/*
 * Lists camera channels as check boxes and keeps the checked positions in a set.
 * getSelectedChannels maps those positions back to the items. addAll only appends, so a stored
 * position keeps pointing at the same channel.
 */
package welratec.trakzee.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.models.VideoData

/** Camera channels to pick from, one check box each. */
class LiveVideoChannelListAdapter(private val activity: Activity) :
    RecyclerView.Adapter<LiveVideoChannelListAdapter.Holder>() {

    class Holder(val view: CheckBox) : RecyclerView.ViewHolder(view)

    private val items = ArrayList<VideoData>()
    private val selected = LinkedHashSet<Int>()

    fun addAll(list: List<*>) {
        /**
         * Each element is cast to VideoData; any other element throws ClassCastException.
         */
        items.addAll(list.map { it as VideoData })
        notifyDataSetChanged()
    }

    /** The chosen channels' numbers, and the chosen channels, in list order. */
    fun getSelectedChannels(): Pair<ArrayList<String>, ArrayList<VideoData>> {
        // Sorting the positions gives list order whatever order the boxes were checked in; e.g.
        // checking 2 and then 0 yields items 0 and 2.
        val chosen = ArrayList(selected.sorted().map { items[it] })
        return Pair(ArrayList(chosen.map { it.channelNumber }), chosen)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(activity))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The listener is cleared first so that setting isChecked on a recycled box doesn't fire
        // the old row's listener and change the selection.
        holder.view.setOnCheckedChangeListener(null)
        holder.view.text = items[position].channelTitle
        holder.view.isChecked = position in selected
        // The position is captured at bind time; after addAll every row is rebound, since
        // notifyDataSetChanged redraws all rows.
        holder.view.setOnCheckedChangeListener { _, checked ->
            if (checked) selected.add(position) else selected.remove(position)
        }
    }
}
