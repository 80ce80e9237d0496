package welratec.trakzee.models

/** The playback settings that the settings dialog edits; stoppage and idle are in minutes. */
data class PlaybackSettingItem(
    var showStoppage: Boolean = true,
    var stoppage: Int = 0,
    var applySpeed: Boolean = true,
    var speed: Int = 0,
    var speedType: Int = 1,
    var showAlert: Boolean = true,
    var showIdle: Boolean = true,
    var idle: Int = 0,
    var showSensor: Boolean = true,
    var sensorId: String = "",
    var sensorColor: String = "",
    var showInactive: Boolean = true,
    var showToll: Boolean = true,
    var showRoute: Boolean = true,
    var showdatapoints: Boolean = true,
    var showLoad: Boolean = true,
    var showPlanRoute: Boolean = false
)
