package welratec.trakzee.models

import java.io.Serializable

class StoppageDetailItem(
    val stopNo: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    val arrivalDate: String = "",
    val arrivalTime: String = "",
    val location: String = "",
    val parking: String = ""
) : Serializable {
    var stopNoTemp = 0
}
