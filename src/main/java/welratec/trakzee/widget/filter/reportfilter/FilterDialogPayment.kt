/*
 * Builds a filter with two multiple-choice lists. Invoice targets come from a string array and
 * companies are fetched from the server for the session user. On apply, the checked ids go to the
 * listener with fixed admin and reseller values.
 */
package welratec.trakzee.widget.filter.reportfilter

import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.filter.reportfilter.base.ListFilterDialog

/** The payment report's filter: whom the invoices are for, and the companies ("0": any). */
class FilterDialogPayment(activity: BaseActivity<*>, private val listener: FilterClickIntegration) :
    ListFilterDialog(activity, true, listOf(R.string.invoice_for, R.string.company)) {

    interface FilterClickIntegration {
        fun onFilterApplied(invoiceForIds: String, mAdmin: String, mReseller: String, mCompany: String)
    }

    init {
        // Ids start at 1, so the array's first entry gets id 1.
        setItems(0, activity.resources.getStringArray(R.array.invoice_for).mapIndexed { index, name -> index + 1 to name })
        val userId = SessionHelper(activity).userId
        // A null response or null data gives an empty company list, because load falls back to an
        // empty list.
        load(1) { getCompany(userId, null, null)?.data?.map { it.companyId to it.companyName } }
    }

    /**
     * Admin and reseller are always "0". The invoice ids pass through unchanged, even when empty.
     */
    override fun onApply(checked: List<String>) = listener.onFilterApplied(checked[0], "0", "0", checked[1].ifEmpty { "0" })
}
