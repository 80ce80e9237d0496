/*
 * Mirrors the replay JSON as nested classes. The root holds lists of trips, stoppages, inactive
 * periods and tolls, plus optional vehicle and trip info, and each Trip holds its own path,
 * alerts, idles and load events. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor, and Gson fills in only the keys that are present, leaving absent lists
 * empty, absent strings at their defaults and absent infos null. Each class that has lat and lon
 * also pairs them with position(), a display number string that starts empty and a marker slot
 * that starts null.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * A vehicle's replay for a date range, as getReplay answers it: its trips (path, alerts, idles,
 * loads) and the stops, inactive periods and tolls of the range. The No, index and marker fields
 * are set by the playback screen.
 */
class TripWisePlaybackItem(
    @SerializedName("trips") val trips: ArrayList<Trip> = ArrayList(),
    @SerializedName("stoppages") val stoppages: ArrayList<Stoppage> = ArrayList(),
    @SerializedName("inactive") val inactive: ArrayList<Inactive> = ArrayList(),
    @SerializedName("tollInfo") val tollInfo: ArrayList<TollInfo> = ArrayList(),
    @SerializedName("vehicleInfo") val vehicleInfo: VehicleInfo? = null,
    @SerializedName("tripInfo") val tripInfo: TripInfo? = null
) {
    /**
     * Nested here, this VehicleInfo shadows the top-level model of the same name inside this file.
     * Only vehicleType is nullable, the unit strings default to empty and isLoadAttached defaults
     * to false.
     */
    class VehicleInfo(
        @SerializedName("vehicleType") val vehicleType: String? = null,
        @SerializedName("speedUnit") val speedUnit: String = "",
        @SerializedName("distanceUnit") val distanceUnit: String = "",
        @SerializedName("loadUnit") val loadUnit: String = "",
        @SerializedName("isLoadAttached") val isLoadAttached: Boolean = false
    )

    /**
     * Totals of the replayed range, all kept as preformatted strings that default to empty;
     * nothing here parses them into numbers.
     */
    class TripInfo(
        @SerializedName("distance") val distance: String = "",
        @SerializedName("alerts") val alerts: String = "",
        @SerializedName("runningDuration") val runningDuration: String = "",
        @SerializedName("stopDuration") val stopDuration: String = "",
        @SerializedName("idleDuration") val idleDuration: String = "",
        @SerializedName("time") val time: String = ""
    )

    /** The totals of one day's trips, shown in the trip list's day header. */
    class HeaderValues(
        val startDate: String,
        val tripCount: Int,
        val distanceCount: Float,
        val alertsCount: Int,
        val timeCount: String,
        val idleAlertCount: Int = 0,
        val totalAlert: Int = 0,
        val idleDuration: String = ""
    )

    /**
     * One trip of the range. Its times come both as Long millisecond values (startMillis,
     * endMillis) and as strings. totalDistance and totalDuration default to "0" and "00:00" rather
     * than empty, so a missing value reads as zero rather than blank.
     */
    class Trip(
        @SerializedName("path") val path: ArrayList<Path> = ArrayList(),
        @SerializedName("alerts") val alerts: ArrayList<Alert> = ArrayList(),
        @SerializedName("idle") val idle: ArrayList<Idle> = ArrayList(),
        @SerializedName("loadEvent") val loadEvent: ArrayList<LoadEvent> = ArrayList(),
        @SerializedName("startMillis") val startMillis: Long = 0,
        @SerializedName("endMillis") val endMillis: Long = 0,
        @SerializedName("startLocation") val startLocation: String = "",
        @SerializedName("endLocation") val endLocation: String = "",
        @SerializedName("startDate") val startDate: String = "",
        @SerializedName("date") val date: String = "",
        @SerializedName("startTime") val startTime: String = "",
        @SerializedName("endTime") val endTime: String = "",
        @SerializedName("fullStartDateTime") val fullStartDateTime: String = "",
        @SerializedName("totalDistance") val totalDistance: String = "0",
        @SerializedName("totalDuration") val totalDuration: String = "00:00",
        @SerializedName("avgSpeed") val avgSpeed: String = "",
        @SerializedName("noOfAlert") val noOfAlert: Int = 0,
        @SerializedName("driverInfo") val driverInfo: String = ""
    ) {
        /** A path point; also the start and end flags and the data points. */
        class Path(
            @SerializedName("lat") val lat: Double = 0.0,
            @SerializedName("lon") val lon: Double = 0.0,
            @SerializedName("speed") val speed: String = "0",
            @SerializedName("angle") val angle: Double = 0.0,
            @SerializedName("km") val km: Double = 0.0,
            @SerializedName("millis") val millis: Long = 0,
            @SerializedName("time") val time: String = "",
            @SerializedName("status") val status: String = "",
            @SerializedName("isPrivateMode") val isPrivateMode: Boolean = false,
            @SerializedName("sensorInfo") val sensorInfo: ArrayList<SensorInfo> = ArrayList(),
            @SerializedName("location") val location: String = "",
            @SerializedName("odometer") val odometer: String = "",
            @SerializedName("driverInfo") val driverInfo: String = "",
            @SerializedName("fuel") val fuel: String = ""
        ) {
            /**
             * Not transient, so, unlike marker, Gson writes and reads it under the key
             * dataPointNo.
             */
            var dataPointNo = ""
            /**
             * Held as Any and marked transient, so Gson neither writes nor reads it, and callers
             * must cast it back to whatever they stored.
             */
            @Transient var marker: Any? = null
            /**
             * Builds a new LatLng on each call from lat and lon; a point whose JSON lacks both
             * yields (0.0, 0.0).
             */
            fun position() = LatLng(lat, lon)
        }

        // One sensor's true or false reading at a path point, keyed by its numeric id.
        class SensorInfo(
            @SerializedName("id") val id: Int = 0,
            @SerializedName("sensorValue") val sensorValue: Boolean = false
        )

        // An alert with its time as millis and as strings, video and image links, and its
        // position. category is numeric while type is text. The same class is reused inside Idle
        // and Stoppage.
        class Alert(
            @SerializedName("alertMillis") val alertMillis: Long = 0,
            @SerializedName("alertDate") val alertDate: String = "",
            @SerializedName("alertDateTime") val alertDateTime: String = "",
            @SerializedName("type") val type: String = "",
            @SerializedName("category") val category: Int = 0,
            @SerializedName("information") val information: String = "",
            @SerializedName("location") val location: String = "",
            @SerializedName("driverInfo") val driverInfo: String = "",
            @SerializedName("videoUrl") val videoUrl: String = "",
            @SerializedName("imageLink") val imageLink: ArrayList<ImageLink> = ArrayList(),
            @SerializedName("eventId") val eventId: String = "",
            @SerializedName("lat") val lat: Double = 0.0,
            @SerializedName("lon") val lon: Double = 0.0
        ) {
            /**
             * alertNo and index are plain vars, so Gson includes them when writing; index starts
             * at 0.
             */
            var alertNo = ""
            var index = 0
            @Transient var marker: Any? = null
            fun position() = LatLng(lat, lon)
        }

        // A file name and its URL, listed per alert in imageLink.
        class ImageLink(
            @SerializedName("fileName") val fileName: String = "",
            @SerializedName("fileUrl") val fileUrl: String = ""
        )

        // An idle period within a trip, carrying both an alerts list and a totalAlerts count as
        // separate fields; nothing here ties the count to the list's size.
        class Idle(
            @SerializedName("idleMillis") val idleMillis: Long = 0,
            @SerializedName("startDateTime") val startDateTime: String = "",
            @SerializedName("endDateTime") val endDateTime: String = "",
            @SerializedName("startTime") val startTime: String = "",
            @SerializedName("endTime") val endTime: String = "",
            @SerializedName("duration") val duration: String = "",
            @SerializedName("totalAlerts") val totalAlerts: Int = 0,
            @SerializedName("location") val location: String = "",
            @SerializedName("driverInfo") val driverInfo: String = "",
            @SerializedName("alerts") val alerts: ArrayList<Alert> = ArrayList(),
            @SerializedName("lat") val lat: Double = 0.0,
            @SerializedName("lon") val lon: Double = 0.0
        ) {
            /**
             * Empty until assigned, like the other display numbers in this file.
             */
            var idleNo = ""
            @Transient var marker: Any? = null
            fun position() = LatLng(lat, lon)
        }

        // A load change during a trip. The start and end weights, their difference and the
        // duration are all strings, and startTimeMillis is the only numeric time.
        class LoadEvent(
            @SerializedName("startTimeMillis") val startTimeMillis: Long = 0,
            @SerializedName("startDate") val startDate: String = "",
            @SerializedName("startTime") val startTime: String = "",
            @SerializedName("startWeight") val startWeight: String = "",
            @SerializedName("endDate") val endDate: String = "",
            @SerializedName("endTime") val endTime: String = "",
            @SerializedName("endWeight") val endWeight: String = "",
            @SerializedName("event") val event: String = "",
            @SerializedName("duration") val duration: String = "",
            @SerializedName("weightDifference") val weightDifference: String = "",
            @SerializedName("location") val location: String = "",
            @SerializedName("driverInfo") val driverInfo: String = "",
            @SerializedName("lat") val lat: Double = 0.0,
            @SerializedName("lon") val lon: Double = 0.0
        ) {
            var loadNo = ""
            @Transient var marker: Any? = null
            fun position() = LatLng(lat, lon)
        }
    }

    /**
     * A stop of the range, held at the root rather than inside a Trip. It reuses Trip.Alert and
     * nests StopDistance and StopDuration, which default to instances with empty strings rather
     * than null.
     */
    class Stoppage(
        @SerializedName("arrivalMillis") val arrivalMillis: Long = 0,
        @SerializedName("halt") val halt: String = "",
        @SerializedName("totalDuration") val totalDuration: String = "",
        @SerializedName("arrival") val arrival: String = "",
        @SerializedName("departure") val departure: String = "",
        @SerializedName("arrivalTime") val arrivalTime: String = "",
        @SerializedName("departureTime") val departureTime: String = "",
        @SerializedName("totalAlerts") val totalAlerts: Int = 0,
        @SerializedName("alerts") val alerts: ArrayList<Trip.Alert> = ArrayList(),
        @SerializedName("location") val location: String = "",
        @SerializedName("driverInfo") val driverInfo: String = "",
        @SerializedName("avgSpeed") val avgSpeed: String = "",
        @SerializedName("maxSpeed") val maxSpeed: String = "",
        @SerializedName("noOfAlert") val noOfAlert: Int = 0,
        @SerializedName("distance") val distance: StopDistance = StopDistance(),
        @SerializedName("duration") val duration: StopDuration = StopDuration(),
        @SerializedName("lat") val lat: Double = 0.0,
        @SerializedName("lon") val lon: Double = 0.0
    ) {
        /**
         * Like the other number strings, a plain var that Gson serializes, while the marker beside
         * it is transient.
         */
        var stopNo = ""
        @Transient var marker: Any? = null
        fun position() = LatLng(lat, lon)
    }

    /**
     * Distances at a stop, all as strings: the total, the part since the previous stop and a
     * difference.
     */
    class StopDistance(
        @SerializedName("totalDistance") val totalDistance: String = "",
        @SerializedName("fromLastStop") val fromLastStop: String = "",
        @SerializedName("differenceDistance") val differenceDistance: String = ""
    )

    /**
     * The duration counterpart of StopDistance, with the same three string parts.
     */
    class StopDuration(
        @SerializedName("totalDuration") val totalDuration: String = "",
        @SerializedName("fromLastStop") val fromLastStop: String = "",
        @SerializedName("differenceDuration") val differenceDuration: String = ""
    )

    /**
     * An inactive period from inactiveDateTime to activeDateTime, ordered in time by
     * inactiveMillis; its place name is under inactiveLocation, not location as in the other
     * classes.
     */
    class Inactive(
        @SerializedName("inactiveMillis") val inactiveMillis: Long = 0,
        @SerializedName("inactiveDateTime") val inactiveDateTime: String = "",
        @SerializedName("activeDateTime") val activeDateTime: String = "",
        @SerializedName("duration") val duration: String = "",
        @SerializedName("inactiveLocation") val inactiveLocation: String = "",
        @SerializedName("driverInfo") val driverInfo: String = "",
        @SerializedName("lat") val lat: Double = 0.0,
        @SerializedName("lon") val lon: Double = 0.0
    ) {
        var inactiveNo = ""
        @Transient var marker: Any? = null
        fun position() = LatLng(lat, lon)
    }

    /**
     * A toll passed in the range. tollCost is text paired with currencyUnit, so nothing here sums
     * costs.
     */
    class TollInfo(
        @SerializedName("arrivalMillis") val arrivalMillis: Long = 0,
        @SerializedName("tollName") val tollName: String = "",
        @SerializedName("location") val location: String = "",
        @SerializedName("currencyUnit") val currencyUnit: String = "",
        @SerializedName("tollCost") val tollCost: String = "",
        @SerializedName("lat") val lat: Double = 0.0,
        @SerializedName("lon") val lon: Double = 0.0
    ) {
        /**
         * Display number and marker slot, empty and null until set, as for every other placed item
         * here.
         */
        var tollNo = ""
        @Transient var marker: Any? = null
        fun position() = LatLng(lat, lon)
    }
}
