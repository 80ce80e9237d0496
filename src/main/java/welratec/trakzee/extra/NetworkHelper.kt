/*
 * Answers true only while the active network reports itself connected.
 */
package welratec.trakzee.extra

import android.content.Context

object NetworkHelper {
    fun isNetworkAvailable(context: Context): Boolean = Utility.internetStatusFromContext(context)
}
