package welratec.trakzee.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.Result
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.models.GeofenceDataBean

/** The user's geofences, for the map screens that draw them. */
class GeofenceViewModel : BaseViewModel() {
    private val geofenceList = MutableLiveData<ArrayList<GeofenceDataBean>>()

    /** Loads the geofences; failures go to errorData. */
    fun getGeofenceList(): LiveData<ArrayList<GeofenceDataBean>> {
        viewModelScope.launch {
            try {
                geofenceList.value = api.getGeofenceData(session.userId).data ?: ArrayList()
            } catch (ex: Exception) {
                errorData.value = Result.Error(ex)
            }
        }
        return geofenceList
    }

    /** The geofences that getGeofenceList loads, for the screens that only observe them. */
    fun getSelectedGeofences(): LiveData<ArrayList<GeofenceDataBean>> = geofenceList
}
