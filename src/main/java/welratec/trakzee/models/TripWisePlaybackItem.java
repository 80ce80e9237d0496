package welratec.trakzee.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A vehicle's route for a period, trip by trip, with its stops, idles and inactive spells. Java,
 * so that callers may read it both through getters and as properties.
 */
public class TripWisePlaybackItem implements Serializable {
    @SerializedName("trips") public ArrayList<Trip> trips = new ArrayList<>();
    @SerializedName("stoppages") public ArrayList<Stoppage> stoppages = new ArrayList<>();
    @SerializedName("inactive") public ArrayList<Inactive> inactive = new ArrayList<>();
    @SerializedName("vehicle_info") public VehicleInfo vehicleInfo;

    public static class VehicleInfo implements Serializable {
        @SerializedName("speed_unit") public String speedUnit;
        @SerializedName("distance_unit") public String distanceUnit;
    }

    public static class Trip implements Serializable {
        @SerializedName("path") public ArrayList<Path> path = new ArrayList<>();
        @SerializedName("idle") public ArrayList<Idle> idle = new ArrayList<>();
        @SerializedName("start_millis") public long startMillis;

        public static class Path implements Serializable {
            @SerializedName("lat") public double lat;
            @SerializedName("lon") public double lon;
            @SerializedName("is_private_mode") private boolean privateMode;

            public boolean isPrivateMode() { return privateMode; }

            public LatLng position() { return new LatLng(lat, lon); }
        }

        public static class Idle implements Serializable {
            @SerializedName("idle_no") private String idleNo = "";
            @SerializedName("duration") private String duration = "";
            @SerializedName("idle_millis") private long idleMillis;
            @SerializedName("start_date_time") public String startDateTime;
            @SerializedName("end_date_time") public String endDateTime;
            @SerializedName("location") public String location;
            @SerializedName("driver_info") public String driverInfo;
            @SerializedName("lat") public double lat;
            @SerializedName("lon") public double lon;
            private transient Object marker;

            public String getIdleNo() { return idleNo; }
            public void setIdleNo(String idleNo) { this.idleNo = idleNo; }
            public String getDuration() { return duration; }
            public long getIdleMillis() { return idleMillis; }
            public void setMarker(Object marker) { this.marker = marker; }
            public LatLng position() { return new LatLng(lat, lon); }
        }
    }

    public static class Stoppage implements Serializable {
        @SerializedName("stop_no") private String stopNo = "";
        @SerializedName("halt") private String halt = "";
        @SerializedName("arrival_millis") private long arrivalMillis;
        @SerializedName("arrival_time") public String arrivalTime;
        @SerializedName("departure_time") public String departureTime;
        @SerializedName("total_duration") public String totalDuration;
        @SerializedName("location") public String location;
        @SerializedName("driver_info") public String driverInfo;
        @SerializedName("avg_speed") public String avgSpeed;
        @SerializedName("max_speed") public String maxSpeed;
        @SerializedName("no_of_alert") public int noOfAlert;
        @SerializedName("distance") public Distance distance = new Distance();
        @SerializedName("duration") public Duration duration = new Duration();
        @SerializedName("lat") public double lat;
        @SerializedName("lon") public double lon;
        private transient Object marker;

        public String getStopNo() { return stopNo; }
        public void setStopNo(String stopNo) { this.stopNo = stopNo; }
        public String getHalt() { return halt; }
        public long getArrivalMillis() { return arrivalMillis; }
        public void setMarker(Object marker) { this.marker = marker; }
        public LatLng position() { return new LatLng(lat, lon); }

        public static class Distance implements Serializable {
            @SerializedName("total_distance") public String totalDistance;
            @SerializedName("from_last_stop") public String fromLastStop;
            @SerializedName("difference_distance") public String differenceDistance;
        }

        public static class Duration implements Serializable {
            @SerializedName("from_last_stop") public String fromLastStop;
            @SerializedName("total_duration") public String totalDuration;
            @SerializedName("difference_duration") public String differenceDuration;
        }
    }

    public static class Inactive implements Serializable {
        @SerializedName("inactive_no") private String inactiveNo = "";
        @SerializedName("duration") private String duration = "";
        @SerializedName("inactive_millis") private long inactiveMillis;
        @SerializedName("active_date_time") public String activeDateTime;
        @SerializedName("inactive_date_time") public String inactiveDateTime;
        @SerializedName("active_location") public String activeLocation;
        @SerializedName("driver_info") public String driverInfo;
        @SerializedName("lat") public double lat;
        @SerializedName("lon") public double lon;
        private transient Object marker;

        public String getInactiveNo() { return inactiveNo; }
        public void setInactiveNo(String inactiveNo) { this.inactiveNo = inactiveNo; }
        public String getDuration() { return duration; }
        public long getInactiveMillis() { return inactiveMillis; }
        public void setMarker(Object marker) { this.marker = marker; }
        public LatLng position() { return new LatLng(lat, lon); }
    }
}
