/*
 * Shows a tooltip's widgets in a RecyclerView built in code and sends each tap to one of the
 * listeners the screen sets. bindTooltip must run first: it stores the bean, fills the list, and
 * swaps the shimmer for the detail panel. Until then the list is empty and e-lock taps do nothing.
 * Every listener starts as a no-op, and each setter replaces the one before it.
 */
package welratec.trakzee.widget

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.databinding.PanelCustomizeTooltipBinding
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipDataV2

/**
 * The widgets of the live view's tooltip sheet, one row each. A tap opens the widget by its
 * category (e-lock, battery, trip, else its detail); a long tap opens the widget's options; an
 * e-lock row also offers to unlock, or to request an unlock.
 */
class CustomizeTooltipV2(private val activity: AppCompatActivity, private val panel: PanelCustomizeTooltipBinding) {
    /**
     * Null until bindTooltip runs, and resetView does not clear it. E-lock taps and the unlock
     * button both need it.
     */
    private var tooltipBean: TooltipBeanV2? = null
    private val widgets = ArrayList<WidgetTooltipDataV2>()
    /**
     * Default no-ops, so taps that come before a setter is called have no effect.
     */
    private var onWidgetClick: (WidgetTooltipDataV2) -> Unit = {}
    private var onAddressClick: (String) -> Unit = {}
    private var onWidgetOptionClick: (Int, String) -> Unit = { _, _ -> }
    private var onElockWidgetClick: (TooltipBeanV2, WidgetTooltipDataV2) -> Unit = { _, _ -> }
    private var onBatteryWidgetClick: (WidgetTooltipDataV2) -> Unit = {}
    private var onTripWidgetClick: (WidgetTooltipDataV2) -> Unit = {}
    private var onElockUnlockClick: (TooltipBeanV2) -> Unit = {}

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = widgets.size
        // Each row is a bare LinearLayout with no XML layout; onBindViewHolder fills it.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LinearLayout(activity)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val widget = widgets[position]
            val row = holder.itemView as LinearLayout
            // Rows are recycled, so the old text and button must be removed first; otherwise they
            // would pile up on each bind.
            row.removeAllViews()
            row.addView(TextView(activity).apply { text = "${widget.label}: ${widget.description}" })
            row.setOnClickListener { onRowClick(widget) }
            // Returns true to consume the long tap, so the short tap does not also fire. The
            // position is taken at bind time, and a null label is sent as "".
            row.setOnLongClickListener { onWidgetOptionClick(position, widget.label.orEmpty()); true }
            // The unlock button appears only for category 36, and only once a bean is bound.
            if (widget.categoryId == CATEGORY_ELOCK) tooltipBean?.let { bean ->
                row.addView(Button(activity).apply { setText(R.string.unlock_elock); setOnClickListener { onElockUnlockClick(bean) } })
            }
        }
    }

    /**
     * The layout manager and adapter are set once. An address tap passes tvLocation's text as it
     * reads at that moment.
     */
    init {
        panel.panelTooltipDetail.rvTooltipDetail.layoutManager = LinearLayoutManager(activity)
        panel.panelTooltipDetail.rvTooltipDetail.adapter = adapter
        panel.panelVehicleInfo.tvLocation.setOnClickListener { onAddressClick(panel.panelVehicleInfo.tvLocation.text.toString()) }
    }

    /**
     * Routes a tap by category. For example, 27 goes to the battery listener and 10 to the trip
     * listener. 36 goes to the e-lock listener only when a bean is bound, and does nothing
     * otherwise. Any other id, such as 41, goes to onWidgetClick.
     */
    private fun onRowClick(widget: WidgetTooltipDataV2) {
        when (widget.categoryId) {
            CATEGORY_ELOCK -> tooltipBean?.let { onElockWidgetClick(it, widget) }
            CATEGORY_BATTERY -> onBatteryWidgetClick(widget)
            CATEGORY_TRIP -> onTripWidgetClick(widget)
            else -> onWidgetClick(widget)
        }
    }

    /**
     * Empties the list but keeps tooltipBean and leaves the panels' visibility as it was.
     */
    fun resetView() {
        widgets.clear()
        adapter.notifyDataSetChanged()
    }

    /** Shows the tooltip's widgets in place of the shimmer. */
    fun bindTooltip(bean: TooltipBeanV2) {
        // The bean is stored before notify, so rows bound next can already offer the unlock
        // button.
        tooltipBean = bean
        widgets.clear()
        // Null widgets leave the list empty.
        bean.widgets?.let { widgets.addAll(it) }
        adapter.notifyDataSetChanged()
        // The shimmer is hidden and the detail shown even when there are no widgets.
        panel.panelShimmer.visibility = View.GONE
        panel.panelTooltipDetail.root.visibility = View.VISIBLE
    }

    fun initLastRunningAddress(vehicleInfo: VehicleInfo) {
        panel.panelVehicleInfo.tvLocation.text = vehicleInfo.location
    }

    /**
     * Each setter replaces the previous listener; only one is held per event.
     */
    fun setOnWidgetClick(listener: (WidgetTooltipDataV2) -> Unit) { onWidgetClick = listener }
    fun setOnAddressClick(listener: (String) -> Unit) { onAddressClick = listener }
    fun setOnWidgetOptionClick(listener: (Int, String) -> Unit) { onWidgetOptionClick = listener }
    fun setOnElockWidgetClick(listener: (TooltipBeanV2, WidgetTooltipDataV2) -> Unit) { onElockWidgetClick = listener }
    fun setOnBatteryWidgetClick(listener: (WidgetTooltipDataV2) -> Unit) { onBatteryWidgetClick = listener }
    fun setOnTripWidgetClick(listener: (WidgetTooltipDataV2) -> Unit) { onTripWidgetClick = listener }
    fun setOnElockUnlockClick(listener: (TooltipBeanV2) -> Unit) { onElockUnlockClick = listener }

    /**
     * Category ids compared with widget.categoryId. Only TRIP, BATTERY and ELOCK change routing or
     * rows in this class.
     */
    companion object {
        const val CATEGORY_TRIP = 10
        const val CATEGORY_BATTERY = 27
        const val CATEGORY_ELOCK = 36
        const val CATEGORY_FUEL_SENSOR = 1
        const val CATEGORY_SUB_LOCK = 37
        const val CATEGORY_TRAILER = 40
        const val CATEGORY_DOCUMENT = 41
    }
}
