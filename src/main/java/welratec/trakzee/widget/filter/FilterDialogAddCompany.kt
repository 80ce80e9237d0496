/*
 * A two-list filter for companies. Showing it loads the countries, choosing a country loads its
 * states, and Apply sends both ids, with an empty choice sent as "0".
 */
package welratec.trakzee.widget.filter

import android.app.Activity
import com.google.gson.JsonObject
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.widget.filter.reportfilter.base.ListFilterDialog

/** The company overview's filter: a country and one of its states ("0": any), from the server. */
class FilterDialogAddCompany(activity: Activity, private val listener: FilterClickIntegration) :
    ListFilterDialog(activity, false, listOf(R.string.country, R.string.state)) {

    interface FilterClickIntegration {
        fun onFilterApply(countryId: String, stateId: String)
    }

    private val userId = SessionHelper(activity).userId

    init {
        // The state list depends on list 0's current choice, so it is reloaded on each country
        // pick using that country's id.
        setOnChoiceListener(0) {
            load(1) { getStateList(JsonObject().apply { addProperty("UserId", userId); addProperty("CountryId", checked(0)) })?.data?.map { it.id to it.name } }
        }
    }

    override fun show() {
        super.show()
        load(0) { getCountryList(JsonObject().apply { addProperty("UserId", userId) }).data?.map { it.id to it.name } }
    }

    /**
     * Example: a country picked but no state gives (countryId, "0").
     */
    override fun onApply(checked: List<String>) =
        listener.onFilterApply(checked[0].ifEmpty { "0" }, checked[1].ifEmpty { "0" })
}
