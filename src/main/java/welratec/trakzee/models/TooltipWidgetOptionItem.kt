package welratec.trakzee.models

/** An option of a tooltip widget's option sheet. */
class TooltipWidgetOptionItem(val id: Int, val title: String)
