/*
 * Backs the playback screen and its settings dialog. playbackSettingData is handed out mutable so
 * both can share one PlaybackSettingItem, and savePlaybackSetting merges that item over the last
 * saved JSON before posting it. The sensor list and event-video requests each post a Result to
 * their own LiveData, with exceptions turned into errors. playbackSetting should hold the saved
 * JSON before a save, or the save starts from an empty object.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.AdasVideoItem
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SensorListItem
import welratec.trakzee.models.SpinnerItem

/** The playback screen's settings (shared with its settings dialog), sensors and event videos. */
class PlaybackViewModel : BaseViewModel() {
    private val playbackSettingData = MutableLiveData<PlaybackSettingItem>()
    private val saveSettingData = MutableLiveData<Result<JsonObject>>()
    private val sensorListData = MutableLiveData<Result<ArrayList<SensorListItem>>>()
    private val videoDownloadResult = MutableLiveData<Result<AdasVideoItem>>()
    /**
     * Starts as "{}" so parsing works before any setting is given. Each successful save replaces
     * it with the server's answer.
     */
    private var playbackSetting = "{}"

    fun getPlaybackSettingData() = playbackSettingData

    fun getSaveSettingData(): LiveData<Result<JsonObject>> = saveSettingData

    fun getSensorListData(): LiveData<Result<ArrayList<SensorListItem>>> = sensorListData

    fun getVideoDownloadResult(): LiveData<Result<AdasVideoItem>> = videoDownloadResult

    /** The saved settings (JSON) that a save starts from. */
    fun setPlaybackSetting(setting: String) {
        playbackSetting = setting
    }

    /**
     * Same as setPlaybackSetting under another name.
     */
    fun setPlaybackConfig(setting: String) = setPlaybackSetting(setting)

    fun getSensorSpinnerList(): ArrayList<SpinnerItem> {
        // Empty until the sensor fetch has succeeded, so it is also empty while loading or after
        // an error.
        val sensors = (sensorListData.value as? Result.Success)?.data ?: return ArrayList()
        return sensors.mapTo(ArrayList()) { SpinnerItem(it.sensorId, it.sensorName, it.color) }
    }

    fun fetchSensorList() {
        viewModelScope.launch {
            sensorListData.value = try {
                api.fetchSensorsList().toResult()
            } catch (ex: Exception) {
                Result.Error(ex)
            }
        }
    }

    /** Asks the server for an event's video as "raw" or "mp4"; the answer carries its link. */
    fun requestEventDownload(eventId: String, type: String) {
        viewModelScope.launch {
            videoDownloadResult.value = try {
                api.getTransformedVideoUrl(params("event_id" to eventId, "type" to type))?.toResult()
                    ?: Result.Error(IllegalStateException("No video"))
            } catch (ex: Exception) {
                Result.Error(ex)
            }
        }
    }

    /**
     * Same as requestEventDownload under another name.
     */
    fun downloadEventFile(eventId: String, type: String) = requestEventDownload(eventId, type)

    /**
     * Saves the edited settings under the keys the playback screen reads; the server's answer
     * becomes the session's playback settings, which the screen reads when it opens. The load
     * key is sent only where a load sensor is attached.
     */
    fun savePlaybackSetting(showLoad: Boolean) {
        // Nothing is saved until a settings item has been posted.
        val item = playbackSettingData.value ?: return
        // Keys in the saved JSON that are not set below are sent back unchanged, and the keys set
        // below overwrite theirs.
        val body = JsonParser.parseString(playbackSetting).asJsonObject.apply {
            addProperty("user_id", session.userId)
            addProperty("show_stoppage", item.showStoppage)
            addProperty("stoppage", item.stoppage)
            addProperty("apply_speed", item.applySpeed)
            addProperty("speed", item.speed)
            addProperty("speed_type", item.speedType)
            addProperty("show_alert", item.showAlert)
            addProperty("show_idle", item.showIdle)
            addProperty("idle", item.idle)
            // Field and key names differ here: showSensor goes to apply_sensor and sensorId to
            // sensor_type.
            addProperty("apply_sensor", item.showSensor)
            addProperty("sensor_type", item.sensorId)
            addProperty("sensor_pathcolor", item.sensorColor)
            addProperty("show_inactive", item.showInactive)
            addProperty("show_tollinfo", item.showToll)
            addProperty("show_route", item.showRoute)
            addProperty("show_datapoints", item.showdatapoints)
            // E.g. with showLoad false, any show_load already in the saved JSON is sent as it was.
            if (showLoad) addProperty("show_load", item.showLoad)
        }
        viewModelScope.launch {
            val result = try {
                api.savePlaybackSetting(body).toResult()
            } catch (ex: Exception) {
                Result.Error(ex)
            }
            // Only a successful save replaces the stored settings and the session copy. An error
            // leaves both as they were but is still posted.
            if (result is Result.Success) {
                playbackSetting = result.data.toString()
                session.setPlayBackSettings(playbackSetting)
            }
            saveSettingData.value = result
        }
    }
}
