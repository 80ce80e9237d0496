package welratec.trakzee.adapter.tooltip

/** The location options of the tooltip (add address 4, navigate 5). */
class TooltipLocationOptionAdapter {
    interface OnLocationOptionClickListener {
        fun onLocationOptionClick(optionId: Int)
    }
}
