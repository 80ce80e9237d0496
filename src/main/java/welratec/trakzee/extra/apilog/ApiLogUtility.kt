package welratec.trakzee.extra.apilog

import android.util.Log

/** Logs which API the screens call, for support. */
object ApiLogUtility {
    fun logApiCall(apiName: String) {
        Log.d("ApiLog", apiName)
    }
}
