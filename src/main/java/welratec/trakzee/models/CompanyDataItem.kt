/*
 * Holds a company's id and name as Gson parses them.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class CompanyDataItem {
    @SerializedName("companyId")
    var companyId = 0

    @SerializedName("companyName")
    var companyName = ""
}
