package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A vehicle's camera: its type and the camera features the user may use. */
class VideoData : Serializable {
    @SerializedName("camera_feature") var cameraFeature: ArrayList<CameraFeature> = ArrayList()
    @SerializedName("camera_feature_ids") var cameraFeatureIds: String? = null
    @SerializedName("camera_type_name") var cameraTypeName: String = ""
    @SerializedName("device_type") var deviceType: String = ""
    @SerializedName("model_id") var modelId: String = ""
    @SerializedName("streaming_duration") var streamingDuration: Int = 0

    class CameraFeature(@SerializedName("feature_id") val featureId: Int = 0) : Serializable
}
