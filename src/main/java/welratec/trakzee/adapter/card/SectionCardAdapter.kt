package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.models.WidgetTooltipDataV2

/** A card for each section of a widget: its title and the summary of its items. */
class SectionCardAdapter(context: Context, onClick: (WidgetTooltipDataV2) -> Unit) :
    TextRowAdapter<WidgetTooltipDataV2>({ "${it.subTitle}\n${it.description}" }) {
    init {
        onItemClick = onClick
    }
}
