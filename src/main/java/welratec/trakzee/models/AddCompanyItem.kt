/*
 * Maps one company row of the company overview from JSON. The titles are given as label-and-key
 * pairs, and the cells come from one ReportColumns object. It is not Serializable.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R

/** A company in the company overview. */
class AddCompanyItem : ITableData {
    /**
     * companyId is parsed but has no title pair, so it never appears as a column.
     */
    @SerializedName("company_id")
    var companyId = 0

    @SerializedName("reseller")
    var reseller = ""

    @SerializedName("company_name")
    var companyName = ""

    @SerializedName("country")
    var country = ""

    @SerializedName("state")
    var state = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Created empty; the pairs passed to titles name its columns.
        private val columns = ReportColumns()

        // Four columns in display order, each key equal to a field's SerializedName.
        fun getTitleItems(context: Context, headers: List<*>) = columns.titles(
            context, headers, R.string.reseller to "reseller", R.string.company to "company_name",
            R.string.country to "country", R.string.state to "state"
        )
    }
}
