package welratec.trakzee.extra

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object Utility {
    object c {
        /** Whether a location cell can be opened on the map: it has a name and a position. */
        fun v(location: String, lat: Double, lng: Double): Boolean =
            location.isNotBlank() && location != "--" && (lat != 0.0 || lng != 0.0)
    }

    fun hideKeyboard(activity: Activity?, view: View) {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A report loads without its filter when the user has a single vehicle: there is nothing to choose. */
    fun isSingleVehicle() = SessionHelper(VTSApplication.context).vehicleCount == 1

    fun shouldSkipFilter() = isSingleVehicle()

    fun isFilterSkipped() = isSingleVehicle()

    fun shouldLoadReportDirectly() = isSingleVehicle()
}
