package welratec.trakzee.models

/** One address line of the tooltip's address sheet. */
class TooltipAddressItem(val title: String, val address: String)
