package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.models.WidgetTooltipDataV2

/** A card for each part of a widget's detail (a sensor, a lock): its label and description. */
class SecurityCardAdapter(context: Context, onClick: (WidgetTooltipDataV2) -> Unit) :
    TextRowAdapter<WidgetTooltipDataV2>({ "${it.label}\n${it.description}" }) {
    init {
        onItemClick = onClick
    }

    fun addAll(list: List<WidgetTooltipDataV2>) = setItems(list)
}
