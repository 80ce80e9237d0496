package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.remote.MyRetrofit

/** The tire reports' filter: the companies, their branches and a tire brand (from the server; "All" is 0). */
open class FilterDialogTireBrand(activity: Activity, private val listener: FilterClickIntegration?) :
    FilterDialog(activity, null, showVehicle = false) {
    /** Told the chosen company and branch ids and the brand's id. */
    interface FilterClickIntegration {
        fun onTireBrandFilterApplied(companyIds: String, branchIds: String, tireBrandIds: Int) =
            onApplyFilter(companyIds, branchIds, tireBrandIds)

        fun onApplyFilter(companyIds: String, branchIds: String, tireBrandIds: Int) {}
    }

    private val brands = addField(R.string.tire_brand, Spinner(activity))
    private val brandIds = choices(brands) {
        MyRetrofit.getService().getTireBrandData(SessionHelper(activity).userId)?.data?.map { it.id to it.name }
    }

    /** Fills the spinner with "All" and the choices (id to name) fetched; their ids, in its order, "All" being 0. */
    protected fun choices(spinner: Spinner, fetch: suspend () -> List<Pair<Int, String>>?): List<Int> {
        val ids = mutableListOf(0)
        (activity as LifecycleOwner).lifecycleScope.launch {
            val found = try {
                fetch()
            } catch (e: Exception) {
                null
            }.orEmpty()
            ids.addAll(found.map { it.first })
            spinner.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1,
                listOf(activity.getString(R.string.all)) + found.map { it.second })
        }
        return ids
    }

    /** The id chosen in the spinner. */
    protected fun chosen(spinner: Spinner, ids: List<Int>) = ids.getOrElse(spinner.selectedItemPosition) { 0 }

    protected fun brandId() = chosen(brands, brandIds)

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        listener?.onTireBrandFilterApplied(companyIds, branchIds, brandId())
    }
}
