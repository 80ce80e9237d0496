/*
 * Wraps the V2 playback settings dialog so that a V3 screen can take its callbacks.
 * setClickIntegration builds a V2 listener whose callbacks each forward their values, in the same
 * order, to the matching V3 method. The load-option setter passes straight to the V2 one.
 */
package welratec.trakzee.widget

import android.content.Context

/**
 * The playback settings dialog of route playback V3: the V2 dialog, reporting each change to the
 * V3 screen under the names that screen implements.
 */
class DialogPlaybackSettings(context: Context, theme: Int, speedUnit: String) :
    DialogPlaybackSettingsV2(context, theme, speedUnit) {

    /**
     * Each of the eleven V3 methods has exactly one V2 callback forwarding to it. A method added
     * to ClickIntegration needs a line here too, or the V2 change it stands for never reaches the
     * screen.
     */
    fun setClickIntegration(listener: ClickIntegration) = setClickListener(object : DialogPlaybackSettingsV2.ClickIntegration {
        // Both stoppage callbacks take the value first and the flag second, so the pair passes
        // through unchanged.
        override fun onStoppageChange(stoppageValue: Int, isShowStoppage: Boolean) =
            listener.onStoppageFilterChanged(stoppageValue, isShowStoppage)
        override fun onShowAlert(isShowAlert: Boolean) = listener.onAlertFilterChanged(isShowAlert)
        override fun onShowRoute(isShowRoute: Boolean) = listener.onRouteFilterChanged(isShowRoute)
        // Idle uses the opposite order to stoppage: the flag comes first, then the value.
        override fun onIdleChange(isShowIdle: Boolean, idleValue: Int) = listener.onIdleFilterChanged(isShowIdle, idleValue)
        override fun onShowInactive(isShowInactive: Boolean) = listener.onInactiveFilterChanged(isShowInactive)
        override fun onSpeedChange(isApplySpeed: Boolean, isSpeedGreater: Boolean, checkValue: String) =
            listener.onSpeedFilterChanged(isApplySpeed, isSpeedGreater, checkValue)
        override fun onShowDataPoints(isShowDataPoints: Boolean) = listener.onShowDataPointsChanged(isShowDataPoints)
        // Toll, load and plan follow one renaming: V2's onShowX becomes V3's onXFilterChanged.
        override fun onShowToll(isShowToll: Boolean) = listener.onTollFilterChanged(isShowToll)
        override fun onShowLoad(isShowLoad: Boolean) = listener.onLoadFilterChanged(isShowLoad)
        override fun onShowPlanRoute(isShowPlan: Boolean) = listener.onPlanFilterChanged(isShowPlan)
        override fun onSensorChange(isShowSensor: Boolean, sensorId: String, sensorColor: String) =
            listener.onSensorFilterChanged(isShowSensor, sensorId, sensorColor)
    })

    /** The load option is offered only for a vehicle with a load sensor attached. */
    fun setLoadOptionVisible(isShowLoad: Boolean) = setLoadVisible(isShowLoad)

    interface ClickIntegration {
        fun onStoppageFilterChanged(stoppageValue: Int, isShowStoppage: Boolean)
        fun onAlertFilterChanged(isShowAlert: Boolean)
        fun onIdleFilterChanged(isShowIdle: Boolean, idleValue: Int)
        fun onInactiveFilterChanged(isShowInactive: Boolean)
        fun onTollFilterChanged(isShowToll: Boolean)
        fun onLoadFilterChanged(isShowLoad: Boolean)
        fun onPlanFilterChanged(isShowPlan: Boolean)
        fun onSensorFilterChanged(isShowSensor: Boolean, sensorId: String, sensorColor: String)
        fun onRouteFilterChanged(isShowRoute: Boolean)
        fun onSpeedFilterChanged(isApplySpeed: Boolean, isSpeedGreater: Boolean, checkValue: String)
        fun onShowDataPointsChanged(isShowDataPoints: Boolean)
    }
}
