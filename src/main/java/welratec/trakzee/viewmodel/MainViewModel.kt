package welratec.trakzee.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.POITypeBean

/** What the screens share: the user's POI types, and the text a report list was searched for. */
class MainViewModel : BaseViewModel() {
    private val poiTypes = MutableLiveData<Result<ArrayList<POITypeBean>>>()

    fun getPoiTypeResult(): LiveData<Result<ArrayList<POITypeBean>>> = poiTypes

    fun fetchPoiTypes() {
        viewModelScope.launch {
            poiTypes.value = try {
                api.getPoiSummaryFilterData(session.userId)?.toResult() ?: Result.Error(IllegalStateException("No reply"))
            } catch (ex: Exception) {
                Result.Error(ex)
            }
        }
    }

    fun setGeofenceNameSession(name: String) = session.setSearchText(name)

    /** The text that the screen's reports are searched for. */
    val searchQuery = MutableLiveData<String>()

    fun updateSearchQuery(text: String) {
        searchQuery.value = text
    }
}
