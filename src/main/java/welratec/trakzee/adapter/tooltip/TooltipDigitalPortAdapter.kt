/*
 * Lists sensor readings in plain TextViews created in code, with no layout file. updateData
 * replaces the whole list and redraws every row. Each bound row then shows the name and value of
 * the item at its position.
 */
package welratec.trakzee.adapter.tooltip

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.models.SensorData

/** The tooltip's digital ports and sensors, one "name: value" row each. */
class TooltipDigitalPortAdapter(private val context: Context) : RecyclerView.Adapter<TooltipDigitalPortAdapter.Holder>() {
    private val items = ArrayList<SensorData>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun updateData(data: List<SensorData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(context))
    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = "${items[position].name}: ${items[position].value}"
    }
}
