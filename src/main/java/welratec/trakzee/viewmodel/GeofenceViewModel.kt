package welratec.trakzee.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.models.GeofenceDataBean

/** The user's geofences, for the map screens to draw. */
class GeofenceViewModel : BaseViewModel() {
    private val selectedGeofences = MutableLiveData<ArrayList<GeofenceDataBean>>()

    fun getSelectedGeofences(): LiveData<ArrayList<GeofenceDataBean>> = selectedGeofences

    fun loadSelectedGeofences() {
        viewModelScope.launch {
            try {
                selectedGeofences.value = api.getGeofenceData(session.userId).data ?: ArrayList()
            } catch (e: Exception) {
                errorData.value = welratec.trakzee.base.Result.Error(e)
            }
        }
    }
}
