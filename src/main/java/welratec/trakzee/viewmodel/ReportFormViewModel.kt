/*
 * Runs the report forms' server calls. Each call hands its answer, as a Result, to load together
 * with the LiveData that the form reads. A company's and a school's detail share company. Every
 * save (POI, maintenance, company, deactivation) shares saved. toJson builds the save bodies from
 * the edited item, laying the session's user and the call's own ids over the item's Gson fields.
 * Calls that return RxJava types are made blocking inside withContext(Dispatchers.IO), so the wait
 * holds an IO thread.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.AddEditCompanyItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.MaintenanceDetailItem
import welratec.trakzee.models.MaintenanceHistoryDetailItem
import welratec.trakzee.models.POIDataBean
import welratec.trakzee.models.VehicleDateDeactivation
import welratec.trakzee.models.VehicleDeactivationOverviewItem

/**
 * The report forms' server calls (POI, maintenance, company or school, vehicle deactivation): the
 * choices that they offer, the item that they edit, and its save.
 */
class ReportFormViewModel : BaseViewModel() {
    val poi = MutableLiveData<Result<POIDataBean>>()
    val maintenanceTypes = MutableLiveData<Result<ArrayList<DefaultItem>>>()
    val maintenanceHistory = MutableLiveData<Result<ArrayList<MaintenanceHistoryDetailItem>>>()
    val countries = MutableLiveData<Result<ArrayList<DefaultItem>>>()
    val states = MutableLiveData<Result<ArrayList<DefaultItem>>>()
    val company = MutableLiveData<Result<AddEditCompanyItem>>()
    val deactivationForm = MutableLiveData<Result<VehicleDateDeactivation>>()

    /** The answer to the form's save. */
    val saved = MutableLiveData<Result<Any>>()

    /**
     * The id goes as its decimal text, for example 7 becomes "7"; blockingFirst waits for the
     * first emission.
     */
    fun loadPoi(poiId: Int) = load(poi) { withContext(Dispatchers.IO) { api.getPoiData(poiId.toString()).blockingFirst() }.toResult() }

    /** Adds the POI, or updates it when it has an id. */
    fun savePoi(item: POIDataBean) = load(saved) {
        // An id of 0 marks a POI not yet stored: poiId 0 gives mode "Add" and a null id, while
        // poiId 42 gives "Update" and "42". The same mode is passed twice.
        val mode = if (item.poiId == 0) "Add" else "Update"
        withContext(Dispatchers.IO) {
            api.addPoiData(item.companyId.toString(), item.poiTypeId.toString(), item.placeName, null, item.lat, item.lng, null, mode,
                item.poiId.takeIf { it != 0 }?.toString(), item.resellerId.toString(), mode, session.userId.toString(), "1199",
                "Detail", null).blockingGet()
        }.toResult()
    }

    fun loadMaintenanceTypes() = load(maintenanceTypes) { api.getUserMaintenanceType(params("UserId" to session.userId)).toResult() }

    fun loadMaintenanceHistory(vehicleId: Int) = load(maintenanceHistory) {
        api.fetchMaintenanceHistoryDetail(params("UserId" to session.userId, "VehicleId" to vehicleId)).toResult()
    }

    fun saveMaintenance(item: MaintenanceDetailItem, vehicleId: Int, typeId: Int) = load(saved) {
        // UserId, VehicleId and MaintenanceTypeId are set on top of the item's own fields and
        // replace any of the same name.
        val body = item.toJson("VehicleId" to vehicleId, "MaintenanceTypeId" to typeId)
        withContext(Dispatchers.IO) { api.saveMaintenance(body).blockingFirst() }.toResult()
    }

    fun loadCountries() = load(countries) { api.getCountryList(params("UserId" to session.userId)).toResult() }

    fun loadStates(countryId: Int) = load(states) {
        api.getStateList(params("UserId" to session.userId, "CountryId" to countryId)).result()
    }

    fun loadCompany(companyId: Int) = load(company) {
        api.getCompanyDetail(params("UserId" to session.userId, "CompanyId" to companyId)).result()
    }

    /**
     * This shares company with loadCompany, so the form sees whichever answer came last.
     */
    fun loadSchool(companyId: Int) = load(company) {
        api.getSchoolDetails(params("UserId" to session.userId, "CompanyId" to companyId)).result()
    }

    /** Adds the company (or school), or updates it when it has an id. */
    fun saveCompany(item: AddEditCompanyItem) = load(saved) { api.addEditCompanyDetail(item.toJson()).result() }

    fun loadDeactivationForm() = load(deactivationForm) {
        api.getAISFormDataVehicleDeactivation(params("UserId" to session.userId)).toResult()
    }

    /**
     * The body is built as in saveMaintenance, with the vehicle and reason ids laid over the
     * overview item's fields.
     */
    fun deactivate(item: VehicleDeactivationOverviewItem, vehicleId: Int, reasonId: Int) = load(saved) {
        api.deactivateVehicle(item.toJson("VehicleId" to vehicleId, "ReasonId" to reasonId)).toResult()
    }

    /** The item's fields, the user's and the others given, as a request body. */
    private fun Any.toJson(vararg more: Pair<String, Any?>): JsonObject = Gson().toJsonTree(this).asJsonObject.apply {
        // params is read only through entrySet. JsonObject.add replaces a member of the same name,
        // so the user and the given pairs win over the item's own fields. For example, an item
        // serialised as {"VehicleId":0,"Note":"x"} with "VehicleId" to 9 becomes
        // {"VehicleId":9,"Note":"x","UserId":…}.
        params("UserId" to session.userId, *more).entrySet().forEach { add(it.key, it.value) }
    }
}
