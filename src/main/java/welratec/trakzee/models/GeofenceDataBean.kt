package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A geofence of the user's, as a filter choice. */
class GeofenceDataBean {
    @SerializedName("geofence_id")
    var geofenceId = 0

    @SerializedName("name")
    var name = ""
}
