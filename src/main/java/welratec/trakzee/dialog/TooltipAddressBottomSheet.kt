/*
 * A bottom sheet with one row, the full address, under an address heading; tapping the row reports
 * the address to the listener and closes the sheet.
 */
package welratec.trakzee.dialog

import welratec.trakzee.models.TooltipAddressItem
import welratec.trakzee.widget.ListBottomSheet

/** The tooltip's address, in full; tapping it selects it. */
class TooltipAddressBottomSheet(private val address: String = "") : ListBottomSheet() {
    override fun heading() = getString(welratec.trakzee.R.string.address)

    interface OnAddressSelectedListener {
        fun onAddressSelected(item: TooltipAddressItem)
    }

    private var listener: OnAddressSelectedListener? = null

    fun setOnAddressChangedListener(listener: OnAddressSelectedListener) {
        this.listener = listener
    }

    /**
     * With no listener set, a tap only dismisses; both fields of the reported item carry the same
     * address string.
     */
    override fun rows() = listOf(address to {
        listener?.onAddressSelected(TooltipAddressItem(address, address))
        dismiss()
    })
}
