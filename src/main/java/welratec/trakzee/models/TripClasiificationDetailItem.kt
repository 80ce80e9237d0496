/*
 * Holds one trip classification record that Gson fills from JSON; its values are read-only after
 * decoding.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and missing keys keep
 * these defaults.
 */
class TripClasiificationDetailItem(
    @SerializedName("trip_name") val tripName: String = "",
    @SerializedName("distance") val distance: Double = 0.0,
    @SerializedName("trip_start_time") val tripStartTime: String = "",
    @SerializedName("trip_end_time") val tripEndTime: String = "",
    @SerializedName("trip_status") val tripStatus: String = "",
    @SerializedName("trip_start_location") val tripStartLocation: String = "",
    @SerializedName("trip_end_location") val tripEndLocation: String = "",
)
