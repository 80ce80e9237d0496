package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import welratec.trakzee.base.BaseViewModel

/** What the screen's reports share: the text their list is searched for. */
class MainViewModel : BaseViewModel() {
    val searchQuery = MutableLiveData<String>()

    fun updateSearchQuery(text: String) {
        searchQuery.value = text
    }
}
