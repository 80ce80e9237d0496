package welratec.trakzee.roomdatabase.parkingdetail

/** A vehicle put in or out of parking mode. */
class ParkingObjectDetail {
    var objectId: Int = 0
    var objectName: String? = null
    var parkingStatus: Boolean = false
    var lat: Double = 0.0
    var lon: Double = 0.0
    var imeiNo: String = ""
}
