package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A vehicle's tires, by axle set, each with its pressure readings. */
class TPMSItem {
    @SerializedName("vid")
    var vid = 0

    @SerializedName("vehicle_number")
    var vehicleNumber = ""

    @SerializedName("tpms_wheels")
    var tpmsWheels = ArrayList<TpmsWheels>()

    class TpmsWheels {
        @SerializedName("wheels")
        var wheels = ArrayList<Wheels>()
    }

    /** A wheel: where it sits, its tire and readings; its vehicle is set when the rows arrive. */
    class Wheels {
        var vehicleid = 0
        var objectNo = ""

        @SerializedName("wheel_position_name")
        var wheelPositionName = ""

        @SerializedName("wheel_tire_id")
        var wheelTireId = ""

        @SerializedName("graph_data")
        var graphData: GraphData? = null
    }

    /** A tire's readings, for its chart and table. */
    class GraphData : Serializable {
        @SerializedName("tire_data")
        var tireData = ArrayList<TireData>()
    }
}
