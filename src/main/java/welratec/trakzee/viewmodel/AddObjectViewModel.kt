/*
 * Loads the document types an object may have and exposes them read-only. Any exception from the
 * call becomes a Result.Error in the same LiveData, so observers see success and failure in one
 * stream.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.DefaultItem

class AddObjectViewModel : BaseViewModel() {
    /**
     * Private, so only fetchDocumentTypes writes it.
     */
    private val documentTypes = MutableLiveData<Result<ArrayList<DefaultItem>>>()

    fun getDocumentTypes(): LiveData<Result<ArrayList<DefaultItem>>> = documentTypes

    /** The types a document of an object may have. */
    fun fetchDocumentTypes() {
        viewModelScope.launch {
            documentTypes.value = try {
                api.getDocumentType(params("UserId" to session.userId)).toResult()
            } catch (ex: Exception) {
                Result.Error(ex)
            }
        }
    }
}
