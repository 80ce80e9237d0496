package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A snapshot of a vehicle's camera: the channel, when it was taken and its image link. */
class SnapshotListItem {
    @SerializedName("channelName") var channelName = ""
    @SerializedName("dateTime") var dateTime = ""
    @SerializedName("fileLink") var fileLink = ""
}
