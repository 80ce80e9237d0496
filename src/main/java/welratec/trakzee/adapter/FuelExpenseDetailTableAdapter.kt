/*
 * Builds the fuel expense detail table on BaseTableAdapter and adds the fuel bill icon to it, so
 * that a tap on the icon reaches the listener.
 */
package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.FuelExpenseDetailItem

/** The fuel expense detail's table: each expense's cell opens its bill. */
class FuelExpenseDetailTableAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<FuelExpenseDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnIconClickListener {
        fun onIconClick(item: FuelExpenseDetailItem?)
    }

    init {
        // The listener takes a nullable item, so its method reference is passed straight through
        // and a null item reaches onIconClick as null.
        setIcon(R.drawable.ic_fuel_bill, listener::onIconClick)
    }
}
