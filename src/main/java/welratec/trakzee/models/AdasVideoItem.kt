package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The link to an event's video, as getTransformedVideoUrl answers it. */
class AdasVideoItem(@SerializedName("videoUrl") val videoUrl: String = "")
