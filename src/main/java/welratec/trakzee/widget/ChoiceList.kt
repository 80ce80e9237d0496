package welratec.trakzee.widget

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView

/** A single-choice list of texts, as the selection dialogs show it; a tap hands on its position. */
internal fun choiceList(context: Context, items: List<String>, onPick: (Int) -> Unit) = ListView(context).apply {
    choiceMode = ListView.CHOICE_MODE_SINGLE
    adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, items)
    setOnItemClickListener { _, _, position, _ -> onPick(position) }
}

/** Checks the choice at index, or none for an index out of the list. */
internal fun ListView.select(index: Int) {
    if (index in 0 until count) setItemChecked(index, true) else clearChoices()
}
