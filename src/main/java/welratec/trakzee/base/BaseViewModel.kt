package welratec.trakzee.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService

/** Base of the view models: the server API, the session, request bodies and the error channel. */
open class BaseViewModel : ViewModel() {
    val api: VtsService
        get() = MyRetrofit.getService()

    val session: SessionHelper by lazy { SessionHelper(VTSApplication.context) }

    /** Failures that no other live data of the view model reports. */
    val errorData = MutableLiveData<Result.Error>()

    /** A JSON request body from name/value pairs. */
    fun params(vararg pairs: Pair<String, Any?>): JsonObject = BaseParameter.jsonOf(*pairs)

    /** Runs the call and posts its result, or the failure, into the live data; a cancelled call posts nothing. */
    protected fun <T> load(target: MutableLiveData<in Result<T>>, call: suspend () -> Result<T>) = viewModelScope.launch {
        target.value = try {
            call()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.Error(e)
        }
    }

    /** The reply as a result; no reply at all is a failure. */
    protected fun <T> ApiResponse<T>?.result() = this?.toResult() ?: Result.Error(IllegalStateException("No reply"))
}
