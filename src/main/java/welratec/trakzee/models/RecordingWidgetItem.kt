package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** Whether the vehicle's device is recording now. */
class RecordingWidgetItem {
    @SerializedName("is_recording")
    var isRecording = false
}
