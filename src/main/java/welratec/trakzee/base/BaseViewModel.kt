package welratec.trakzee.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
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
}
