/*
 * Holds a branch's id, name and owning company id as Gson parses them.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class BranchItem {
    @SerializedName("branchId")
    var branchId = 0

    @SerializedName("branchName")
    var branchName = ""

    @SerializedName("companyId")
    var companyId = 0
}
