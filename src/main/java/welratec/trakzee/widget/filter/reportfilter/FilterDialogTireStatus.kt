package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import android.widget.Spinner
import welratec.trakzee.R
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.remote.MyRetrofit

/** The tire status filter: the companies, their branches, a tire brand and a tire model (from the server; "All" is 0). */
class FilterDialogTireStatus(activity: Activity, private val listener: FilterClickIntegration) : FilterDialogTireBrand(activity, null) {
    interface FilterClickIntegration {
        fun onApplyFilter(companyIds: String, branchIds: String, tireBrandIds: Int, tireModelId: Int)
    }

    private val models = addField(R.string.tire_model, Spinner(activity))
    private val modelIds = choices(models) {
        MyRetrofit.getService().getTireModelData(BaseParameter.createParams()).data?.map { it.id to it.name }
    }

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) =
        listener.onApplyFilter(companyIds, branchIds, brandId(), chosen(models, modelIds))
}
