package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.models.WidgetsV2

/** The items of a widget, a key and its value each. */
class SectionItemCardAdapter(context: Context, onClick: (WidgetsV2) -> Unit) :
    TextRowAdapter<WidgetsV2>({ "${it.keyItem}: ${it.value}" }) {
    init {
        onItemClick = onClick
    }

    fun addData(list: List<WidgetsV2>) = setItems(list)

    fun addAll(list: List<WidgetsV2>) = setItems(list)
}
