/*
 * Holds one wallet credit that Gson parses, and renders it as a table row. The titles are built
 * from an Activity, and the amounts are stored as Double while the rest are text.
 */
package welratec.trakzee.models

import android.app.Activity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R

/** A credit to the user's wallet. */
class CreditItem : ITableData {
    @SerializedName("credit_date")
    var creditDate = ""

    /**
     * The amounts default to 0.0 when the JSON lacks them.
     */
    @SerializedName("credited_amount")
    var creditedAmount = 0.0

    @SerializedName("wallet_amount")
    var walletAmount = 0.0

    @SerializedName("tax_deducted")
    var taxDeducted = 0.0

    @SerializedName("name")
    var name = ""

    @SerializedName("email")
    var email = ""

    @SerializedName("phone_number")
    var phoneNumber = ""

    @SerializedName("payment_mode")
    var paymentMode = ""

    @SerializedName("payment_type")
    var paymentType = ""

    /**
     * This is the last of ten fields, and each one has a title pair below.
     */
    @SerializedName("extended_date")
    var extendedDate = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // This starts empty, and titles(...) below gets null for headers where the other items
        // pass a header list.
        private val columns = ReportColumns()

        /** All the columns, in this order (the report's sort follows it). */
        fun getTitleItems(activity: Activity) = columns.titles(
            activity, null, R.string.master_credit_date to "credit_date", R.string.credited_amount to "credited_amount",
            R.string.wallet_amount to "wallet_amount", R.string.tax_deducted to "tax_deducted", R.string.name to "name",
            R.string.email to "email", R.string.phone_number to "phone_number", R.string.payment_mode to "payment_mode",
            R.string.payment_type to "payment_type", R.string.extended_date to "extended_date"
        )
    }
}
