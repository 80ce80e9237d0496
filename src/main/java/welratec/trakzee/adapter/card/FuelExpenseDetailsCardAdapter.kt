package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.models.FuelExpenseDetailItem

/** The fuel expense detail's cards: an expense, with its bill's download. */
class FuelExpenseDetailsCardAdapter(context: Context, listener: OnDownloadClickListener) :
    FuelCardAdapter<FuelExpenseDetailItem>(R.drawable.ic_fuel_bill, listener::onDownloadClick) {
    interface OnDownloadClickListener {
        fun onDownloadClick(item: FuelExpenseDetailItem)
    }
}
