/*
 * A single-choice dialog over SpinnerItems. setItemList fills the list and marks the current id; a
 * tap sends the item's id and text on, then closes the dialog.
 */
package welratec.trakzee.widget

import android.content.Context
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatDialog
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.SpinnerItem

/** Picks one item of a list; the choice's id and text go to the integration. */
class SingleSelectionDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {
    private var integration: DialogSelectionIntegration? = null
    private var items = ArrayList<SpinnerItem>()
    private val list = choiceList(context, emptyList()) {
        // Reads items when tapped, so it follows the latest setItemList. Row and item indexes
        // match because the adapter maps items in order.
        integration?.onItemSelected(items[it].spinnerId, items[it].spinnerText)
        dismiss()
    }

    init {
        setContentView(list)
    }

    fun setTitleText(title: String) = setTitle(title)

    fun setSelectionIntegration(integration: DialogSelectionIntegration) {
        this.integration = integration
    }

    fun setItemList(items: ArrayList<SpinnerItem>, selectedId: String) {
        this.items = items
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, items.map { it.spinnerText })
        // With duplicate ids the first match is marked; if no id matches, -1 is passed.
        list.select(items.indexOfFirst { it.spinnerId == selectedId })
    }
}
