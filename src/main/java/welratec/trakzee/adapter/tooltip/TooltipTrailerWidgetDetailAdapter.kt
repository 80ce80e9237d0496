package welratec.trakzee.adapter.tooltip

import android.content.Context
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.models.Widgets

/** A trailer's fields, a key and its value each. */
class TooltipTrailerWidgetDetailAdapter(context: Context) :
    TextRowAdapter<Widgets>({ "${it.keyItem}: ${it.value}" })
